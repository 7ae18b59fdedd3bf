package by.zenvelia.uaround.ui.fragment;

import by.zenvelia.uaround.db.profile.ProfileHelper;

/**
 * Sets the @Inject fields of a RegistrationStart. The component calls these static methods directly,
 * so each one only assigns the field of the same name.
 */
public final class RegistrationStart_MembersInjector {

  private RegistrationStart_MembersInjector() {}

  public static void injectProfileHelper(RegistrationStart instance, ProfileHelper profileHelper) {
    instance.profileHelper = profileHelper;
  }
}
