package by.zenvelia.uaround.ui.activity;

import by.zenvelia.uaround.db.profile.ProfileHelper;

/**
 * Sets the @Inject fields of a EditGalleryItemActivity. The component calls these static methods directly,
 * so each one only assigns the field of the same name.
 */
public final class EditGalleryItemActivity_MembersInjector {

  private EditGalleryItemActivity_MembersInjector() {}

  public static void injectProfileHelper(EditGalleryItemActivity instance, ProfileHelper profileHelper) {
    instance.profileHelper = profileHelper;
  }
}
