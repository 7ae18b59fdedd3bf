package by.zenvelia.uaround.services.push;

import by.zenvelia.uaround.db.profile.ProfileHelper;

/**
 * Sets the @Inject fields of a MyFcmListenerService. The component calls these static methods directly,
 * so each one only assigns the field of the same name.
 */
public final class MyFcmListenerService_MembersInjector {

  private MyFcmListenerService_MembersInjector() {}

  public static void injectProfileHelper(MyFcmListenerService instance, ProfileHelper profileHelper) {
    instance.profileHelper = profileHelper;
  }
}
