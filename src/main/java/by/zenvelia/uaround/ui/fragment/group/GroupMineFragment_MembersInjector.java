package by.zenvelia.uaround.ui.fragment.group;

import by.zenvelia.uaround.db.profile.ProfileHelper;

/**
 * Sets the @Inject fields of a GroupMineFragment. The component calls these static methods directly,
 * so each one only assigns the field of the same name.
 */
public final class GroupMineFragment_MembersInjector {

  private GroupMineFragment_MembersInjector() {}

  public static void injectProfileHelper(GroupMineFragment instance, ProfileHelper profileHelper) {
    instance.profileHelper = profileHelper;
  }
}
