package by.zenvelia.uaround.ui.activity;

import by.zenvelia.uaround.db.profile.ProfileHelper;

/**
 * Sets the @Inject fields of a VideoActivity. The component calls these static methods directly,
 * so each one only assigns the field of the same name.
 */
public final class VideoActivity_MembersInjector {

  private VideoActivity_MembersInjector() {}

  public static void injectProfileHelper(VideoActivity instance, ProfileHelper profileHelper) {
    instance.profileHelper = profileHelper;
  }
}
