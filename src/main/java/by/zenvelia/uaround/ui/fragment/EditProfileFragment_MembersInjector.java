package by.zenvelia.uaround.ui.fragment;

import androidx.lifecycle.ViewModelProvider;

/**
 * Sets the @Inject fields of a EditProfileFragment. The component calls these static methods directly,
 * so each one only assigns the field of the same name.
 */
public final class EditProfileFragment_MembersInjector {

  private EditProfileFragment_MembersInjector() {}

  public static void injectViewModelFactory(EditProfileFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
