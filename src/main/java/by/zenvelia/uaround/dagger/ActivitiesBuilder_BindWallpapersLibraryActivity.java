/*
 * Binds the injector factory for WallpapersLibraryActivity into dagger.android's class-keyed map.
 * The entry points at the nested subcomponent's builder, and each injection request for that
 * activity goes through the builder.
 */
package by.zenvelia.uaround.dagger;

import by.zenvelia.uaround.ui.activity.WallpapersLibraryActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivitiesBuilder_BindWallpapersLibraryActivity.WallpapersLibraryActivitySubcomponent.class)
public abstract class ActivitiesBuilder_BindWallpapersLibraryActivity {

  private ActivitiesBuilder_BindWallpapersLibraryActivity() {}

  /**
   * Lookup is by the exact class WallpapersLibraryActivity, and a second binding with that key in
   * the same map fails the Dagger build.
   */
  @Binds
  @IntoMap
  @ClassKey(WallpapersLibraryActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WallpapersLibraryActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface WallpapersLibraryActivitySubcomponent extends AndroidInjector<WallpapersLibraryActivity> {
    /**
     * Acts as the AndroidInjector.Factory for the map entry above.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WallpapersLibraryActivity> {}
  }
}
