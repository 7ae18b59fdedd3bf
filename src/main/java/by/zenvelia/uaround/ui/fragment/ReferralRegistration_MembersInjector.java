package by.zenvelia.uaround.ui.fragment;

import by.zenvelia.uaround.db.profile.ProfileHelper;

/**
 * Sets the @Inject fields of a ReferralRegistration. The component calls these static methods directly,
 * so each one only assigns the field of the same name.
 */
public final class ReferralRegistration_MembersInjector {

  private ReferralRegistration_MembersInjector() {}

  public static void injectProfileHelper(ReferralRegistration instance, ProfileHelper profileHelper) {
    instance.profileHelper = profileHelper;
  }
}
