package by.zenvelia.uaround.ui.activity;

import by.zenvelia.uaround.db.profile.ProfileHelper;

/**
 * Sets the @Inject fields of a SearchSetupActivity. The component calls these static methods directly,
 * so each one only assigns the field of the same name.
 */
public final class SearchSetupActivity_MembersInjector {

  private SearchSetupActivity_MembersInjector() {}

  public static void injectProfileHelper(SearchSetupActivity instance, ProfileHelper profileHelper) {
    instance.profileHelper = profileHelper;
  }
}
