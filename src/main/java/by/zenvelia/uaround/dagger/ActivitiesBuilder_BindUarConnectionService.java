/*
 * Lets dagger.android inject UarConnectionService, a service registered in the same class-keyed
 * factory map as the activity modules here. Its subcomponent builder is bound into that map under
 * the service's class.
 */
package by.zenvelia.uaround.dagger;

import by.zenvelia.uaround.services.UarConnectionService;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivitiesBuilder_BindUarConnectionService.UarConnectionServiceSubcomponent.class)
public abstract class ActivitiesBuilder_BindUarConnectionService {

  private ActivitiesBuilder_BindUarConnectionService() {}

  /**
   * The key is UarConnectionService.class, so the framework looks this factory up by the service's
   * exact runtime class.
   */
  @Binds
  @IntoMap
  @ClassKey(UarConnectionService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UarConnectionServiceSubcomponent.Builder builder);

  @Subcomponent
  public interface UarConnectionServiceSubcomponent extends AndroidInjector<UarConnectionService> {
    /**
     * Serves as the AndroidInjector.Factory behind the map entry.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<UarConnectionService> {}
  }
}
