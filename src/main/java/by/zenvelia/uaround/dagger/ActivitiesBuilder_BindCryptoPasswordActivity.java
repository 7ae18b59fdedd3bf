/*
 * Registers CryptoPasswordActivity for dagger-android injection, with a subcomponent per instance
 * whose builder sits under the CryptoPasswordActivity key in the factory map.
 */
package by.zenvelia.uaround.dagger;

import by.zenvelia.uaround.ui.activity.CryptoPasswordActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The subcomponent declares no modules, so every dependency of CryptoPasswordActivity must come
 * from the parent component.
 */
@dagger.Module(subcomponents = ActivitiesBuilder_BindCryptoPasswordActivity.CryptoPasswordActivitySubcomponent.class)
public abstract class ActivitiesBuilder_BindCryptoPasswordActivity {

  /**
   * The private constructor stops this holder of abstract bindings from being instantiated.
   */
  private ActivitiesBuilder_BindCryptoPasswordActivity() {}

  /**
   * Keyed by CryptoPasswordActivity's class. Without this entry, injecting a CryptoPasswordActivity finds no
   * factory and fails.
   */
  @Binds
  @IntoMap
  @ClassKey(CryptoPasswordActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CryptoPasswordActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface CryptoPasswordActivitySubcomponent extends AndroidInjector<CryptoPasswordActivity> {
    /**
     * The builder binds the activity instance and then builds the subcomponent that injects it.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CryptoPasswordActivity> {}
  }
}
