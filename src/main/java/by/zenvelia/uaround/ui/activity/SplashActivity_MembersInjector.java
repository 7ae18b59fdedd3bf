package by.zenvelia.uaround.ui.activity;

import by.zenvelia.uaround.db.profile.ProfileHelper;

/**
 * Sets the @Inject fields of a SplashActivity. The component calls these static methods directly,
 * so each one only assigns the field of the same name.
 */
public final class SplashActivity_MembersInjector {

  private SplashActivity_MembersInjector() {}

  public static void injectProfileHelper(SplashActivity instance, ProfileHelper profileHelper) {
    instance.profileHelper = profileHelper;
  }
}
