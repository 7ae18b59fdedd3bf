/*
 * Wires ClearActivity into injection: its builder is stored under the ClearActivity class key, and
 * each injection creates its own subcomponent to fill the fields.
 */
package by.zenvelia.uaround.dagger;

import by.zenvelia.uaround.ui.activity.ClearActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Including this module in a component both creates the subcomponent and adds the map entry that
 * the factory method below makes.
 */
@dagger.Module(subcomponents = ActivitiesBuilder_BindClearActivity.ClearActivitySubcomponent.class)
public abstract class ActivitiesBuilder_BindClearActivity {

  private ActivitiesBuilder_BindClearActivity() {}

  /**
   * Keyed by ClearActivity's class. Without this entry, injecting a ClearActivity finds no
   * factory and fails.
   */
  @Binds
  @IntoMap
  @ClassKey(ClearActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ClearActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface ClearActivitySubcomponent extends AndroidInjector<ClearActivity> {
    /**
     * The builder seeds the ClearActivity being injected, then builds the subcomponent around it.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ClearActivity> {}
  }
}
