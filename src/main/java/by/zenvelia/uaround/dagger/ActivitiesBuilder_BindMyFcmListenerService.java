/*
 * Registers MyFcmListenerService in the same class-keyed factory map that the activities use, so
 * the dispatching injector builds a subcomponent for each service instance it is asked to inject.
 */
package by.zenvelia.uaround.dagger;

import by.zenvelia.uaround.services.push.MyFcmListenerService;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The subcomponent has no modules, so the service's fields can only be filled from bindings in the
 * parent component.
 */
@dagger.Module(subcomponents = ActivitiesBuilder_BindMyFcmListenerService.MyFcmListenerServiceSubcomponent.class)
public abstract class ActivitiesBuilder_BindMyFcmListenerService {

  /**
   * The private constructor stops instantiation, and Dagger never needs an instance because every
   * method is abstract.
   */
  private ActivitiesBuilder_BindMyFcmListenerService() {}

  /**
   * Keyed by MyFcmListenerService's class. Without this entry, injecting a MyFcmListenerService finds no
   * factory and fails.
   */
  @Binds
  @IntoMap
  @ClassKey(MyFcmListenerService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MyFcmListenerServiceSubcomponent.Builder builder);

  @Subcomponent
  public interface MyFcmListenerServiceSubcomponent extends AndroidInjector<MyFcmListenerService> {
    /**
     * The builder seeds the MyFcmListenerService instance into the subcomponent before it builds
     * it.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MyFcmListenerService> {}
  }
}
