package by.zenvelia.uaround.ui.fragment;

import by.zenvelia.uaround.db.profile.ProfileHelper;

/**
 * Sets the @Inject fields of a ReferralFragment. The component calls these static methods directly,
 * so each one only assigns the field of the same name.
 */
public final class ReferralFragment_MembersInjector {

  private ReferralFragment_MembersInjector() {}

  public static void injectProfileHelper(ReferralFragment instance, ProfileHelper profileHelper) {
    instance.profileHelper = profileHelper;
  }
}
