/*
 * Connects SettingsSoundActivity to dagger.android's injector map so that injecting it goes
 * through a new subcomponent built here for that instance.
 */
package by.zenvelia.uaround.dagger;

import by.zenvelia.uaround.ui.activity.SettingsSoundActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivitiesBuilder_BindSettingsSoundActivity.SettingsSoundActivitySubcomponent.class)
public abstract class ActivitiesBuilder_BindSettingsSoundActivity {

  /**
   * Blocks instantiation; the only binding is abstract.
   */
  private ActivitiesBuilder_BindSettingsSoundActivity() {}

  /**
   * Keyed by SettingsSoundActivity's class. Without this entry, injecting a SettingsSoundActivity finds no
   * factory and fails.
   */
  @Binds
  @IntoMap
  @ClassKey(SettingsSoundActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SettingsSoundActivitySubcomponent.Builder builder);

  /**
   * Inherits every binding of its parent component and adds the injected activity itself.
   */
  @Subcomponent
  public interface SettingsSoundActivitySubcomponent extends AndroidInjector<SettingsSoundActivity> {
    /**
     * Accepted by the Factory<?> binding because AndroidInjector.Builder implements
     * AndroidInjector.Factory.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SettingsSoundActivity> {}
  }
}
