package by.zenvelia.uaround.ui.fragment;

import by.zenvelia.uaround.db.profile.ProfileHelper;

/**
 * Sets the @Inject fields of a RelationshipFragment. The component calls these static methods directly,
 * so each one only assigns the field of the same name.
 */
public final class RelationshipFragment_MembersInjector {

  private RelationshipFragment_MembersInjector() {}

  public static void injectProfileHelper(RelationshipFragment instance, ProfileHelper profileHelper) {
    instance.profileHelper = profileHelper;
  }
}
