package by.zenvelia.uaround.ui.activity;

import androidx.lifecycle.ViewModelProvider;

/**
 * Sets the @Inject fields of a TransferActivity. The component calls these static methods directly,
 * so each one only assigns the field of the same name.
 */
public final class TransferActivity_MembersInjector {

  private TransferActivity_MembersInjector() {}

  public static void injectViewModelFactory(TransferActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
