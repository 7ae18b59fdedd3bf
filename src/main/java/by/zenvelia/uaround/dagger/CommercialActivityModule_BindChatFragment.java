/*
 * Makes ChatFragment injectable through dagger.android. The class-keyed factory map gets this
 * module's subcomponent builder under ChatFragment.class, and that builder creates the injector
 * for the fragment.
 */
package by.zenvelia.uaround.dagger;

import by.zenvelia.uaround.ui.fragment.ChatFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = CommercialActivityModule_BindChatFragment.ChatFragmentSubcomponent.class)
public abstract class CommercialActivityModule_BindChatFragment {

  /**
   * The class only holds abstract bindings, and the private constructor blocks instantiation and
   * subclassing.
   */
  private CommercialActivityModule_BindChatFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ChatFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChatFragmentSubcomponent.Builder builder);

  /**
   * Declares no modules, so it draws every dependency from its parent component.
   */
  @Subcomponent
  public interface ChatFragmentSubcomponent extends AndroidInjector<ChatFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ChatFragment> {}
  }
}
