package by.zenvelia.uaround.dagger;

import androidx.fragment.app.Fragment;
import by.zenvelia.uaround.services.UarConnectionService;
import by.zenvelia.uaround.services.push.MyFcmListenerService;
import by.zenvelia.uaround.ui.activity.ActivityEditPhotos;
import by.zenvelia.uaround.ui.activity.BlackListActivity;
import by.zenvelia.uaround.ui.activity.ChatActivity;
import by.zenvelia.uaround.ui.activity.ChatActivity_MembersInjector;
import by.zenvelia.uaround.ui.activity.ClearActivity;
import by.zenvelia.uaround.ui.activity.CoinsActivity;
import by.zenvelia.uaround.ui.activity.CoinsActivity_MembersInjector;
import by.zenvelia.uaround.ui.activity.CoinsOutActivity;
import by.zenvelia.uaround.ui.activity.CoinsOutActivity_MembersInjector;
import by.zenvelia.uaround.ui.activity.CommercialActivity;
import by.zenvelia.uaround.ui.activity.ComplainDialogActivity;
import by.zenvelia.uaround.ui.activity.ContactActivity;
import by.zenvelia.uaround.ui.activity.ContactsActivity;
import by.zenvelia.uaround.ui.activity.CryptoPasswordActivity;
import by.zenvelia.uaround.ui.activity.EditGalleryItemActivity;
import by.zenvelia.uaround.ui.activity.EditGroupActivity;
import by.zenvelia.uaround.ui.activity.EditProfileActivity;
import by.zenvelia.uaround.ui.activity.GalleryPagerActivity;
import by.zenvelia.uaround.ui.activity.GoogleMapActivity;
import by.zenvelia.uaround.ui.activity.GroupActivity;
import by.zenvelia.uaround.ui.activity.ImageViewActivity;
import by.zenvelia.uaround.ui.activity.MainActivity;
import by.zenvelia.uaround.ui.activity.MessageCryptoPasswordActivity;
import by.zenvelia.uaround.ui.activity.MessageDialogActivity;
import by.zenvelia.uaround.ui.activity.PhotoToTopActivity;
import by.zenvelia.uaround.ui.activity.ProfileActivity;
import by.zenvelia.uaround.ui.activity.RegistrationActivity;
import by.zenvelia.uaround.ui.activity.SearchSetupActivity;
import by.zenvelia.uaround.ui.activity.SettingsAboutActivity;
import by.zenvelia.uaround.ui.activity.SettingsSoundActivity;
import by.zenvelia.uaround.ui.activity.ShareActivity;
import by.zenvelia.uaround.ui.activity.SplashActivity;
import by.zenvelia.uaround.ui.activity.StickerActivity;
import by.zenvelia.uaround.ui.activity.TransferActivity;
import by.zenvelia.uaround.ui.activity.UpAnketActivity;
import by.zenvelia.uaround.ui.activity.UpGroupActivity;
import by.zenvelia.uaround.ui.activity.VideoActivity;
import by.zenvelia.uaround.ui.activity.WallpapersLibraryActivity;
import by.zenvelia.uaround.ui.activity.abstr.AbstractMainActivity;
import by.zenvelia.uaround.ui.activity.abstr.ChatBaseActivity;
import by.zenvelia.uaround.ui.activity.abstr.ChatBaseActivity_MembersInjector;
import by.zenvelia.uaround.ui.activity.call.CallActivity;
import by.zenvelia.uaround.ui.fragment.FragmentCoins;
import by.zenvelia.uaround.ui.fragment.FragmentCoins_MembersInjector;
import by.zenvelia.uaround.ui.fragment.RegistrationStart;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Holds one subcomponent builder provider per injectable Android class. The activity, service and
 * fragment maps are built from these providers, so each field must be set before any map is built.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<ActivitiesBuilder_BindCoinsOutActivity.CoinsOutActivitySubcomponent.Builder>
      coinsOutActivitySubcomponentBuilderProvider;
  private Provider<ActivitiesBuilder_BindCoinsActivity.CoinsActivitySubcomponent.Builder>
      coinsActivitySubcomponentBuilderProvider;
  private Provider<ActivitiesBuilder_BindGalleryPagerActivity.GalleryPagerActivitySubcomponent.Builder>
      galleryPagerActivitySubcomponentBuilderProvider;
  private Provider<ActivitiesBuilder_BindGoogleMapActivity.GoogleMapActivitySubcomponent.Builder>
      googleMapActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindGroupActivity.GroupActivitySubcomponent.Builder>
      groupActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindImageViewActivity.ImageViewActivitySubcomponent.Builder>
      imageViewActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindMainActivity.MainActivitySubcomponent.Builder>
      mainActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindMessageCryptoPasswordActivity.MessageCryptoPasswordActivitySubcomponent.Builder>
      messageCryptoPasswordActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindMessageDialogActivity.MessageDialogActivitySubcomponent.Builder>
      messageDialogActivitySubcomponentBuilderProvider;

  /**
   * Read by the CoinsOut, Coins and FragmentCoins subcomponents through the enclosing instance, so
   * those injections all use this one provider.
   */
  private Provider<KotlinViewModelFactory> kotlinViewModelFactoryProvider;

  private Provider<ActivitiesBuilder_BindCommercialActivity.CommercialActivitySubcomponent.Builder>
      commercialActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindContactsActivity.ContactsActivitySubcomponent.Builder>
      contactsActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindActivityEditPhotos.ActivityEditPhotosSubcomponent.Builder>
      activityEditPhotosSubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindClearActivity.ClearActivitySubcomponent.Builder>
      clearActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindCryptoPasswordActivity.CryptoPasswordActivitySubcomponent.Builder>
      cryptoPasswordActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindComplainDialogActivity.ComplainDialogActivitySubcomponent.Builder>
      complainDialogActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindEditGalleryItemActivity.EditGalleryItemActivitySubcomponent.Builder>
      editGalleryItemActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindContactActivity.ContactActivitySubcomponent.Builder>
      contactActivitySubcomponentBuilderProvider;


  private Provider<ActivitiesBuilder_BindChatBaseActivity.ChatBaseActivitySubcomponent.Builder>
      chatBaseActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindCallActivity.CallActivitySubcomponent.Builder>
      callActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindEditGroupActivity.EditGroupActivitySubcomponent.Builder>
      editGroupActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindBlackListActivity.BlackListActivitySubcomponent.Builder>
      blackListActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindEditProfileActivity.EditProfileActivitySubcomponent.Builder>
      editProfileActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindChatActivity.ChatActivitySubcomponent.Builder>
      chatActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindAbstractMainActivity.AbstractMainActivitySubcomponent.Builder>
      abstractMainActivitySubcomponentBuilderProvider;

  /**
   * Injects only the view model factory into CoinsOutActivity and keeps no per-activity state.
   */
  private final class CoinsOutActivitySubcomponentImpl
      implements ActivitiesBuilder_BindCoinsOutActivity.CoinsOutActivitySubcomponent {
    @Override
    public void inject(CoinsOutActivity coinsOutActivity) {
      injectCoinsOutActivity(coinsOutActivity);
    }

    private CoinsOutActivity injectCoinsOutActivity(CoinsOutActivity instance) {
      // get() is called once per injection. How often a new factory is made depends on how
      // kotlinViewModelFactoryProvider is bound.
      CoinsOutActivity_MembersInjector.injectViewModelFactory(instance, kotlinViewModelFactoryProvider.get());
      return instance;
    }

    private CoinsOutActivitySubcomponentImpl(CoinsOutActivity activity) {
    }

  }

  private final class CoinsOutActivitySubcomponentBuilder
      extends ActivitiesBuilder_BindCoinsOutActivity.CoinsOutActivitySubcomponent.Builder {
    private CoinsOutActivity seedInstance;

    @Override
    public void seedInstance(CoinsOutActivity instance) {
      // A null activity is rejected here with a NullPointerException, before build is ever
      // reached.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivitiesBuilder_BindCoinsOutActivity.CoinsOutActivitySubcomponent build() {
      // Throws IllegalStateException if seedInstance was never called. The instance is passed on
      // but not kept by the subcomponent.
      Preconditions.checkBuilderRequirement(seedInstance, CoinsOutActivity.class);
      return new CoinsOutActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Unlike the other activity subcomponents, this one also owns a fragment binding, so
   * FragmentCoins can only be injected from inside a CoinsActivity.
   */
  private final class CoinsActivitySubcomponentImpl
      implements ActivitiesBuilder_BindCoinsActivity.CoinsActivitySubcomponent {
    private Provider<CoinsActivityModule_BindFragmentCoins.FragmentCoinsSubcomponent.Builder>
        fragmentCoinsSubcomponentBuilderProvider;

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      // A new map and a new dispatching injector are built on every call. The second, string-keyed
      // map is always empty here, so lookups rely only on the class-keyed map.
      return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf(),
          Collections.emptyMap());
    }

    @Override
    public void inject(CoinsActivity coinsActivity) {
      injectCoinsActivity(coinsActivity);
    }

    /**
     * The fragment injector is created fresh for this activity, so any FragmentCoins attached to
     * it is injected through this subcomponent, and it gets the same
     * kotlinViewModelFactoryProvider that the activity uses.
     */
    private CoinsActivity injectCoinsActivity(CoinsActivity instance) {
      CoinsActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      CoinsActivity_MembersInjector.injectViewModelFactory(instance, kotlinViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Lookup is by the exact runtime class of the object being injected, so a subclass needs its
     * own entry. For a Fragment, only the FragmentCoins entry here is used; the activity and
     * service entries never match a Fragment instance.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      // Sized for exactly 42 entries, the number of put calls below, so any binding added or
      // removed here should change this count too. The raw Provider casts are needed because a
      // Provider of a specific subcomponent Builder is not a Provider of AndroidInjector.Factory
      // under Java's invariant generics.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(42)
          .put(AbstractMainActivity.class, (Provider) abstractMainActivitySubcomponentBuilderProvider)
          .put(ActivityEditPhotos.class, (Provider) activityEditPhotosSubcomponentBuilderProvider)
          .put(BlackListActivity.class, (Provider) blackListActivitySubcomponentBuilderProvider)
          .put(CallActivity.class, (Provider) callActivitySubcomponentBuilderProvider)
          .put(ChatActivity.class, (Provider) chatActivitySubcomponentBuilderProvider)
          .put(ChatBaseActivity.class, (Provider) chatBaseActivitySubcomponentBuilderProvider)
          .put(ClearActivity.class, (Provider) clearActivitySubcomponentBuilderProvider)
          .put(CoinsActivity.class, (Provider) coinsActivitySubcomponentBuilderProvider)
          .put(CoinsOutActivity.class, (Provider) coinsOutActivitySubcomponentBuilderProvider)
          .put(CommercialActivity.class, (Provider) commercialActivitySubcomponentBuilderProvider)
          .put(ContactActivity.class, (Provider) contactActivitySubcomponentBuilderProvider)
          .put(ContactsActivity.class, (Provider) contactsActivitySubcomponentBuilderProvider)
          .put(CryptoPasswordActivity.class, (Provider) cryptoPasswordActivitySubcomponentBuilderProvider)
          .put(EditGalleryItemActivity.class, (Provider) editGalleryItemActivitySubcomponentBuilderProvider)
          .put(EditGroupActivity.class, (Provider) editGroupActivitySubcomponentBuilderProvider)
          .put(EditProfileActivity.class, (Provider) editProfileActivitySubcomponentBuilderProvider)
          .put(GalleryPagerActivity.class, (Provider) galleryPagerActivitySubcomponentBuilderProvider)
          .put(GoogleMapActivity.class, (Provider) googleMapActivitySubcomponentBuilderProvider)
          .put(GroupActivity.class, (Provider) groupActivitySubcomponentBuilderProvider)
          .put(ImageViewActivity.class, (Provider) imageViewActivitySubcomponentBuilderProvider)
          .put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider)
          .put(MessageCryptoPasswordActivity.class, (Provider) messageCryptoPasswordActivitySubcomponentBuilderProvider)
          .put(MessageDialogActivity.class, (Provider) messageDialogActivitySubcomponentBuilderProvider)
          .put(ComplainDialogActivity.class, (Provider) complainDialogActivitySubcomponentBuilderProvider)
          .put(PhotoToTopActivity.class, (Provider) photoToTopActivitySubcomponentBuilderProvider)
          .put(ProfileActivity.class, (Provider) profileActivitySubcomponentBuilderProvider)
          .put(RegistrationActivity.class, (Provider) registrationActivitySubcomponentBuilderProvider)
          .put(RegistrationStart.class, (Provider) registrationStartSubcomponentBuilderProvider)
          .put(SearchSetupActivity.class, (Provider) searchSetupActivitySubcomponentBuilderProvider)
          .put(SettingsAboutActivity.class, (Provider) settingsAboutActivitySubcomponentBuilderProvider)
          .put(SettingsSoundActivity.class, (Provider) settingsSoundActivitySubcomponentBuilderProvider)
          .put(ShareActivity.class, (Provider) shareActivitySubcomponentBuilderProvider)
          .put(SplashActivity.class, (Provider) splashActivitySubcomponentBuilderProvider)
          .put(StickerActivity.class, (Provider) stickerActivitySubcomponentBuilderProvider)
          .put(TransferActivity.class, (Provider) transferActivitySubcomponentBuilderProvider)
          .put(UpAnketActivity.class, (Provider) upAnketActivitySubcomponentBuilderProvider)
          .put(UpGroupActivity.class, (Provider) upGroupActivitySubcomponentBuilderProvider)
          .put(VideoActivity.class, (Provider) videoActivitySubcomponentBuilderProvider)
          .put(WallpapersLibraryActivity.class, (Provider) wallpapersLibraryActivitySubcomponentBuilderProvider)
          .put(MyFcmListenerService.class, (Provider) myFcmListenerServiceSubcomponentBuilderProvider)
          .put(UarConnectionService.class, (Provider) uarConnectionServiceSubcomponentBuilderProvider)
          .put(FragmentCoins.class, (Provider) fragmentCoinsSubcomponentBuilderProvider)
          .build();
    }

    /**
     * Must run from the constructor so that fragmentCoinsSubcomponentBuilderProvider is set before
     * getMapOfClassOfAndProviderOfFactoryOf reads it into the map.
     */
    private void initialize(final CoinsActivity activity) {
      // Each get() returns a new builder, so every FragmentCoins injection starts with its own
      // seedInstance and never reuses an earlier one.
      this.fragmentCoinsSubcomponentBuilderProvider = new Provider<CoinsActivityModule_BindFragmentCoins.FragmentCoinsSubcomponent.Builder>() {
        @Override
        public CoinsActivityModule_BindFragmentCoins.FragmentCoinsSubcomponent.Builder get() {
          return new CAM_BFC_FragmentCoinsSubcomponentBuilder();
        }
      };
    }

    private final class CAM_BFC_FragmentCoinsSubcomponentBuilder
        extends CoinsActivityModule_BindFragmentCoins.FragmentCoinsSubcomponent.Builder {
      private FragmentCoins seedInstance;

      @Override
      public void seedInstance(FragmentCoins instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public CoinsActivityModule_BindFragmentCoins.FragmentCoinsSubcomponent build() {
        // Same rule as the activity builders: build fails unless a non-null FragmentCoins was
        // seeded first.
        Preconditions.checkBuilderRequirement(seedInstance, FragmentCoins.class);
        return new CAM_BFC_FragmentCoinsSubcomponentImpl(seedInstance);
      }
    }

    private final class CAM_BFC_FragmentCoinsSubcomponentImpl
        implements CoinsActivityModule_BindFragmentCoins.FragmentCoinsSubcomponent {
      /**
       * The seeded fragment is not stored, and injection uses only the instance handed to inject.
       */
      private CAM_BFC_FragmentCoinsSubcomponentImpl(FragmentCoins coins) {
      }

      @Override
      public void inject(FragmentCoins fragmentCoins) {
        injectFragmentCoins(fragmentCoins);
      }

      private FragmentCoins injectFragmentCoins(FragmentCoins instance) {
        FragmentCoins_MembersInjector.injectViewModelFactory(instance, kotlinViewModelFactoryProvider.get());
        return instance;
      }
    }

    private CoinsActivitySubcomponentImpl(CoinsActivity activity) {
      initialize(activity);
    }

  }

  private final class CoinsActivitySubcomponentBuilder
      extends ActivitiesBuilder_BindCoinsActivity.CoinsActivitySubcomponent.Builder {
    private CoinsActivity seedInstance;

    @Override
    public void seedInstance(CoinsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivitiesBuilder_BindCoinsActivity.CoinsActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, CoinsActivity.class);
      return new CoinsActivitySubcomponentImpl(seedInstance);
    }
  }

  private final class ClearActivitySubcomponentImpl
      implements ActivitiesBuilder_BindClearActivity.ClearActivitySubcomponent {
    /**
     * ClearActivity has no members to inject, so this is intentionally empty, but the binding
     * still has to exist for the map lookup to succeed.
     */
    @Override
    public void inject(ClearActivity clearActivity) {
    }

    private ClearActivitySubcomponentImpl(ClearActivity activity) {
    }

  }

  private final class ClearActivitySubcomponentBuilder
      extends ActivitiesBuilder_BindClearActivity.ClearActivitySubcomponent.Builder {
    private ClearActivity seedInstance;

    @Override
    public void seedInstance(ClearActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivitiesBuilder_BindClearActivity.ClearActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, ClearActivity.class);
      return new ClearActivitySubcomponentImpl(seedInstance);
    }
  }

  private final class ChatBaseActivitySubcomponentImpl
      implements ActivitiesBuilder_BindChatBaseActivity.ChatBaseActivitySubcomponent {
    @Override
    public void inject(ChatBaseActivity chatBaseActivity) {
      injectChatBaseActivity(chatBaseActivity);
    }

    /**
     * Only used when the runtime class is exactly ChatBaseActivity. ChatActivity goes through its
     * own subcomponent and sets this same field again there.
     */
    private ChatBaseActivity injectChatBaseActivity(ChatBaseActivity instance) {
      ChatBaseActivity_MembersInjector.injectProfileHelper(instance, provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider.get());
      return instance;
    }

    private ChatBaseActivitySubcomponentImpl(ChatBaseActivity activity) {
    }

  }

  private final class ChatBaseActivitySubcomponentBuilder
      extends ActivitiesBuilder_BindChatBaseActivity.ChatBaseActivitySubcomponent.Builder {
    private ChatBaseActivity seedInstance;

    @Override
    public void seedInstance(ChatBaseActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivitiesBuilder_BindChatBaseActivity.ChatBaseActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, ChatBaseActivity.class);
      return new ChatBaseActivitySubcomponentImpl(seedInstance);
    }
  }

  private final class ChatActivitySubcomponentImpl
      implements ActivitiesBuilder_BindChatActivity.ChatActivitySubcomponent {
    @Override
    public void inject(ChatActivity chatActivity) {
      injectChatActivity(chatActivity);
    }

    /**
     * ChatBaseActivity's field is set first and ChatActivity's own field second, with one provider
     * get() call for each. Whether both receive the same object depends on how that provider is
     * bound.
     */
    private ChatActivity injectChatActivity(ChatActivity instance) {
      ChatBaseActivity_MembersInjector.injectProfileHelper(instance, provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider.get());
      ChatActivity_MembersInjector.injectProfileHelper(instance, provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider.get());
      return instance;
    }

    private ChatActivitySubcomponentImpl(ChatActivity activity) {
    }

  }

  private final class ChatActivitySubcomponentBuilder
      extends ActivitiesBuilder_BindChatActivity.ChatActivitySubcomponent.Builder {
    private ChatActivity seedInstance;

    @Override
    public void seedInstance(ChatActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivitiesBuilder_BindChatActivity.ChatActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, ChatActivity.class);
      return new ChatActivitySubcomponentImpl(seedInstance);
    }
  }

}
