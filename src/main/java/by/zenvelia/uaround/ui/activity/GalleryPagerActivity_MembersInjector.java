package by.zenvelia.uaround.ui.activity;

import by.zenvelia.uaround.db.profile.ProfileHelper;

/**
 * Sets the @Inject fields of a GalleryPagerActivity. The component calls these static methods directly,
 * so each one only assigns the field of the same name.
 */
public final class GalleryPagerActivity_MembersInjector {

  private GalleryPagerActivity_MembersInjector() {}

  public static void injectProfileHelper(GalleryPagerActivity instance, ProfileHelper profileHelper) {
    instance.profileHelper = profileHelper;
  }
}
