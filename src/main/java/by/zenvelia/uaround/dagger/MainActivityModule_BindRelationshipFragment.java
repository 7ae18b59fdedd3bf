/*
 * Puts RelationshipFragment into class-keyed injection, where the subcomponent builder bound here
 * becomes the factory found for that class.
 */
package by.zenvelia.uaround.dagger;

import by.zenvelia.uaround.ui.fragment.RelationshipFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainActivityModule_BindRelationshipFragment.RelationshipFragmentSubcomponent.class)
public abstract class MainActivityModule_BindRelationshipFragment {

    /**
     * No instance is ever needed, so the constructor is private. Dagger uses the class only as a
     * module declaration.
     */
    private MainActivityModule_BindRelationshipFragment() {}

    @Binds
    @IntoMap
    @ClassKey(RelationshipFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RelationshipFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface RelationshipFragmentSubcomponent extends AndroidInjector<RelationshipFragment> {
        /**
         * seedInstance must receive the fragment before build is called, and create performs both
         * in that order.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<RelationshipFragment> {

        }
    }

}
