package by.zenvelia.uaround.ui.activity;

import by.zenvelia.uaround.db.profile.ProfileHelper;

/**
 * Sets the @Inject fields of a SettingsSoundActivity. The component calls these static methods directly,
 * so each one only assigns the field of the same name.
 */
public final class SettingsSoundActivity_MembersInjector {

  private SettingsSoundActivity_MembersInjector() {}

  public static void injectProfileHelper(SettingsSoundActivity instance, ProfileHelper profileHelper) {
    instance.profileHelper = profileHelper;
  }
}
