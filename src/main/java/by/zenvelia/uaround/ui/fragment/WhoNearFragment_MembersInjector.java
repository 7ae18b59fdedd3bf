package by.zenvelia.uaround.ui.fragment;

import by.zenvelia.uaround.db.profile.ProfileHelper;

/**
 * Sets the @Inject fields of a WhoNearFragment. The component calls these static methods directly,
 * so each one only assigns the field of the same name.
 */
public final class WhoNearFragment_MembersInjector {

  private WhoNearFragment_MembersInjector() {}

  public static void injectProfileHelper(WhoNearFragment instance, ProfileHelper profileHelper) {
    instance.profileHelper = profileHelper;
  }
}
