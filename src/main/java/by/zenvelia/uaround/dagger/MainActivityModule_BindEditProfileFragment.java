/*
 * Makes EditProfileFragment injectable: its class maps to a subcomponent builder, which is looked
 * up by the fragment's class at injection time.
 */
package by.zenvelia.uaround.dagger;

import by.zenvelia.uaround.ui.fragment.EditProfileFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainActivityModule_BindEditProfileFragment.EditProfileFragmentSubcomponent.class)
public abstract class MainActivityModule_BindEditProfileFragment {

    /**
     * The module holds only abstract declarations for Dagger and has no instance state, so it is
     * never instantiated.
     */
    private MainActivityModule_BindEditProfileFragment() {}

    @Binds
    @IntoMap
    @ClassKey(EditProfileFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EditProfileFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface EditProfileFragmentSubcomponent extends AndroidInjector<EditProfileFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<EditProfileFragment> {

        }
    }

}
