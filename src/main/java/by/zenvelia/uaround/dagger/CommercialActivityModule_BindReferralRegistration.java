/*
 * Registers an injector for ReferralRegistration. The builder of the nested subcomponent is stored
 * as the factory in the parent's map under that class.
 */
package by.zenvelia.uaround.dagger;

import by.zenvelia.uaround.ui.fragment.ReferralRegistration;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CommercialActivityModule_BindReferralRegistration.ReferralRegistrationSubcomponent.class)
public abstract class CommercialActivityModule_BindReferralRegistration {

    private CommercialActivityModule_BindReferralRegistration() {}

    /**
     * AndroidInjector.Builder already implements AndroidInjector.Factory, so create(fragment)
     * seeds the instance and builds the subcomponent without a cast or wrapper.
     */
    @Binds
    @IntoMap
    @ClassKey(ReferralRegistration.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ReferralRegistrationSubcomponent.Builder builder);

    @Subcomponent
    public interface ReferralRegistrationSubcomponent extends AndroidInjector<ReferralRegistration> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ReferralRegistration> {

        }
    }

}
