package by.zenvelia.uaround.ui.activity;

import by.zenvelia.uaround.db.profile.ProfileHelper;

/**
 * Sets the @Inject fields of a CryptoPasswordActivity. The component calls these static methods directly,
 * so each one only assigns the field of the same name.
 */
public final class CryptoPasswordActivity_MembersInjector {

  private CryptoPasswordActivity_MembersInjector() {}

  public static void injectProfileHelper(CryptoPasswordActivity instance, ProfileHelper profileHelper) {
    instance.profileHelper = profileHelper;
  }
}
