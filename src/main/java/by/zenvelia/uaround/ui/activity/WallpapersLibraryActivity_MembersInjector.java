package by.zenvelia.uaround.ui.activity;

import by.zenvelia.uaround.db.profile.ProfileHelper;

/**
 * Sets the @Inject fields of a WallpapersLibraryActivity. The component calls these static methods directly,
 * so each one only assigns the field of the same name.
 */
public final class WallpapersLibraryActivity_MembersInjector {

  private WallpapersLibraryActivity_MembersInjector() {}

  public static void injectProfileHelper(WallpapersLibraryActivity instance, ProfileHelper profileHelper) {
    instance.profileHelper = profileHelper;
  }
}
