/*
 * Adds MainActivity to the factory map under its class, so the dispatching injector builds a
 * MainActivity subcomponent for each instance to be injected.
 */
package by.zenvelia.uaround.dagger;

import by.zenvelia.uaround.ui.activity.MainActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Naming the subcomponent gives it access to the parent component's bindings.
 */
@dagger.Module(subcomponents = ActivitiesBuilder_BindMainActivity.MainActivitySubcomponent.class)
public abstract class ActivitiesBuilder_BindMainActivity {

  private ActivitiesBuilder_BindMainActivity() {}

  /**
   * Keyed by MainActivity's class. Without this entry, injecting a MainActivity finds no
   * factory and fails.
   */
  @Binds
  @IntoMap
  @ClassKey(MainActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MainActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    /**
     * A fresh builder per injection means no two MainActivity instances share a subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MainActivity> {}
  }
}
