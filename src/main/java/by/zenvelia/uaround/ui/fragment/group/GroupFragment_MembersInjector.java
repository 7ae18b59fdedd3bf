package by.zenvelia.uaround.ui.fragment.group;

import by.zenvelia.uaround.db.profile.ProfileHelper;

/**
 * Sets the @Inject fields of a GroupFragment. The component calls these static methods directly,
 * so each one only assigns the field of the same name.
 */
public final class GroupFragment_MembersInjector {

  private GroupFragment_MembersInjector() {}

  public static void injectProfileHelper(GroupFragment instance, ProfileHelper profileHelper) {
    instance.profileHelper = profileHelper;
  }
}
