/*
 * Makes RegistrationEditProfileFragment injectable through dagger.android by binding its
 * subcomponent builder into the class-keyed injector factory map. This module pairs with the
 * EditProfileFragment module in the same package.
 */
package by.zenvelia.uaround.dagger;

import by.zenvelia.uaround.ui.fragment.RegistrationEditProfileFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityEditPhotosModule_BindRegistrationEditProfileFragment.RegistrationEditProfileFragmentSubcomponent.class)
public abstract class ActivityEditPhotosModule_BindRegistrationEditProfileFragment {

  private ActivityEditPhotosModule_BindRegistrationEditProfileFragment() {}

  /**
   * The key is the fragment's own class and is separate from EditProfileFragment's key, so each
   * fragment type gets its own injector.
   */
  @Binds
  @IntoMap
  @ClassKey(RegistrationEditProfileFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RegistrationEditProfileFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface RegistrationEditProfileFragmentSubcomponent extends AndroidInjector<RegistrationEditProfileFragment> {
    /**
     * Extends AndroidInjector.Builder so it can be stored as the map's AndroidInjector.Factory
     * value.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RegistrationEditProfileFragment> {}
  }
}
