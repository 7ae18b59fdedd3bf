/*
 * Registers a subcomponent for ChatBaseActivity and puts its builder in the factory map under that
 * class, so a dispatching injector can find it by the class of the object being injected.
 */
package by.zenvelia.uaround.dagger;

import by.zenvelia.uaround.ui.activity.abstr.ChatBaseActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The subcomponent declares no modules, so it adds nothing but the seeded instance to what the
 * parent component already binds.
 */
@dagger.Module(subcomponents = ActivitiesBuilder_BindChatBaseActivity.ChatBaseActivitySubcomponent.class)
public abstract class ActivitiesBuilder_BindChatBaseActivity {

  private ActivitiesBuilder_BindChatBaseActivity() {}

  /**
   * Keyed by ChatBaseActivity's class. Without this entry, injecting a ChatBaseActivity finds no
   * factory and fails.
   */
  @Binds
  @IntoMap
  @ClassKey(ChatBaseActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChatBaseActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface ChatBaseActivitySubcomponent extends AndroidInjector<ChatBaseActivity> {
    /**
     * The builder binds the ChatBaseActivity instance it receives before it builds the
     * subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ChatBaseActivity> {}
  }
}
