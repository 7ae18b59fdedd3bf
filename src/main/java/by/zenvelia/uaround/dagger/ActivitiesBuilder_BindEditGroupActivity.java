/*
 * Lets EditGroupActivity take its fields from the graph through a subcomponent built for each
 * instance and reached by class in the factory map.
 */
package by.zenvelia.uaround.dagger;

import by.zenvelia.uaround.ui.activity.EditGroupActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The subcomponent inherits the parent component's bindings and adds none of its own.
 */
@dagger.Module(subcomponents = ActivitiesBuilder_BindEditGroupActivity.EditGroupActivitySubcomponent.class)
public abstract class ActivitiesBuilder_BindEditGroupActivity {

  private ActivitiesBuilder_BindEditGroupActivity() {}

  /**
   * Keyed by EditGroupActivity's class. Without this entry, injecting a EditGroupActivity finds no
   * factory and fails.
   */
  @Binds
  @IntoMap
  @ClassKey(EditGroupActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EditGroupActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface EditGroupActivitySubcomponent extends AndroidInjector<EditGroupActivity> {
    /**
     * The builder takes the EditGroupActivity being injected, so the subcomponent it builds
     * injects that instance.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EditGroupActivity> {}
  }
}
