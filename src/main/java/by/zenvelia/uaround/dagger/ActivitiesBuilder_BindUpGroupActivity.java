/*
 * Makes UpGroupActivity injectable through dagger.android by putting its subcomponent builder into
 * the class-keyed AndroidInjector.Factory map. The subcomponent then injects the activity's
 * members.
 */
package by.zenvelia.uaround.dagger;

import by.zenvelia.uaround.ui.activity.UpGroupActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivitiesBuilder_BindUpGroupActivity.UpGroupActivitySubcomponent.class)
public abstract class ActivitiesBuilder_BindUpGroupActivity {

  private ActivitiesBuilder_BindUpGroupActivity() {}

  /**
   * A Subcomponent.Builder is accepted as the factory because AndroidInjector.Builder implements
   * AndroidInjector.Factory.
   */
  @Binds
  @IntoMap
  @ClassKey(UpGroupActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UpGroupActivitySubcomponent.Builder builder);

  /**
   * Has no modules of its own, so it uses only bindings visible from its parent component.
   */
  @Subcomponent
  public interface UpGroupActivitySubcomponent extends AndroidInjector<UpGroupActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<UpGroupActivity> {}
  }
}
