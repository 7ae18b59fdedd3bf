/*
 * Registers MessageCryptoPasswordActivity for dagger-android injection: its builder is bound into
 * the class-keyed factory map, and each injection builds a subcomponent around that instance.
 */
package by.zenvelia.uaround.dagger;

import by.zenvelia.uaround.ui.activity.MessageCryptoPasswordActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The subcomponent lists no modules, so anything the activity's fields need must already be bound
 * in the component that installs this module.
 */
@dagger.Module(subcomponents = ActivitiesBuilder_BindMessageCryptoPasswordActivity.MessageCryptoPasswordActivitySubcomponent.class)
public abstract class ActivitiesBuilder_BindMessageCryptoPasswordActivity {

  /**
   * The module has only abstract members, so it is never instantiated.
   */
  private ActivitiesBuilder_BindMessageCryptoPasswordActivity() {}

  /**
   * Keyed by MessageCryptoPasswordActivity's class. Without this entry, injecting a MessageCryptoPasswordActivity finds no
   * factory and fails.
   */
  @Binds
  @IntoMap
  @ClassKey(MessageCryptoPasswordActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MessageCryptoPasswordActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface MessageCryptoPasswordActivitySubcomponent extends AndroidInjector<MessageCryptoPasswordActivity> {
    /**
     * The builder seeds the activity instance, so the built subcomponent injects that one object.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MessageCryptoPasswordActivity> {}
  }
}
