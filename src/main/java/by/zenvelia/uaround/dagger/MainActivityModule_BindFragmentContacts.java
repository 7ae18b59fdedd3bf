/*
 * Maps the FragmentContacts class to a subcomponent builder for injection. Another module binds
 * the same key, so the two must be installed in different components.
 */
package by.zenvelia.uaround.dagger;

import by.zenvelia.uaround.ui.fragment.FragmentContacts;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainActivityModule_BindFragmentContacts.FragmentContactsSubcomponent.class)
public abstract class MainActivityModule_BindFragmentContacts {

    private MainActivityModule_BindFragmentContacts() {}

    /**
     * The wildcard return type lets factories for different fragment types share one map of
     * AndroidInjector.Factory values.
     */
    @Binds
    @IntoMap
    @ClassKey(FragmentContacts.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FragmentContactsSubcomponent.Builder builder);

    @Subcomponent
    public interface FragmentContactsSubcomponent extends AndroidInjector<FragmentContacts> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<FragmentContacts> {

        }
    }

}
