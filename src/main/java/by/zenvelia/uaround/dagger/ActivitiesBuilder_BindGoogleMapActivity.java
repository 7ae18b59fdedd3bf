/*
 * Wires GoogleMapActivity into injection by keying its subcomponent builder by class in the
 * factory map that the application's activity injector searches.
 */
package by.zenvelia.uaround.dagger;

import by.zenvelia.uaround.ui.activity.GoogleMapActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declaring the subcomponent here makes it a child of whichever component installs this module.
 */
@dagger.Module(subcomponents = ActivitiesBuilder_BindGoogleMapActivity.GoogleMapActivitySubcomponent.class)
public abstract class ActivitiesBuilder_BindGoogleMapActivity {

  private ActivitiesBuilder_BindGoogleMapActivity() {}

  /**
   * Keyed by GoogleMapActivity's class. Without this entry, injecting a GoogleMapActivity finds no
   * factory and fails.
   */
  @Binds
  @IntoMap
  @ClassKey(GoogleMapActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GoogleMapActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface GoogleMapActivitySubcomponent extends AndroidInjector<GoogleMapActivity> {
    /**
     * Each GoogleMapActivity instance is seeded into a subcomponent of its own.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<GoogleMapActivity> {}
  }
}
