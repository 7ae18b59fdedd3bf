/*
 * Lets dagger.android inject ProfileActivity: the class-keyed map entry points at a builder, and
 * each injection builds a fresh subcomponent from it.
 */
package by.zenvelia.uaround.dagger;

import by.zenvelia.uaround.ui.activity.ProfileActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Takes effect only once this module is included in a component, whose bindings the subcomponent
 * then inherits.
 */
@dagger.Module(subcomponents = ActivitiesBuilder_BindProfileActivity.ProfileActivitySubcomponent.class)
public abstract class ActivitiesBuilder_BindProfileActivity {

  private ActivitiesBuilder_BindProfileActivity() {}

  /**
   * Keyed by ProfileActivity's class. Without this entry, injecting a ProfileActivity finds no
   * factory and fails.
   */
  @Binds
  @IntoMap
  @ClassKey(ProfileActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfileActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface ProfileActivitySubcomponent extends AndroidInjector<ProfileActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ProfileActivity> {}
  }
}
