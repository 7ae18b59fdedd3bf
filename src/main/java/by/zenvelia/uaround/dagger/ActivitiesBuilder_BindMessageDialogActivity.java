/*
 * Makes MessageDialogActivity injectable: the factory map holds its builder under the
 * MessageDialogActivity class, and each injection builds a subcomponent to fill the fields.
 */
package by.zenvelia.uaround.dagger;

import by.zenvelia.uaround.ui.activity.MessageDialogActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Installing this module in a component adds both the subcomponent and its map entry; without it
 * the class has no factory.
 */
@dagger.Module(subcomponents = ActivitiesBuilder_BindMessageDialogActivity.MessageDialogActivitySubcomponent.class)
public abstract class ActivitiesBuilder_BindMessageDialogActivity {

  private ActivitiesBuilder_BindMessageDialogActivity() {}

  /**
   * Keyed by MessageDialogActivity's class. Without this entry, injecting a MessageDialogActivity finds no
   * factory and fails.
   */
  @Binds
  @IntoMap
  @ClassKey(MessageDialogActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MessageDialogActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface MessageDialogActivitySubcomponent extends AndroidInjector<MessageDialogActivity> {
    /**
     * The builder takes the MessageDialogActivity being injected, then builds the subcomponent
     * that injects that same instance.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MessageDialogActivity> {}
  }
}
