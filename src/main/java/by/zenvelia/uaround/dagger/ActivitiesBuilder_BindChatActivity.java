/*
 * Adds ChatActivity to the injectable types: the dispatching injector finds this builder by the
 * class key and builds a subcomponent for that one activity.
 */
package by.zenvelia.uaround.dagger;

import by.zenvelia.uaround.ui.activity.ChatActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivitiesBuilder_BindChatActivity.ChatActivitySubcomponent.class)
public abstract class ActivitiesBuilder_BindChatActivity {

  private ActivitiesBuilder_BindChatActivity() {}

  /**
   * Keyed by ChatActivity's class. Without this entry, injecting a ChatActivity finds no
   * factory and fails.
   */
  @Binds
  @IntoMap
  @ClassKey(ChatActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChatActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface ChatActivitySubcomponent extends AndroidInjector<ChatActivity> {
    /**
     * Each ChatActivity instance gets a fresh subcomponent from a fresh builder.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ChatActivity> {}
  }
}
