/*
 * Registers TransferActivity with dagger.android by binding this module's subcomponent builder
 * into the injector factory map under the TransferActivity class key. The nested subcomponent
 * injects each TransferActivity it is built for.
 */
package by.zenvelia.uaround.dagger;

import by.zenvelia.uaround.ui.activity.TransferActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivitiesBuilder_BindTransferActivity.TransferActivitySubcomponent.class)
public abstract class ActivitiesBuilder_BindTransferActivity {

  /**
   * The class only holds abstract bindings, and the private constructor keeps it from being
   * instantiated or extended.
   */
  private ActivitiesBuilder_BindTransferActivity() {}

  @Binds
  @IntoMap
  @ClassKey(TransferActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TransferActivitySubcomponent.Builder builder);

  /**
   * A new instance is created through the Builder for each injection request that dagger.android
   * routes to this key.
   */
  @Subcomponent
  public interface TransferActivitySubcomponent extends AndroidInjector<TransferActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<TransferActivity> {}
  }
}
