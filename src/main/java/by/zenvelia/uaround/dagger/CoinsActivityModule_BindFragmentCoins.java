/*
 * Registers FragmentCoins for dagger.android injection by mapping its class key to this module's
 * subcomponent builder. The subcomponent built from that builder injects the fragment's members.
 */
package by.zenvelia.uaround.dagger;

import by.zenvelia.uaround.ui.fragment.FragmentCoins;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = CoinsActivityModule_BindFragmentCoins.FragmentCoinsSubcomponent.class)
public abstract class CoinsActivityModule_BindFragmentCoins {

  private CoinsActivityModule_BindFragmentCoins() {}

  @Binds
  @IntoMap
  @ClassKey(FragmentCoins.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FragmentCoinsSubcomponent.Builder builder);

  @Subcomponent
  public interface FragmentCoinsSubcomponent extends AndroidInjector<FragmentCoins> {
    /**
     * Serves as the AndroidInjector.Factory stored in the map.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FragmentCoins> {}
  }
}
