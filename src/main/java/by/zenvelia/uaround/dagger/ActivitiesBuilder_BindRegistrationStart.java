/*
 * Registers RegistrationStart with dagger.android, keyed by its class, so each injection builds a
 * subcomponent through the builder below and injects the instance.
 */
package by.zenvelia.uaround.dagger;

import by.zenvelia.uaround.ui.fragment.RegistrationStart;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivitiesBuilder_BindRegistrationStart.RegistrationStartSubcomponent.class)
public abstract class ActivitiesBuilder_BindRegistrationStart {

  private ActivitiesBuilder_BindRegistrationStart() {}

  /**
   * Keyed by RegistrationStart's class. Without this entry, injecting a RegistrationStart finds no
   * factory and fails.
   */
  @Binds
  @IntoMap
  @ClassKey(RegistrationStart.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RegistrationStartSubcomponent.Builder builder);

  /**
   * The subcomponent resolves its dependencies from the parent component that includes this
   * module.
   */
  @Subcomponent
  public interface RegistrationStartSubcomponent extends AndroidInjector<RegistrationStart> {
    /**
     * Its abstract base also implements AndroidInjector.Factory, the type the map binding returns.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RegistrationStart> {}
  }
}
