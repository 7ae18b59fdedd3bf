/*
 * Registers UpAnketActivity for dagger.android injection. The @Binds method maps the
 * UpAnketActivity class key to this module's subcomponent builder, which then builds an injector
 * for the activity.
 */
package by.zenvelia.uaround.dagger;

import by.zenvelia.uaround.ui.activity.UpAnketActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivitiesBuilder_BindUpAnketActivity.UpAnketActivitySubcomponent.class)
public abstract class ActivitiesBuilder_BindUpAnketActivity {

  private ActivitiesBuilder_BindUpAnketActivity() {}

  /**
   * The map gets exactly one entry here, and a duplicate key elsewhere in the same map breaks the
   * Dagger build.
   */
  @Binds
  @IntoMap
  @ClassKey(UpAnketActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UpAnketActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface UpAnketActivitySubcomponent extends AndroidInjector<UpAnketActivity> {
    /**
     * This builder is the factory the map entry points to.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<UpAnketActivity> {}
  }
}
