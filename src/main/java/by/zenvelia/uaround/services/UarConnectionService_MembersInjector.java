package by.zenvelia.uaround.services;

import by.zenvelia.uaround.db.profile.ProfileHelper;

/**
 * Dagger's members injector for UarConnectionService, in the generated style; the component calls
 * only the static method.
 */
public final class UarConnectionService_MembersInjector {

  private UarConnectionService_MembersInjector() {}

  public static void injectProfileHelper(UarConnectionService instance, ProfileHelper profileHelper) {
    instance.profileHelper = profileHelper;
  }
}
