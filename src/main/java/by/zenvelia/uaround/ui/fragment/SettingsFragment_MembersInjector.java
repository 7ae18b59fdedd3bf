package by.zenvelia.uaround.ui.fragment;

import by.zenvelia.uaround.db.profile.ProfileHelper;

/**
 * Sets the @Inject fields of a SettingsFragment. The component calls these static methods directly,
 * so each one only assigns the field of the same name.
 */
public final class SettingsFragment_MembersInjector {

  private SettingsFragment_MembersInjector() {}

  public static void injectProfileHelper(SettingsFragment instance, ProfileHelper profileHelper) {
    instance.profileHelper = profileHelper;
  }
}
