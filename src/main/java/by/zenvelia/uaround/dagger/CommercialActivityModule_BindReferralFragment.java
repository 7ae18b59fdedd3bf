/*
 * Lets Dagger inject a ReferralFragment. A nested subcomponent does the injection, and its builder
 * goes into the parent's injector-factory map under the ReferralFragment class key.
 */
package by.zenvelia.uaround.dagger;

import by.zenvelia.uaround.ui.fragment.ReferralFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CommercialActivityModule_BindReferralFragment.ReferralFragmentSubcomponent.class)
public abstract class CommercialActivityModule_BindReferralFragment {

    private CommercialActivityModule_BindReferralFragment() {}

    /**
     * Dagger rejects two map entries with the same class key in one component, so this module must
     * not share a component with another ReferralFragment binding.
     */
    @Binds
    @IntoMap
    @ClassKey(ReferralFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ReferralFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface ReferralFragmentSubcomponent extends AndroidInjector<ReferralFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ReferralFragment> {

        }
    }

}
