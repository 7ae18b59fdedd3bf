/*
 * Puts EditGalleryItemActivity in the injectable set: its subcomponent builder is bound into the
 * factory map keyed by that class, and the dispatching injector uses it for each injection.
 */
package by.zenvelia.uaround.dagger;

import by.zenvelia.uaround.ui.activity.EditGalleryItemActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Listing the subcomponent makes its Builder injectable in the parent, and the factory method
 * below takes that Builder as its argument.
 */
@dagger.Module(subcomponents = ActivitiesBuilder_BindEditGalleryItemActivity.EditGalleryItemActivitySubcomponent.class)
public abstract class ActivitiesBuilder_BindEditGalleryItemActivity {

  private ActivitiesBuilder_BindEditGalleryItemActivity() {}

  /**
   * Keyed by EditGalleryItemActivity's class. Without this entry, injecting a EditGalleryItemActivity finds no
   * factory and fails.
   */
  @Binds
  @IntoMap
  @ClassKey(EditGalleryItemActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EditGalleryItemActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface EditGalleryItemActivitySubcomponent extends AndroidInjector<EditGalleryItemActivity> {
    /**
     * Seeding binds the EditGalleryItemActivity instance in the subcomponent before it is built.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EditGalleryItemActivity> {}
  }
}
