/*
 * Gives BlackListActivity a place in the graph: a subcomponent that injects one BlackListActivity,
 * and a class-keyed map entry that tells the dispatching injector which builder to use.
 */
package by.zenvelia.uaround.dagger;

import by.zenvelia.uaround.ui.activity.BlackListActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivitiesBuilder_BindBlackListActivity.BlackListActivitySubcomponent.class)
public abstract class ActivitiesBuilder_BindBlackListActivity {

  /**
   * Only abstract binding methods follow, so Dagger never needs an instance of this module, and
   * the private constructor keeps anyone else from making one.
   */
  private ActivitiesBuilder_BindBlackListActivity() {}

  /**
   * Keyed by BlackListActivity's class. Without this entry, injecting a BlackListActivity finds no
   * factory and fails.
   */
  @Binds
  @IntoMap
  @ClassKey(BlackListActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BlackListActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface BlackListActivitySubcomponent extends AndroidInjector<BlackListActivity> {
    /**
     * The seeded BlackListActivity becomes a binding in the subcomponent, so its own dependencies
     * can ask for it.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BlackListActivity> {}
  }
}
