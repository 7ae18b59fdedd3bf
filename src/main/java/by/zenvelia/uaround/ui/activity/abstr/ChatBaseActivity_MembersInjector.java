package by.zenvelia.uaround.ui.activity.abstr;

import by.zenvelia.uaround.db.profile.ProfileHelper;

/**
 * Sets the @Inject fields of a ChatBaseActivity. The component calls these static methods directly,
 * so each one only assigns the field of the same name.
 */
public final class ChatBaseActivity_MembersInjector {

  private ChatBaseActivity_MembersInjector() {}

  public static void injectProfileHelper(ChatBaseActivity instance, ProfileHelper profileHelper) {
    instance.profileHelper = profileHelper;
  }
}
