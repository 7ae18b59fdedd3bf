/*
 * Wires FragmentCoins into map-based injection by binding the nested subcomponent's builder as its
 * AndroidInjector factory under the FragmentCoins class key.
 */
package by.zenvelia.uaround.dagger;

import by.zenvelia.uaround.ui.fragment.FragmentCoins;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainActivityModule_BindFragmentCoins.FragmentCoinsSubcomponent.class)
public abstract class MainActivityModule_BindFragmentCoins {

    private MainActivityModule_BindFragmentCoins() {}

    @Binds
    @IntoMap
    @ClassKey(FragmentCoins.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FragmentCoinsSubcomponent.Builder builder);

    @Subcomponent
    public interface FragmentCoinsSubcomponent extends AndroidInjector<FragmentCoins> {
        /**
         * Builder is empty because the inherited seedInstance and build methods are all Dagger
         * needs. Each create call gives a new subcomponent.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<FragmentCoins> {

        }
    }

}
