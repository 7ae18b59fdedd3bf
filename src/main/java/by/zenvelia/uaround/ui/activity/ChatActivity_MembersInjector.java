package by.zenvelia.uaround.ui.activity;

import by.zenvelia.uaround.db.profile.ProfileHelper;

/**
 * Sets the @Inject fields of a ChatActivity. The component calls these static methods directly,
 * so each one only assigns the field of the same name.
 */
public final class ChatActivity_MembersInjector {

  private ChatActivity_MembersInjector() {}

  public static void injectProfileHelper(ChatActivity instance, ProfileHelper profileHelper) {
    instance.profileHelper = profileHelper;
  }
}
