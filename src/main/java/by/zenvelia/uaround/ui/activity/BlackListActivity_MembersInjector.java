package by.zenvelia.uaround.ui.activity;

import androidx.lifecycle.ViewModelProvider;

/**
 * Sets the @Inject fields of a BlackListActivity. The component calls these static methods directly,
 * so each one only assigns the field of the same name.
 */
public final class BlackListActivity_MembersInjector {

  private BlackListActivity_MembersInjector() {}

  public static void injectViewModelFactory(BlackListActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
