/*
 * Makes CoinsActivity injectable through dagger-android: a per-instance subcomponent built from a
 * builder that the class-keyed factory map returns for CoinsActivity.
 */
package by.zenvelia.uaround.dagger;

import by.zenvelia.uaround.ui.activity.CoinsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The subcomponent inherits every binding of the component that installs this module.
 */
@dagger.Module(subcomponents = ActivitiesBuilder_BindCoinsActivity.CoinsActivitySubcomponent.class)
public abstract class ActivitiesBuilder_BindCoinsActivity {

  private ActivitiesBuilder_BindCoinsActivity() {}

  /**
   * Keyed by CoinsActivity's class. Without this entry, injecting a CoinsActivity finds no
   * factory and fails.
   */
  @Binds
  @IntoMap
  @ClassKey(CoinsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CoinsActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface CoinsActivitySubcomponent extends AndroidInjector<CoinsActivity> {
    /**
     * A fresh builder comes with each lookup, so every CoinsActivity gets its own subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CoinsActivity> {}
  }
}
