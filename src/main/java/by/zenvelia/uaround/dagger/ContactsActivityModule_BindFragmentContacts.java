/*
 * Binds an injector factory for FragmentContacts, keyed by its class, into the map a parent
 * component uses to pick an injector for each fragment.
 */
package by.zenvelia.uaround.dagger;

import by.zenvelia.uaround.ui.fragment.FragmentContacts;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ContactsActivityModule_BindFragmentContacts.FragmentContactsSubcomponent.class)
public abstract class ContactsActivityModule_BindFragmentContacts {

    private ContactsActivityModule_BindFragmentContacts() {}

    @Binds
    @IntoMap
    @ClassKey(FragmentContacts.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FragmentContactsSubcomponent.Builder builder);

    /**
     * The subcomponent has no modules of its own, so it takes the fragment's dependencies from the
     * parent component plus the seeded fragment instance.
     */
    @Subcomponent
    public interface FragmentContactsSubcomponent extends AndroidInjector<FragmentContacts> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<FragmentContacts> {

        }
    }

}
