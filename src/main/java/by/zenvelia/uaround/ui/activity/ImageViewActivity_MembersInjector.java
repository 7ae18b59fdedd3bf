package by.zenvelia.uaround.ui.activity;

import by.zenvelia.uaround.db.profile.ProfileHelper;

/**
 * Sets the @Inject fields of a ImageViewActivity. The component calls these static methods directly,
 * so each one only assigns the field of the same name.
 */
public final class ImageViewActivity_MembersInjector {

  private ImageViewActivity_MembersInjector() {}

  public static void injectProfileHelper(ImageViewActivity instance, ProfileHelper profileHelper) {
    instance.profileHelper = profileHelper;
  }
}
