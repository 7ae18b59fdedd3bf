/*
 * Lets ImageViewActivity be injected from the graph: its subcomponent builder is keyed by class in
 * the factory map, and each activity instance gets its own subcomponent.
 */
package by.zenvelia.uaround.dagger;

import by.zenvelia.uaround.ui.activity.ImageViewActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The subcomponent has no modules, so ImageViewActivity's dependencies must be bound in the
 * parent.
 */
@dagger.Module(subcomponents = ActivitiesBuilder_BindImageViewActivity.ImageViewActivitySubcomponent.class)
public abstract class ActivitiesBuilder_BindImageViewActivity {

  /**
   * All methods here are abstract, so the module itself is never instantiated.
   */
  private ActivitiesBuilder_BindImageViewActivity() {}

  /**
   * Keyed by ImageViewActivity's class. Without this entry, injecting a ImageViewActivity finds no
   * factory and fails.
   */
  @Binds
  @IntoMap
  @ClassKey(ImageViewActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ImageViewActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface ImageViewActivitySubcomponent extends AndroidInjector<ImageViewActivity> {
    /**
     * The builder binds the ImageViewActivity instance before the build step.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ImageViewActivity> {}
  }
}
