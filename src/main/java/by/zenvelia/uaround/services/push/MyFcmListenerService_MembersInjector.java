package by.zenvelia.uaround.services.push;

import by.zenvelia.uaround.db.profile.ProfileHelper;

/**
 * Dagger's members injector for MyFcmListenerService, in the generated style; the component calls
 * only the static method.
 */
public final class MyFcmListenerService_MembersInjector {

  private MyFcmListenerService_MembersInjector() {}

  public static void injectProfileHelper(MyFcmListenerService instance, ProfileHelper profileHelper) {
    instance.profileHelper = profileHelper;
  }
}
