/*
 * Registers the injector for PhotoToTopActivity with dagger.android: the map entry leads from the
 * activity's class to a builder that creates its own subcomponent, which then injects the
 * instance.
 */
package by.zenvelia.uaround.dagger;

import by.zenvelia.uaround.ui.activity.PhotoToTopActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivitiesBuilder_BindPhotoToTopActivity.PhotoToTopActivitySubcomponent.class)
public abstract class ActivitiesBuilder_BindPhotoToTopActivity {

  /**
   * Never instantiated; Dagger only reads the abstract binding.
   */
  private ActivitiesBuilder_BindPhotoToTopActivity() {}

  /**
   * Keyed by PhotoToTopActivity's class. Without this entry, injecting a PhotoToTopActivity finds no
   * factory and fails.
   */
  @Binds
  @IntoMap
  @ClassKey(PhotoToTopActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PhotoToTopActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface PhotoToTopActivitySubcomponent extends AndroidInjector<PhotoToTopActivity> {
    /**
     * Being an AndroidInjector.Builder, it is also an AndroidInjector.Factory, which is what lets
     * the binding above accept it.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PhotoToTopActivity> {}
  }
}
