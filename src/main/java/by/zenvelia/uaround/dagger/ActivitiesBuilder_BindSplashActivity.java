/*
 * Adds SplashActivity to dagger.android's class-keyed injector map, pointing at a builder that
 * makes one subcomponent per injection.
 */
package by.zenvelia.uaround.dagger;

import by.zenvelia.uaround.ui.activity.SplashActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The module has an effect only when a component includes it.
 */
@dagger.Module(subcomponents = ActivitiesBuilder_BindSplashActivity.SplashActivitySubcomponent.class)
public abstract class ActivitiesBuilder_BindSplashActivity {

  private ActivitiesBuilder_BindSplashActivity() {}

  /**
   * Keyed by SplashActivity's class. Without this entry, injecting a SplashActivity finds no
   * factory and fails.
   */
  @Binds
  @IntoMap
  @ClassKey(SplashActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SplashActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SplashActivity> {}
  }
}
