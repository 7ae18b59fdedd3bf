package by.zenvelia.uaround.services;

import by.zenvelia.uaround.db.profile.ProfileHelper;

/**
 * Sets the @Inject fields of a UarConnectionService. The component calls these static methods directly,
 * so each one only assigns the field of the same name.
 */
public final class UarConnectionService_MembersInjector {

  private UarConnectionService_MembersInjector() {}

  public static void injectProfileHelper(UarConnectionService instance, ProfileHelper profileHelper) {
    instance.profileHelper = profileHelper;
  }
}
