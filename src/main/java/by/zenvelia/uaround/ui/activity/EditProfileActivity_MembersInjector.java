package by.zenvelia.uaround.ui.activity;

import by.zenvelia.uaround.db.profile.ProfileHelper;

/**
 * Sets the @Inject fields of a EditProfileActivity. The component calls these static methods directly,
 * so each one only assigns the field of the same name.
 */
public final class EditProfileActivity_MembersInjector {

  private EditProfileActivity_MembersInjector() {}

  public static void injectProfileHelper(EditProfileActivity instance, ProfileHelper profileHelper) {
    instance.profileHelper = profileHelper;
  }
}
