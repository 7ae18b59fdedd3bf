/*
 * Registers GroupFragment from the group package for injection by putting its subcomponent builder
 * into the class-keyed factory map.
 */
package by.zenvelia.uaround.dagger;

import by.zenvelia.uaround.ui.fragment.group.GroupFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainActivityModule_BindGroupFragment.GroupFragmentSubcomponent.class)
public abstract class MainActivityModule_BindGroupFragment {

    private MainActivityModule_BindGroupFragment() {}

    /**
     * The key must be the exact runtime class that is looked up. A subclass of GroupFragment would
     * not match this entry.
     */
    @Binds
    @IntoMap
    @ClassKey(GroupFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GroupFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface GroupFragmentSubcomponent extends AndroidInjector<GroupFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<GroupFragment> {

        }
    }

}
