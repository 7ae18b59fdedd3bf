package by.zenvelia.uaround.ui.fragment;

import androidx.lifecycle.ViewModelProvider;

/**
 * Sets the @Inject fields of a FragmentContacts. The component calls these static methods directly,
 * so each one only assigns the field of the same name.
 */
public final class FragmentContacts_MembersInjector {

  private FragmentContacts_MembersInjector() {}

  public static void injectViewModelFactory(FragmentContacts instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
