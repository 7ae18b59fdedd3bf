/*
 * Registers GroupActivity for injection: the class-keyed map entry points to this builder, and
 * each injection builds one subcomponent for that activity.
 */
package by.zenvelia.uaround.dagger;

import by.zenvelia.uaround.ui.activity.GroupActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The map entry exists only in components that include this module.
 */
@dagger.Module(subcomponents = ActivitiesBuilder_BindGroupActivity.GroupActivitySubcomponent.class)
public abstract class ActivitiesBuilder_BindGroupActivity {

  private ActivitiesBuilder_BindGroupActivity() {}

  /**
   * Keyed by GroupActivity's class. Without this entry, injecting a GroupActivity finds no
   * factory and fails.
   */
  @Binds
  @IntoMap
  @ClassKey(GroupActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GroupActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface GroupActivitySubcomponent extends AndroidInjector<GroupActivity> {
    /**
     * The builder takes the GroupActivity instance and then builds the subcomponent that injects
     * it.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<GroupActivity> {}
  }
}
