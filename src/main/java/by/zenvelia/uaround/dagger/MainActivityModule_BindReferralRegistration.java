/*
 * Lets the ReferralRegistration fragment be injected by mapping its class to the builder of a
 * dedicated subcomponent.
 */
package by.zenvelia.uaround.dagger;

import by.zenvelia.uaround.ui.fragment.ReferralRegistration;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainActivityModule_BindReferralRegistration.ReferralRegistrationSubcomponent.class)
public abstract class MainActivityModule_BindReferralRegistration {

    private MainActivityModule_BindReferralRegistration() {}

    /**
     * With Binds, Dagger hands out the builder itself as the Factory, because
     * AndroidInjector.Builder implements AndroidInjector.Factory. No provider body is written.
     */
    @Binds
    @IntoMap
    @ClassKey(ReferralRegistration.class)
    @SuppressWarnings("unused")
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ReferralRegistrationSubcomponent.Builder builder);

    @Subcomponent
    public interface ReferralRegistrationSubcomponent extends AndroidInjector<ReferralRegistration> {
        /**
         * Each create call builds a fresh subcomponent seeded with the given fragment.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ReferralRegistration> {

        }
    }

}
