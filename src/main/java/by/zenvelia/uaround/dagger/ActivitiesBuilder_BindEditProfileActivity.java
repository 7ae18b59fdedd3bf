/*
 * Registers EditProfileActivity with the dispatching activity injector: the class key leads to
 * this builder, and each call builds a subcomponent that injects that one activity.
 */
package by.zenvelia.uaround.dagger;

import by.zenvelia.uaround.ui.activity.EditProfileActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Any component that includes this module gains the subcomponent and its map entry.
 */
@dagger.Module(subcomponents = ActivitiesBuilder_BindEditProfileActivity.EditProfileActivitySubcomponent.class)
public abstract class ActivitiesBuilder_BindEditProfileActivity {

  /**
   * The module has only abstract members, so it is never instantiated.
   */
  private ActivitiesBuilder_BindEditProfileActivity() {}

  /**
   * Keyed by EditProfileActivity's class. Without this entry, injecting a EditProfileActivity finds no
   * factory and fails.
   */
  @Binds
  @IntoMap
  @ClassKey(EditProfileActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EditProfileActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface EditProfileActivitySubcomponent extends AndroidInjector<EditProfileActivity> {
    /**
     * A new builder, and so a new subcomponent, is created for each EditProfileActivity.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EditProfileActivity> {}
  }
}
