/*
 * Registers ShareActivity with dagger.android; its class key selects the subcomponent builder
 * below, and the built subcomponent injects the activity.
 */
package by.zenvelia.uaround.dagger;

import by.zenvelia.uaround.ui.activity.ShareActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivitiesBuilder_BindShareActivity.ShareActivitySubcomponent.class)
public abstract class ActivitiesBuilder_BindShareActivity {

  /**
   * Dagger uses the abstract binding without ever creating the module.
   */
  private ActivitiesBuilder_BindShareActivity() {}

  /**
   * Keyed by ShareActivity's class. Without this entry, injecting a ShareActivity finds no
   * factory and fails.
   */
  @Binds
  @IntoMap
  @ClassKey(ShareActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ShareActivitySubcomponent.Builder builder);

  /**
   * Each ShareActivity injection gets its own instance of this subcomponent.
   */
  @Subcomponent
  public interface ShareActivitySubcomponent extends AndroidInjector<ShareActivity> {
    /**
     * Its create seeds the activity, then builds.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ShareActivity> {}
  }
}
