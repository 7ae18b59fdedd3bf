/*
 * Makes SettingsAboutActivity injectable through dagger.android: the map entry maps its class to
 * the builder of a subcomponent that performs the injection.
 */
package by.zenvelia.uaround.dagger;

import by.zenvelia.uaround.ui.activity.SettingsAboutActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivitiesBuilder_BindSettingsAboutActivity.SettingsAboutActivitySubcomponent.class)
public abstract class ActivitiesBuilder_BindSettingsAboutActivity {

  private ActivitiesBuilder_BindSettingsAboutActivity() {}

  /**
   * Keyed by SettingsAboutActivity's class. Without this entry, injecting a SettingsAboutActivity finds no
   * factory and fails.
   */
  @Binds
  @IntoMap
  @ClassKey(SettingsAboutActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SettingsAboutActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface SettingsAboutActivitySubcomponent extends AndroidInjector<SettingsAboutActivity> {
    /**
     * seedInstance binds the activity before build, so code inside the subcomponent can depend on
     * it.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SettingsAboutActivity> {}
  }
}
