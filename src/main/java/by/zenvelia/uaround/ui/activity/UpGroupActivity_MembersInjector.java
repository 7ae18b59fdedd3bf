package by.zenvelia.uaround.ui.activity;

import by.zenvelia.uaround.db.profile.ProfileHelper;

/**
 * Sets the @Inject fields of a UpGroupActivity. The component calls these static methods directly,
 * so each one only assigns the field of the same name.
 */
public final class UpGroupActivity_MembersInjector {

  private UpGroupActivity_MembersInjector() {}

  public static void injectProfileHelper(UpGroupActivity instance, ProfileHelper profileHelper) {
    instance.profileHelper = profileHelper;
  }
}
