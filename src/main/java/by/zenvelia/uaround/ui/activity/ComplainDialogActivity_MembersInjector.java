package by.zenvelia.uaround.ui.activity;

import by.zenvelia.uaround.db.profile.ProfileHelper;

/**
 * Sets the @Inject fields of a ComplainDialogActivity. The component calls these static methods directly,
 * so each one only assigns the field of the same name.
 */
public final class ComplainDialogActivity_MembersInjector {

  private ComplainDialogActivity_MembersInjector() {}

  public static void injectProfileHelper(ComplainDialogActivity instance, ProfileHelper profileHelper) {
    instance.profileHelper = profileHelper;
  }
}
