/*
 * Enables injection of WhoNearFragment. Its class is the map key, and the nested subcomponent's
 * builder, used as a factory, is the value.
 */
package by.zenvelia.uaround.dagger;

import by.zenvelia.uaround.ui.fragment.WhoNearFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainActivityModule_BindWhoNearFragment.WhoNearFragmentSubcomponent.class)
public abstract class MainActivityModule_BindWhoNearFragment {

    private MainActivityModule_BindWhoNearFragment() {}

    @Binds
    @IntoMap
    @ClassKey(WhoNearFragment.class)
    @SuppressWarnings("unused")
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WhoNearFragmentSubcomponent.Builder builder);

    /**
     * No modules are listed, so the subcomponent adds no bindings. The fragment's dependencies
     * must all be available in the parent component.
     */
    @Subcomponent
    public interface WhoNearFragmentSubcomponent extends AndroidInjector<WhoNearFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<WhoNearFragment> {

        }
    }

}
