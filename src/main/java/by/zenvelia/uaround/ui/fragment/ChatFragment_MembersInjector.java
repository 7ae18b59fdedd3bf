package by.zenvelia.uaround.ui.fragment;

import by.zenvelia.uaround.db.profile.ProfileHelper;

/**
 * Sets the @Inject fields of a ChatFragment. The component calls these static methods directly,
 * so each one only assigns the field of the same name.
 */
public final class ChatFragment_MembersInjector {

  private ChatFragment_MembersInjector() {}

  public static void injectProfileHelper(ChatFragment instance, ProfileHelper profileHelper) {
    instance.profileHelper = profileHelper;
  }
}
