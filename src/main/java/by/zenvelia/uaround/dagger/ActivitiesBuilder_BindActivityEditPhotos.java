/*
 * Wires ActivityEditPhotos into dependency injection: its factory goes into a map keyed by class,
 * and each injection builds a new subcomponent that fills the activity's fields.
 */
package by.zenvelia.uaround.dagger;

import by.zenvelia.uaround.ui.activity.ActivityEditPhotos;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The subcomponent lists no modules of its own, so every binding it supplies comes from the parent
 * component.
 */
@dagger.Module(subcomponents = ActivitiesBuilder_BindActivityEditPhotos.ActivityEditPhotosSubcomponent.class)
public abstract class ActivitiesBuilder_BindActivityEditPhotos {

  private ActivitiesBuilder_BindActivityEditPhotos() {}

  /**
   * Keyed by ActivityEditPhotos's class. Without this entry, injecting a ActivityEditPhotos finds no
   * factory and fails.
   */
  @Binds
  @IntoMap
  @ClassKey(ActivityEditPhotos.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ActivityEditPhotosSubcomponent.Builder builder);

  @Subcomponent
  public interface ActivityEditPhotosSubcomponent extends AndroidInjector<ActivityEditPhotos> {
    /**
     * A new Builder is used for each injection, so no subcomponent is shared between two
     * ActivityEditPhotos instances.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ActivityEditPhotos> {}
  }
}
