package by.zenvelia.uaround.ui.fragment;

import androidx.lifecycle.ViewModelProvider;

/**
 * Sets the @Inject fields of a FragmentCoins. The component calls these static methods directly,
 * so each one only assigns the field of the same name.
 */
public final class FragmentCoins_MembersInjector {

  private FragmentCoins_MembersInjector() {}

  public static void injectViewModelFactory(FragmentCoins instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
