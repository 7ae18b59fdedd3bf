package by.zenvelia.uaround.ui.activity;

import by.zenvelia.uaround.db.profile.ProfileHelper;

/**
 * Sets the @Inject fields of a ContactActivity. The component calls these static methods directly,
 * so each one only assigns the field of the same name.
 */
public final class ContactActivity_MembersInjector {

  private ContactActivity_MembersInjector() {}

  public static void injectProfileHelper(ContactActivity instance, ProfileHelper profileHelper) {
    instance.profileHelper = profileHelper;
  }
}
