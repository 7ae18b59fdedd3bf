package by.zenvelia.uaround.ui.activity;

import androidx.lifecycle.ViewModelProvider;

/**
 * Sets the @Inject fields of a ProfileActivity. The component calls these static methods directly,
 * so each one only assigns the field of the same name.
 */
public final class ProfileActivity_MembersInjector {

  private ProfileActivity_MembersInjector() {}

  public static void injectViewModelFactory(ProfileActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
