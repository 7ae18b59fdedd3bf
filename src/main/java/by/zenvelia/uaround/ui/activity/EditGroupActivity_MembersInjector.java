package by.zenvelia.uaround.ui.activity;

import by.zenvelia.uaround.db.profile.ProfileHelper;

/**
 * Sets the @Inject fields of a EditGroupActivity. The component calls these static methods directly,
 * so each one only assigns the field of the same name.
 */
public final class EditGroupActivity_MembersInjector {

  private EditGroupActivity_MembersInjector() {}

  public static void injectProfileHelper(EditGroupActivity instance, ProfileHelper profileHelper) {
    instance.profileHelper = profileHelper;
  }
}
