package by.zenvelia.uaround.ui.activity;

import by.zenvelia.uaround.db.profile.ProfileHelper;

/**
 * Sets the @Inject fields of a GroupActivity. The component calls these static methods directly,
 * so each one only assigns the field of the same name.
 */
public final class GroupActivity_MembersInjector {

  private GroupActivity_MembersInjector() {}

  public static void injectProfileHelper(GroupActivity instance, ProfileHelper profileHelper) {
    instance.profileHelper = profileHelper;
  }
}
