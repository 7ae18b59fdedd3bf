package by.zenvelia.uaround.ui.activity.abstr;

import by.zenvelia.uaround.db.profile.ProfileHelper;

/**
 * Sets the @Inject fields of a AbstractMainActivity. The component calls these static methods directly,
 * so each one only assigns the field of the same name.
 */
public final class AbstractMainActivity_MembersInjector {

  private AbstractMainActivity_MembersInjector() {}

  public static void injectProfileHelper(AbstractMainActivity instance, ProfileHelper profileHelper) {
    instance.profileHelper = profileHelper;
  }
}
