package by.zenvelia.uaround.dagger;

import androidx.fragment.app.Fragment;
import by.zenvelia.uaround.services.UarConnectionService;
import by.zenvelia.uaround.services.push.MyFcmListenerService;
import by.zenvelia.uaround.ui.activity.ActivityEditPhotos;
import by.zenvelia.uaround.ui.activity.BlackListActivity;
import by.zenvelia.uaround.ui.activity.ChatActivity;
import by.zenvelia.uaround.ui.activity.ClearActivity;
import by.zenvelia.uaround.ui.activity.CoinsActivity;
import by.zenvelia.uaround.ui.activity.CoinsOutActivity;
import by.zenvelia.uaround.ui.activity.CoinsOutActivity_MembersInjector;
import by.zenvelia.uaround.ui.activity.CommercialActivity;
import by.zenvelia.uaround.ui.activity.CommercialActivity_MembersInjector;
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
import by.zenvelia.uaround.ui.activity.call.CallActivity;
import by.zenvelia.uaround.ui.fragment.ChatFragment;
import by.zenvelia.uaround.ui.fragment.ChatFragment_MembersInjector;
import by.zenvelia.uaround.ui.fragment.ReferralFragment;
import by.zenvelia.uaround.ui.fragment.ReferralFragment_MembersInjector;
import by.zenvelia.uaround.ui.fragment.ReferralRegistration;
import by.zenvelia.uaround.ui.fragment.ReferralRegistration_MembersInjector;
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
 * Application-wide component that, for each activity, service or fragment class, holds a provider
 * of the builder that injects it. Nested subcomponents are inner classes, so they read these
 * providers directly.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * The builder provider fields are not final and stay null until something assigns them. Any map
   * or inject call that reads one first will pass a null provider or fail on get().
   */
  private Provider<ActivitiesBuilder_BindAbstractMainActivity.AbstractMainActivitySubcomponent.Builder>
      abstractMainActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindActivityEditPhotos.ActivityEditPhotosSubcomponent.Builder> activityEditPhotosSubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindBlackListActivity.BlackListActivitySubcomponent.Builder> blackListActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindCallActivity.CallActivitySubcomponent.Builder> callActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindChatActivity.ChatActivitySubcomponent.Builder> chatActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindChatBaseActivity.ChatBaseActivitySubcomponent.Builder> chatBaseActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindClearActivity.ClearActivitySubcomponent.Builder> clearActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindCoinsActivity.CoinsActivitySubcomponent.Builder> coinsActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindCoinsOutActivity.CoinsOutActivitySubcomponent.Builder> coinsOutActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindCommercialActivity.CommercialActivitySubcomponent.Builder>
      commercialActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindComplainDialogActivity.ComplainDialogActivitySubcomponent.Builder>
      complainDialogActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindContactActivity.ContactActivitySubcomponent.Builder> contactActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindContactsActivity.ContactsActivitySubcomponent.Builder> contactsActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindCryptoPasswordActivity.CryptoPasswordActivitySubcomponent.Builder>
      cryptoPasswordActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindEditGalleryItemActivity.EditGalleryItemActivitySubcomponent.Builder>
      editGalleryItemActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindEditGroupActivity.EditGroupActivitySubcomponent.Builder> editGroupActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindEditProfileActivity.EditProfileActivitySubcomponent.Builder>
      editProfileActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindGalleryPagerActivity.GalleryPagerActivitySubcomponent.Builder>
      galleryPagerActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindGoogleMapActivity.GoogleMapActivitySubcomponent.Builder>
      googleMapActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindGroupActivity.GroupActivitySubcomponent.Builder> groupActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindImageViewActivity.ImageViewActivitySubcomponent.Builder>
      imageViewActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindMainActivity.MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindMessageCryptoPasswordActivity.MessageCryptoPasswordActivitySubcomponent.Builder>
      messageCryptoPasswordActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindMessageDialogActivity.MessageDialogActivitySubcomponent.Builder>
      messageDialogActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindMyFcmListenerService.MyFcmListenerServiceSubcomponent.Builder>
      myFcmListenerServiceSubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindPhotoToTopActivity.PhotoToTopActivitySubcomponent.Builder>
      photoToTopActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindProfileActivity.ProfileActivitySubcomponent.Builder> profileActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindRegistrationActivity.RegistrationActivitySubcomponent.Builder>
      registrationActivitySubcomponentBuilderProvider;

  /**
   * Only the CoinsOutActivity injection reads this, once per inject call.
   */
  private Provider<KotlinViewModelFactory> kotlinViewModelFactoryProvider;

  /**
   * Scope for one CommercialActivity. The fragment bindings for ReferralFragment,
   * ReferralRegistration and ChatFragment exist only here, so those fragments can be injected only
   * while they are hosted under this activity's injector.
   */
  private final class CommercialActivitySubcomponentImpl
      implements ActivitiesBuilder_BindCommercialActivity.CommercialActivitySubcomponent {
    private CommercialActivitySubcomponentImpl(CommercialActivity activity) {
      // This must run before any inject call, because the map below reads the three fragment
      // builder providers that initialize assigns.
      initialize(activity);
    }

    /**
     * The dispatcher matches keys by exact class, so a subclass of a listed type is not found and
     * injecting it fails. Activities and services share the map with the fragments, but only
     * fragment keys are reachable through the Fragment-typed dispatcher.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      // The size hint of 44 equals the number of put calls below, so keep it in step when adding
      // or removing an entry. The raw Provider casts are needed because Java generics are
      // invariant: a Provider of a specific builder is not a Provider of AndroidInjector.Factory
      // even though the builder is one.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(44)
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
          .put(ReferralFragment.class, (Provider) referralFragmentSubcomponentBuilderProvider)
          .put(ReferralRegistration.class, (Provider) referralRegistrationSubcomponentBuilderProvider)
          .put(ChatFragment.class, (Provider) chatFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * Each call builds a fresh map and dispatcher, and nothing here caches them. The empty map
     * means no bindings are looked up by class-name string.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    private void initialize(CommercialActivity activity) {
      // Every get() returns a new builder. A builder keeps the instance it was seeded with, so
      // sharing one builder would let one fragment's seed carry over into the next build.
      referralFragmentSubcomponentBuilderProvider = new Provider<CommercialActivityModule_BindReferralFragment.ReferralFragmentSubcomponent.Builder>() {
        @Override
        public CommercialActivityModule_BindReferralFragment.ReferralFragmentSubcomponent.Builder get() {
          return new CAM_BRF_ReferralFragmentSubcomponentBuilder();
        }
      };
      referralRegistrationSubcomponentBuilderProvider = new Provider<CommercialActivityModule_BindReferralRegistration.ReferralRegistrationSubcomponent.Builder>() {
        @Override
        public CommercialActivityModule_BindReferralRegistration.ReferralRegistrationSubcomponent.Builder get() {
          return new CAM_BRR_ReferralRegistrationSubcomponentBuilder();
        }
      };
      chatFragmentSubcomponentBuilderProvider = new Provider<CommercialActivityModule_BindChatFragment.ChatFragmentSubcomponent.Builder>() {
        @Override
        public CommercialActivityModule_BindChatFragment.ChatFragmentSubcomponent.Builder get() {
          return new CAM_BCF_ChatFragmentSubcomponentBuilder();
        }
      };
    }

    @Override
    public void inject(CommercialActivity activity) {
      injectCommercialActivity(activity);
    }

    /**
     * The profile helper is fetched from its provider at inject time, not when the subcomponent is
     * built. The return value is ignored by inject.
     */
    private CommercialActivity injectCommercialActivity(CommercialActivity activity) {
      CommercialActivity_MembersInjector.injectProfileHelper(activity, provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider.get());
      // The activity receives its own fragment dispatcher. Fragments listed in the map above are
      // injected through it, not through the application-level map.
      CommercialActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(activity, getDispatchingAndroidInjectorOfFragment());
      return activity;
    }

    /**
     * This class is inner, not static, so it can reach the enclosing component's profile helper
     * provider. Its only work is setting that one member.
     */
    private final class CAM_BCF_ChatFragmentSubcomponentImpl
        implements CommercialActivityModule_BindChatFragment.ChatFragmentSubcomponent {
      private CAM_BCF_ChatFragmentSubcomponentImpl(ChatFragment fragment) {
      }

      @Override
      public void inject(ChatFragment fragment) {
        injectChatFragment(fragment);
      }

      /**
       * This sets only the profile helper. Any other injectable member of ChatFragment is not
       * handled here.
       */
      private ChatFragment injectChatFragment(ChatFragment fragment) {
        ChatFragment_MembersInjector.injectProfileHelper(fragment, provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider.get());
        return fragment;
      }
    }

    /**
     * One-use builder: seed it with the fragment, then call build.
     */
    private final class CAM_BCF_ChatFragmentSubcomponentBuilder
        extends CommercialActivityModule_BindChatFragment.ChatFragmentSubcomponent.Builder {
      private ChatFragment seedInstance;

      @Override
      public void seedInstance(ChatFragment fragment) {
        // A null fragment is rejected at once with a NullPointerException rather than at build
        // time.
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }

      @Override
      public CommercialActivityModule_BindChatFragment.ChatFragmentSubcomponent build() {
        // Calling build without seedInstance first throws IllegalStateException, which names
        // ChatFragment.
        Preconditions.checkBuilderRequirement(seedInstance, ChatFragment.class);
        return new CAM_BCF_ChatFragmentSubcomponentImpl(seedInstance);
      }

    }

    /**
     * Same shape as the ChatFragment pair. Only the profile helper is injected.
     */
    private final class CAM_BRR_ReferralRegistrationSubcomponentImpl
        implements CommercialActivityModule_BindReferralRegistration.ReferralRegistrationSubcomponent {
      private CAM_BRR_ReferralRegistrationSubcomponentImpl(ReferralRegistration registration) {
      }

      @Override
      public void inject(ReferralRegistration registration) {
        injectReferralRegistration(registration);
      }

      private ReferralRegistration injectReferralRegistration(ReferralRegistration registration) {
        ReferralRegistration_MembersInjector.injectProfileHelper(registration, provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider.get());
        return registration;
      }
    }

    /**
     * One-use builder for ReferralRegistration. The seed must be set before build.
     */
    private final class CAM_BRR_ReferralRegistrationSubcomponentBuilder
        extends CommercialActivityModule_BindReferralRegistration.ReferralRegistrationSubcomponent.Builder {
      private ReferralRegistration seedInstance;

      @Override
      public void seedInstance(ReferralRegistration registration) {
        // A null seed fails here, so build never sees a null that was explicitly passed in.
        this.seedInstance = Preconditions.checkNotNull(registration);
      }

      @Override
      public CommercialActivityModule_BindReferralRegistration.ReferralRegistrationSubcomponent build() {
        // An unseeded builder throws IllegalStateException, which names ReferralRegistration.
        Preconditions.checkBuilderRequirement(seedInstance, ReferralRegistration.class);
        return new CAM_BRR_ReferralRegistrationSubcomponentImpl(seedInstance);
      }

    }

    /**
     * Same shape as the other fragment subcomponents. Only the profile helper is injected.
     */
    private final class CAM_BRF_ReferralFragmentSubcomponentImpl
        implements CommercialActivityModule_BindReferralFragment.ReferralFragmentSubcomponent {
      private CAM_BRF_ReferralFragmentSubcomponentImpl(ReferralFragment fragment) {
      }

      @Override
      public void inject(ReferralFragment fragment) {
        injectReferralFragment(fragment);
      }

      private ReferralFragment injectReferralFragment(ReferralFragment fragment) {
        ReferralFragment_MembersInjector.injectProfileHelper(fragment, provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider.get());
        return fragment;
      }
    }

    /**
     * One-use builder for ReferralFragment. A new one comes from the provider on every request.
     */
    private final class CAM_BRF_ReferralFragmentSubcomponentBuilder
        extends CommercialActivityModule_BindReferralFragment.ReferralFragmentSubcomponent.Builder {
      private ReferralFragment seedInstance;

      @Override
      public void seedInstance(ReferralFragment fragment) {
        // Rejects null immediately.
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }

      @Override
      public CommercialActivityModule_BindReferralFragment.ReferralFragmentSubcomponent build() {
        // An unseeded builder throws IllegalStateException, which names ReferralFragment.
        Preconditions.checkBuilderRequirement(seedInstance, ReferralFragment.class);
        return new CAM_BRF_ReferralFragmentSubcomponentImpl(seedInstance);
      }

    }
  }

  /**
   * Builder for the CommercialActivity scope. Building it runs initialize, so the three fragment
   * builder providers are assigned before any injection.
   */
  private final class CommercialActivitySubcomponentBuilder
      extends ActivitiesBuilder_BindCommercialActivity.CommercialActivitySubcomponent.Builder {
    private CommercialActivity seedInstance;

    @Override
    public void seedInstance(CommercialActivity activity) {
      // A null activity is rejected here with a NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(activity);
    }

    @Override
    public ActivitiesBuilder_BindCommercialActivity.CommercialActivitySubcomponent build() {
      // Calling build before seedInstance throws IllegalStateException, which names
      // CommercialActivity.
      Preconditions.checkBuilderRequirement(seedInstance, CommercialActivity.class);
      return new CommercialActivitySubcomponentImpl(seedInstance);
    }

  }

  /**
   * CoinsOutActivity gets only a view model factory and has no fragment dispatcher. Fragments
   * inside it cannot be injected through this scope.
   */
  private final class CoinsOutActivitySubcomponentImpl
      implements ActivitiesBuilder_BindCoinsOutActivity.CoinsOutActivitySubcomponent {
    private CoinsOutActivitySubcomponentImpl(CoinsOutActivity activity) {
    }

    @Override
    public void inject(CoinsOutActivity activity) {
      injectCoinsOutActivity(activity);
    }

    private CoinsOutActivity injectCoinsOutActivity(CoinsOutActivity activity) {
      // The factory is taken from the provider on each inject call. kotlinViewModelFactoryProvider
      // must be assigned before the first CoinsOutActivity is injected.
      CoinsOutActivity_MembersInjector.injectViewModelFactory(activity, kotlinViewModelFactoryProvider.get());
      return activity;
    }
  }
}
