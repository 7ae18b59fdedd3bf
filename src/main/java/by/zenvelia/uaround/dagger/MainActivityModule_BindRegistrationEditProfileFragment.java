/*
 * Registers RegistrationEditProfileFragment for injection. Its class maps to a subcomponent
 * builder, so the fragment is looked up by class and gets a fresh subcomponent seeded with that
 * instance.
 */
package by.zenvelia.uaround.dagger;

import by.zenvelia.uaround.ui.fragment.RegistrationEditProfileFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainActivityModule_BindRegistrationEditProfileFragment.RegistrationEditProfileFragmentSubcomponent.class)
public abstract class MainActivityModule_BindRegistrationEditProfileFragment {

    private MainActivityModule_BindRegistrationEditProfileFragment() {}

    /**
     * No implementation is written. Dagger aliases the builder to the Factory type and stores it
     * under the class key.
     */
    @Binds
    @IntoMap
    @ClassKey(RegistrationEditProfileFragment.class)
    @SuppressWarnings("unused")
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RegistrationEditProfileFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface RegistrationEditProfileFragmentSubcomponent extends AndroidInjector<RegistrationEditProfileFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<RegistrationEditProfileFragment> {

        }
    }

}
