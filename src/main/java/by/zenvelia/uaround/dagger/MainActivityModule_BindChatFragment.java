/*
 * Registers ChatFragment for injection by mapping its class to the builder of a subcomponent that
 * performs the member injection.
 */
package by.zenvelia.uaround.dagger;

import by.zenvelia.uaround.ui.fragment.ChatFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainActivityModule_BindChatFragment.ChatFragmentSubcomponent.class)
public abstract class MainActivityModule_BindChatFragment {

    private MainActivityModule_BindChatFragment() {}

    /**
     * Code never calls this method. Dagger only reads its annotations and signature to add the map
     * entry.
     */
    @Binds
    @IntoMap
    @ClassKey(ChatFragment.class)
    @SuppressWarnings("unused")
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChatFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface ChatFragmentSubcomponent extends AndroidInjector<ChatFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ChatFragment> {

        }
    }

}
