/*
 * Supplies the injector for GroupMineFragment. The class key selects the entry, and the bound
 * builder, acting as a factory, creates the subcomponent that injects it.
 */
package by.zenvelia.uaround.dagger;

import by.zenvelia.uaround.ui.fragment.group.GroupMineFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainActivityModule_BindGroupMineFragment.GroupMineFragmentSubcomponent.class)
public abstract class MainActivityModule_BindGroupMineFragment {

    private MainActivityModule_BindGroupMineFragment() {}

    @Binds
    @IntoMap
    @ClassKey(GroupMineFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GroupMineFragmentSubcomponent.Builder builder);

    /**
     * Covers a single fragment type. The subcomponent's members-injection method fills that
     * fragment's injected fields.
     */
    @Subcomponent
    public interface GroupMineFragmentSubcomponent extends AndroidInjector<GroupMineFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<GroupMineFragment> {

        }
    }

}
