/*
 * Binds a ReferralFragment injector factory into the map. The CommercialActivity module binds the
 * same class key, so installing both in one component fails Dagger's duplicate-key check.
 */
package by.zenvelia.uaround.dagger;

import by.zenvelia.uaround.ui.fragment.ReferralFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainActivityModule_BindReferralFragment.ReferralFragmentSubcomponent.class)
public abstract class MainActivityModule_BindReferralFragment {

    private MainActivityModule_BindReferralFragment() {}

    /**
     * Dagger reads this abstract method for its binding and never calls it, which is why the
     * unused warning is silenced.
     */
    @Binds
    @IntoMap
    @ClassKey(ReferralFragment.class)
    @SuppressWarnings("unused")
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ReferralFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface ReferralFragmentSubcomponent extends AndroidInjector<ReferralFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ReferralFragment> {

        }
    }

}
