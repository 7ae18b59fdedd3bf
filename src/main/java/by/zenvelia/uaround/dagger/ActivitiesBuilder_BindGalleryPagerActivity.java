/*
 * Makes GalleryPagerActivity injectable: a per-instance subcomponent whose builder the factory map
 * holds under the GalleryPagerActivity class.
 */
package by.zenvelia.uaround.dagger;

import by.zenvelia.uaround.ui.activity.GalleryPagerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The subcomponent has no modules, so it can supply only what the parent component binds, plus the
 * seeded activity.
 */
@dagger.Module(subcomponents = ActivitiesBuilder_BindGalleryPagerActivity.GalleryPagerActivitySubcomponent.class)
public abstract class ActivitiesBuilder_BindGalleryPagerActivity {

  private ActivitiesBuilder_BindGalleryPagerActivity() {}

  /**
   * Keyed by GalleryPagerActivity's class. Without this entry, injecting a GalleryPagerActivity finds no
   * factory and fails.
   */
  @Binds
  @IntoMap
  @ClassKey(GalleryPagerActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GalleryPagerActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface GalleryPagerActivitySubcomponent extends AndroidInjector<GalleryPagerActivity> {
    /**
     * The builder seeds the GalleryPagerActivity before it builds the subcomponent, which makes
     * the activity itself injectable inside it.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<GalleryPagerActivity> {}
  }
}
