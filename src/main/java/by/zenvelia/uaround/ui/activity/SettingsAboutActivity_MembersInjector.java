package by.zenvelia.uaround.ui.activity;

import by.zenvelia.uaround.db.profile.ProfileHelper;

/**
 * Sets the @Inject fields of a SettingsAboutActivity. The component calls these static methods directly,
 * so each one only assigns the field of the same name.
 */
public final class SettingsAboutActivity_MembersInjector {

  private SettingsAboutActivity_MembersInjector() {}

  public static void injectProfileHelper(SettingsAboutActivity instance, ProfileHelper profileHelper) {
    instance.profileHelper = profileHelper;
  }
}
