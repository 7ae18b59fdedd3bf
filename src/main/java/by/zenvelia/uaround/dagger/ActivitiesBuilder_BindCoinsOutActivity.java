/*
 * Registers CoinsOutActivity with the dispatching injector by putting its subcomponent builder
 * into the class-keyed factory map; each injection builds one subcomponent and injects through it.
 */
package by.zenvelia.uaround.dagger;

import by.zenvelia.uaround.ui.activity.CoinsOutActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The subcomponent has no modules, so whatever CoinsOutActivity's fields need must already be
 * bound in the parent graph.
 */
@dagger.Module(subcomponents = ActivitiesBuilder_BindCoinsOutActivity.CoinsOutActivitySubcomponent.class)
public abstract class ActivitiesBuilder_BindCoinsOutActivity {

  private ActivitiesBuilder_BindCoinsOutActivity() {}

  /**
   * Keyed by CoinsOutActivity's class. Without this entry, injecting a CoinsOutActivity finds no
   * factory and fails.
   */
  @Binds
  @IntoMap
  @ClassKey(CoinsOutActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CoinsOutActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface CoinsOutActivitySubcomponent extends AndroidInjector<CoinsOutActivity> {
    /**
     * Seeding puts the CoinsOutActivity instance into the subcomponent as a binding.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CoinsOutActivity> {}
  }
}
