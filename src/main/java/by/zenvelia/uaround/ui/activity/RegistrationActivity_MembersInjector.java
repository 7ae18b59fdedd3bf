package by.zenvelia.uaround.ui.activity;

import by.zenvelia.uaround.db.profile.ProfileHelper;

/**
 * Sets the @Inject fields of a RegistrationActivity. The component calls these static methods directly,
 * so each one only assigns the field of the same name.
 */
public final class RegistrationActivity_MembersInjector {

  private RegistrationActivity_MembersInjector() {}

  public static void injectProfileHelper(RegistrationActivity instance, ProfileHelper profileHelper) {
    instance.profileHelper = profileHelper;
  }
}
