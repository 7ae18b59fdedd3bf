package by.zenvelia.uaround.ui.activity;

import androidx.lifecycle.ViewModelProvider;

/**
 * Sets the @Inject fields of a CoinsOutActivity. The component calls these static methods directly,
 * so each one only assigns the field of the same name.
 */
public final class CoinsOutActivity_MembersInjector {

  private CoinsOutActivity_MembersInjector() {}

  public static void injectViewModelFactory(CoinsOutActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
