/*
 * Binds RegistrationActivity into dagger.android's injector map, so its injection runs through a
 * subcomponent made per instance from the builder declared here.
 */
package by.zenvelia.uaround.dagger;

import by.zenvelia.uaround.ui.activity.RegistrationActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivitiesBuilder_BindRegistrationActivity.RegistrationActivitySubcomponent.class)
public abstract class ActivitiesBuilder_BindRegistrationActivity {

  /**
   * Private, since Dagger has no need to construct a module whose bindings are all abstract.
   */
  private ActivitiesBuilder_BindRegistrationActivity() {}

  /**
   * Keyed by RegistrationActivity's class. Without this entry, injecting a RegistrationActivity finds no
   * factory and fails.
   */
  @Binds
  @IntoMap
  @ClassKey(RegistrationActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RegistrationActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface RegistrationActivitySubcomponent extends AndroidInjector<RegistrationActivity> {
    /**
     * create(instance) seeds the instance and then builds, so the activity itself is available as
     * a binding inside the subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RegistrationActivity> {}
  }
}
