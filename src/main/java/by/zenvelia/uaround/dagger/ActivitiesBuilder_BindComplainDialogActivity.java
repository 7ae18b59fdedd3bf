/*
 * Declares a subcomponent for ComplainDialogActivity and registers its builder as the injector
 * factory under that class key, so each injected dialog activity is served by its own
 * subcomponent.
 */
package by.zenvelia.uaround.dagger;

import by.zenvelia.uaround.ui.activity.ComplainDialogActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The module adds one entry to the multibound map; two modules using the same class key would
 * clash when the map is built.
 */
@dagger.Module(subcomponents = ActivitiesBuilder_BindComplainDialogActivity.ComplainDialogActivitySubcomponent.class)
public abstract class ActivitiesBuilder_BindComplainDialogActivity {

  private ActivitiesBuilder_BindComplainDialogActivity() {}

  /**
   * Keyed by ComplainDialogActivity's class. Without this entry, injecting a ComplainDialogActivity finds no
   * factory and fails.
   */
  @Binds
  @IntoMap
  @ClassKey(ComplainDialogActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ComplainDialogActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface ComplainDialogActivitySubcomponent extends AndroidInjector<ComplainDialogActivity> {
    /**
     * The builder receives the activity instance, and the subcomponent built from it injects that
     * same instance.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ComplainDialogActivity> {}
  }
}
