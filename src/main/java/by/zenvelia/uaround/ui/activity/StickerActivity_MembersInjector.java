package by.zenvelia.uaround.ui.activity;

import androidx.lifecycle.ViewModelProvider;

/**
 * Sets the @Inject fields of a StickerActivity. The component calls these static methods directly,
 * so each one only assigns the field of the same name.
 */
public final class StickerActivity_MembersInjector {

  private StickerActivity_MembersInjector() {}

  public static void injectViewModelFactory(StickerActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
