/*
 * Lets CommercialActivity be injected: its builder goes into the factory map under the
 * CommercialActivity class, and the application's activity injector finds it there.
 */
package by.zenvelia.uaround.dagger;

import by.zenvelia.uaround.ui.activity.CommercialActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Naming the subcomponent on the module makes it a child of the installing component, which gives
 * it that component's bindings.
 */
@dagger.Module(subcomponents = ActivitiesBuilder_BindCommercialActivity.CommercialActivitySubcomponent.class)
public abstract class ActivitiesBuilder_BindCommercialActivity {

  /**
   * No instance is ever needed, because every method here is abstract.
   */
  private ActivitiesBuilder_BindCommercialActivity() {}

  /**
   * Keyed by CommercialActivity's class. Without this entry, injecting a CommercialActivity finds no
   * factory and fails.
   */
  @Binds
  @IntoMap
  @ClassKey(CommercialActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CommercialActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface CommercialActivitySubcomponent extends AndroidInjector<CommercialActivity> {
    /**
     * The builder takes the CommercialActivity being injected, then builds the subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CommercialActivity> {}
  }
}
