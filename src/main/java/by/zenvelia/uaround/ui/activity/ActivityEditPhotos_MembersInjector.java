package by.zenvelia.uaround.ui.activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.android.DispatchingAndroidInjector;

/**
 * Sets the @Inject fields of a ActivityEditPhotos. The component calls these static methods directly,
 * so each one only assigns the field of the same name.
 */
public final class ActivityEditPhotos_MembersInjector {

  private ActivityEditPhotos_MembersInjector() {}

  public static void injectFragmentDispatchingAndroidInjector(ActivityEditPhotos instance, DispatchingAndroidInjector<Fragment> fragmentDispatchingAndroidInjector) {
    instance.fragmentDispatchingAndroidInjector = fragmentDispatchingAndroidInjector;
  }

  public static void injectViewModelFactory(ActivityEditPhotos instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
