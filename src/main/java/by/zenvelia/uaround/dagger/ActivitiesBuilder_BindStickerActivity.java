/*
 * Makes StickerActivity injectable through dagger.android by entering this module's subcomponent
 * builder in the class-keyed injector factory map. The subcomponent that builder creates does the
 * member injection.
 */
package by.zenvelia.uaround.dagger;

import by.zenvelia.uaround.ui.activity.StickerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivitiesBuilder_BindStickerActivity.StickerActivitySubcomponent.class)
public abstract class ActivitiesBuilder_BindStickerActivity {

  private ActivitiesBuilder_BindStickerActivity() {}

  @Binds
  @IntoMap
  @ClassKey(StickerActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StickerActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface StickerActivitySubcomponent extends AndroidInjector<StickerActivity> {
    /**
     * Extending AndroidInjector.Builder lets this builder act as the AndroidInjector.Factory that
     * the map entry points to.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<StickerActivity> {}
  }
}
