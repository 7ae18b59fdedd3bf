/*
 * Registers EditProfileFragment for dagger.android injection. Its subcomponent builder is placed
 * in the class-keyed factory map of whichever component includes this module, and the subcomponent
 * injects the fragment.
 */
package by.zenvelia.uaround.dagger;

import by.zenvelia.uaround.ui.fragment.EditProfileFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityEditPhotosModule_BindEditProfileFragment.EditProfileFragmentSubcomponent.class)
public abstract class ActivityEditPhotosModule_BindEditProfileFragment {

  private ActivityEditPhotosModule_BindEditProfileFragment() {}

  /**
   * The entry maps EditProfileFragment.class to this module's builder, so the fragment is looked
   * up by its own runtime class.
   */
  @Binds
  @IntoMap
  @ClassKey(EditProfileFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EditProfileFragmentSubcomponent.Builder builder);

  /**
   * Declares no modules, so it resolves dependencies only from its parent component.
   */
  @Subcomponent
  public interface EditProfileFragmentSubcomponent extends AndroidInjector<EditProfileFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EditProfileFragment> {}
  }
}
