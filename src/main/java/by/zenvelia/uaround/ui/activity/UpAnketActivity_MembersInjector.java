package by.zenvelia.uaround.ui.activity;

import by.zenvelia.uaround.db.profile.ProfileHelper;

/**
 * Sets the @Inject fields of a UpAnketActivity. The component calls these static methods directly,
 * so each one only assigns the field of the same name.
 */
public final class UpAnketActivity_MembersInjector {

  private UpAnketActivity_MembersInjector() {}

  public static void injectProfileHelper(UpAnketActivity instance, ProfileHelper profileHelper) {
    instance.profileHelper = profileHelper;
  }
}
