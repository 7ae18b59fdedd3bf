package by.zenvelia.uaround.ui.activity;

import androidx.lifecycle.ViewModelProvider;

/**
 * Sets the @Inject fields of a ShareActivity. The component calls these static methods directly,
 * so each one only assigns the field of the same name.
 */
public final class ShareActivity_MembersInjector {

  private ShareActivity_MembersInjector() {}

  public static void injectViewModelFactory(ShareActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
