package by.zenvelia.uaround.ui.activity;

import by.zenvelia.uaround.db.profile.ProfileHelper;

/**
 * Sets the @Inject fields of a MessageDialogActivity. The component calls these static methods directly,
 * so each one only assigns the field of the same name.
 */
public final class MessageDialogActivity_MembersInjector {

  private MessageDialogActivity_MembersInjector() {}

  public static void injectProfileHelper(MessageDialogActivity instance, ProfileHelper profileHelper) {
    instance.profileHelper = profileHelper;
  }
}
