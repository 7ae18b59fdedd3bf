/*
 * Makes SettingsFragment injectable by binding its subcomponent builder into the parent's map of
 * injector factories keyed by fragment class.
 */
package by.zenvelia.uaround.dagger;

import by.zenvelia.uaround.ui.fragment.SettingsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainActivityModule_BindSettingsFragment.SettingsFragmentSubcomponent.class)
public abstract class MainActivityModule_BindSettingsFragment {

    private MainActivityModule_BindSettingsFragment() {}

    /**
     * Code never calls this method; Dagger reads its signature. Removing the annotations would
     * drop the map entry and leave SettingsFragment without an injector.
     */
    @Binds
    @IntoMap
    @ClassKey(SettingsFragment.class)
    @SuppressWarnings("unused")
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SettingsFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface SettingsFragmentSubcomponent extends AndroidInjector<SettingsFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SettingsFragment> {

        }
    }

}
