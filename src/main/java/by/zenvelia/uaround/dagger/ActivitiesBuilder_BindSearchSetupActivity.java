/*
 * Gives SearchSetupActivity its entry in dagger.android's class-keyed injector map; the entry is
 * this file's subcomponent builder, used once per injection.
 */
package by.zenvelia.uaround.dagger;

import by.zenvelia.uaround.ui.activity.SearchSetupActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivitiesBuilder_BindSearchSetupActivity.SearchSetupActivitySubcomponent.class)
public abstract class ActivitiesBuilder_BindSearchSetupActivity {

  /**
   * No instances: the module holds only an abstract binding.
   */
  private ActivitiesBuilder_BindSearchSetupActivity() {}

  /**
   * Keyed by SearchSetupActivity's class. Without this entry, injecting a SearchSetupActivity finds no
   * factory and fails.
   */
  @Binds
  @IntoMap
  @ClassKey(SearchSetupActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SearchSetupActivitySubcomponent.Builder builder);

  /**
   * Its inject method is what the injector map's lookup ends up calling with the activity.
   */
  @Subcomponent
  public interface SearchSetupActivitySubcomponent extends AndroidInjector<SearchSetupActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SearchSetupActivity> {}
  }
}
