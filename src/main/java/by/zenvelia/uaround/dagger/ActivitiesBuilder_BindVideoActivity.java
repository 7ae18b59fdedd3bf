/*
 * Registers VideoActivity with dagger.android. The class key VideoActivity maps to this module's
 * subcomponent builder, and that subcomponent injects the activity.
 */
package by.zenvelia.uaround.dagger;

import by.zenvelia.uaround.ui.activity.VideoActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivitiesBuilder_BindVideoActivity.VideoActivitySubcomponent.class)
public abstract class ActivitiesBuilder_BindVideoActivity {

  /**
   * The private constructor prevents both instantiation and subclassing, so only the annotations
   * of this abstract holder are used.
   */
  private ActivitiesBuilder_BindVideoActivity() {}

  @Binds
  @IntoMap
  @ClassKey(VideoActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VideoActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface VideoActivitySubcomponent extends AndroidInjector<VideoActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<VideoActivity> {}
  }
}
