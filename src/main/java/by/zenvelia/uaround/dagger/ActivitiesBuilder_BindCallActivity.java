/*
 * Declares a subcomponent that injects CallActivity and adds its builder to the class-keyed
 * factory map, which the application's activity injector searches when CallActivity asks to be
 * injected.
 */
package by.zenvelia.uaround.dagger;

import by.zenvelia.uaround.ui.activity.call.CallActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module only takes effect once some component includes it; until then the map lacks the
 * CallActivity entry.
 */
@dagger.Module(subcomponents = ActivitiesBuilder_BindCallActivity.CallActivitySubcomponent.class)
public abstract class ActivitiesBuilder_BindCallActivity {

  private ActivitiesBuilder_BindCallActivity() {}

  /**
   * Keyed by CallActivity's class. Without this entry, injecting a CallActivity finds no
   * factory and fails.
   */
  @Binds
  @IntoMap
  @ClassKey(CallActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CallActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface CallActivitySubcomponent extends AndroidInjector<CallActivity> {
    /**
     * The builder receives the CallActivity instance, then builds the subcomponent that injects
     * it.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CallActivity> {}
  }
}
