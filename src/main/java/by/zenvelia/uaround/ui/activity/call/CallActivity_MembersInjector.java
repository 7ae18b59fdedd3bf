package by.zenvelia.uaround.ui.activity.call;

import by.zenvelia.uaround.db.profile.ProfileHelper;

/**
 * Sets the @Inject fields of a CallActivity. The component calls these static methods directly,
 * so each one only assigns the field of the same name.
 */
public final class CallActivity_MembersInjector {

  private CallActivity_MembersInjector() {}

  public static void injectProfileHelper(CallActivity instance, ProfileHelper profileHelper) {
    instance.profileHelper = profileHelper;
  }
}
