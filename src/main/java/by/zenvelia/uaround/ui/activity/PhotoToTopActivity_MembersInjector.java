package by.zenvelia.uaround.ui.activity;

import by.zenvelia.uaround.db.profile.ProfileHelper;

/**
 * Sets the @Inject fields of a PhotoToTopActivity. The component calls these static methods directly,
 * so each one only assigns the field of the same name.
 */
public final class PhotoToTopActivity_MembersInjector {

  private PhotoToTopActivity_MembersInjector() {}

  public static void injectProfileHelper(PhotoToTopActivity instance, ProfileHelper profileHelper) {
    instance.profileHelper = profileHelper;
  }
}
