package by.zenvelia.uaround.dagger;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import by.zenvelia.uaround.db.profile.ProfileHelper;
import by.zenvelia.uaround.services.UarConnectionService;
import by.zenvelia.uaround.services.push.MyFcmListenerService;
import by.zenvelia.uaround.ui.activity.ActivityEditPhotos;
import by.zenvelia.uaround.ui.activity.BlackListActivity;
import by.zenvelia.uaround.ui.activity.ChatActivity;
import by.zenvelia.uaround.ui.activity.ClearActivity;
import by.zenvelia.uaround.ui.activity.CoinsActivity;
import by.zenvelia.uaround.ui.activity.CoinsOutActivity;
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
import by.zenvelia.uaround.ui.activity.MainActivity_MembersInjector;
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
import by.zenvelia.uaround.ui.activity.abstr.AbstractMainActivity_MembersInjector;
import by.zenvelia.uaround.ui.activity.abstr.ChatBaseActivity;
import by.zenvelia.uaround.ui.activity.call.CallActivity;
import by.zenvelia.uaround.ui.fragment.ChatFragment;
import by.zenvelia.uaround.ui.fragment.ChatFragment_MembersInjector;
import by.zenvelia.uaround.ui.fragment.EditProfileFragment;
import by.zenvelia.uaround.ui.fragment.FragmentCoins;
import by.zenvelia.uaround.ui.fragment.FragmentContacts;
import by.zenvelia.uaround.ui.fragment.ReferralFragment;
import by.zenvelia.uaround.ui.fragment.ReferralRegistration;
import by.zenvelia.uaround.ui.fragment.RegistrationEditProfileFragment;
import by.zenvelia.uaround.ui.fragment.RegistrationStart;
import by.zenvelia.uaround.ui.fragment.RelationshipFragment;
import by.zenvelia.uaround.ui.fragment.SettingsFragment;
import by.zenvelia.uaround.ui.fragment.WhoNearFragment;
import by.zenvelia.uaround.ui.fragment.group.GroupFragment;
import by.zenvelia.uaround.ui.fragment.group.GroupMineFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root component that owns one provider of subcomponent builders per activity or service. The
 * nested subcomponent classes are inner (non-static) classes so they can read these providers
 * through DaggerApplicationComponent.this.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * These provider fields are not final because they are assigned after construction. They are
   * read when a map of class to builder is built, so they must be set before any injection runs,
   * or the map would hold null providers.
   */
  private Provider<ActivitiesBuilder_BindMainActivity.MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindChatActivity.ChatActivitySubcomponent.Builder> chatActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindProfileActivity.ProfileActivitySubcomponent.Builder> profileActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindClearActivity.ClearActivitySubcomponent.Builder> clearActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindEditProfileActivity.EditProfileActivitySubcomponent.Builder> editProfileActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindCryptoPasswordActivity.CryptoPasswordActivitySubcomponent.Builder> cryptoPasswordActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindMessageCryptoPasswordActivity.MessageCryptoPasswordActivitySubcomponent.Builder> messageCryptoPasswordActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindMessageDialogActivity.MessageDialogActivitySubcomponent.Builder> messageDialogActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindGroupActivity.GroupActivitySubcomponent.Builder> groupActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindAbstractMainActivity.AbstractMainActivitySubcomponent.Builder> abstractMainActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindChatBaseActivity.ChatBaseActivitySubcomponent.Builder> chatBaseActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindCallActivity.CallActivitySubcomponent.Builder> callActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindEditGalleryItemActivity.EditGalleryItemActivitySubcomponent.Builder> editGalleryItemActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindComplainDialogActivity.ComplainDialogActivitySubcomponent.Builder> complainDialogActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindEditGroupActivity.EditGroupActivitySubcomponent.Builder> editGroupActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindCommercialActivity.CommercialActivitySubcomponent.Builder> commercialActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindBlackListActivity.BlackListActivitySubcomponent.Builder> blackListActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindImageViewActivity.ImageViewActivitySubcomponent.Builder> imageViewActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindGoogleMapActivity.GoogleMapActivitySubcomponent.Builder> googleMapActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindRegistrationActivity.RegistrationActivitySubcomponent.Builder> registrationActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindMyFcmListenerService.MyFcmListenerServiceSubcomponent.Builder> myFcmListenerServiceSubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindContactsActivity.ContactsActivitySubcomponent.Builder> contactsActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindContactActivity.ContactActivitySubcomponent.Builder> contactActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindGalleryPagerActivity.GalleryPagerActivitySubcomponent.Builder> galleryPagerActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindCoinsOutActivity.CoinsOutActivitySubcomponent.Builder> coinsOutActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindCoinsActivity.CoinsActivitySubcomponent.Builder> coinsActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindActivityEditPhotos.ActivityEditPhotosSubcomponent.Builder> activityEditPhotosSubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindPhotoToTopActivity.PhotoToTopActivitySubcomponent.Builder> photoToTopActivitySubcomponentBuilderProvider;

  /**
   * Supplies the factory that injectMainActivity passes to MainActivity as its
   * ViewModelProvider.Factory.
   */
  private Provider<KotlinViewModelFactory> kotlinViewModelFactoryProvider;

  /**
   * Subcomponent for one MainActivity. It holds the fragment builder providers, so fragments
   * hosted by MainActivity are injected from this subcomponent, below the application-level
   * bindings.
   */
  private final class MainActivitySubcomponentImpl implements ActivitiesBuilder_BindMainActivity.MainActivitySubcomponent {

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // The capacity of 53 is the entry count: 41 activity and service entries taken from the
      // enclosing component plus the 12 fragment providers created in initialize. Adding or
      // removing a put without changing this number only affects presizing. Keys are exact
      // classes, so a subclass of a listed type does not match its parent's entry. The raw
      // (Provider) casts erase each builder type so it fits Provider<AndroidInjector.Factory<?>>.
      // Each value is therefore only checked as a factory when the dispatcher actually uses it.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(53).put(AbstractMainActivity.class, (Provider) DaggerApplicationComponent.this.abstractMainActivitySubcomponentBuilderProvider).put(ActivityEditPhotos.class, (Provider) DaggerApplicationComponent.this.activityEditPhotosSubcomponentBuilderProvider).put(BlackListActivity.class, (Provider) DaggerApplicationComponent.this.blackListActivitySubcomponentBuilderProvider).put(CallActivity.class, (Provider) DaggerApplicationComponent.this.callActivitySubcomponentBuilderProvider).put(ChatActivity.class, (Provider) DaggerApplicationComponent.this.chatActivitySubcomponentBuilderProvider).put(ChatBaseActivity.class, (Provider) DaggerApplicationComponent.this.chatBaseActivitySubcomponentBuilderProvider).put(ClearActivity.class, (Provider) DaggerApplicationComponent.this.clearActivitySubcomponentBuilderProvider).put(CoinsActivity.class, (Provider) DaggerApplicationComponent.this.coinsActivitySubcomponentBuilderProvider).put(CoinsOutActivity.class, (Provider) DaggerApplicationComponent.this.coinsOutActivitySubcomponentBuilderProvider).put(CommercialActivity.class, (Provider) DaggerApplicationComponent.this.commercialActivitySubcomponentBuilderProvider).put(ContactActivity.class, (Provider) DaggerApplicationComponent.this.contactActivitySubcomponentBuilderProvider).put(ContactsActivity.class, (Provider) DaggerApplicationComponent.this.contactsActivitySubcomponentBuilderProvider).put(CryptoPasswordActivity.class, (Provider) DaggerApplicationComponent.this.cryptoPasswordActivitySubcomponentBuilderProvider).put(EditGalleryItemActivity.class, (Provider) DaggerApplicationComponent.this.editGalleryItemActivitySubcomponentBuilderProvider).put(EditGroupActivity.class, (Provider) DaggerApplicationComponent.this.editGroupActivitySubcomponentBuilderProvider).put(EditProfileActivity.class, (Provider) DaggerApplicationComponent.this.editProfileActivitySubcomponentBuilderProvider).put(GalleryPagerActivity.class, (Provider) DaggerApplicationComponent.this.galleryPagerActivitySubcomponentBuilderProvider).put(GoogleMapActivity.class, (Provider) DaggerApplicationComponent.this.googleMapActivitySubcomponentBuilderProvider).put(GroupActivity.class, (Provider) DaggerApplicationComponent.this.groupActivitySubcomponentBuilderProvider).put(ImageViewActivity.class, (Provider) DaggerApplicationComponent.this.imageViewActivitySubcomponentBuilderProvider).put(MainActivity.class, (Provider) DaggerApplicationComponent.this.mainActivitySubcomponentBuilderProvider).put(MessageCryptoPasswordActivity.class, (Provider) DaggerApplicationComponent.this.messageCryptoPasswordActivitySubcomponentBuilderProvider).put(MessageDialogActivity.class, (Provider) DaggerApplicationComponent.this.messageDialogActivitySubcomponentBuilderProvider).put(ComplainDialogActivity.class, (Provider) DaggerApplicationComponent.this.complainDialogActivitySubcomponentBuilderProvider).put(PhotoToTopActivity.class, (Provider) DaggerApplicationComponent.this.photoToTopActivitySubcomponentBuilderProvider).put(ProfileActivity.class, (Provider) DaggerApplicationComponent.this.profileActivitySubcomponentBuilderProvider).put(RegistrationActivity.class, (Provider) DaggerApplicationComponent.this.registrationActivitySubcomponentBuilderProvider).put(RegistrationStart.class, (Provider) DaggerApplicationComponent.this.registrationStartSubcomponentBuilderProvider).put(SearchSetupActivity.class, (Provider) DaggerApplicationComponent.this.searchSetupActivitySubcomponentBuilderProvider).put(SettingsAboutActivity.class, (Provider) DaggerApplicationComponent.this.settingsAboutActivitySubcomponentBuilderProvider).put(SettingsSoundActivity.class, (Provider) DaggerApplicationComponent.this.settingsSoundActivitySubcomponentBuilderProvider).put(ShareActivity.class, (Provider) DaggerApplicationComponent.this.shareActivitySubcomponentBuilderProvider).put(SplashActivity.class, (Provider) DaggerApplicationComponent.this.splashActivitySubcomponentBuilderProvider).put(StickerActivity.class, (Provider) DaggerApplicationComponent.this.stickerActivitySubcomponentBuilderProvider).put(TransferActivity.class, (Provider) DaggerApplicationComponent.this.transferActivitySubcomponentBuilderProvider).put(UpAnketActivity.class, (Provider) DaggerApplicationComponent.this.upAnketActivitySubcomponentBuilderProvider).put(UpGroupActivity.class, (Provider) DaggerApplicationComponent.this.upGroupActivitySubcomponentBuilderProvider).put(VideoActivity.class, (Provider) DaggerApplicationComponent.this.videoActivitySubcomponentBuilderProvider).put(WallpapersLibraryActivity.class, (Provider) DaggerApplicationComponent.this.wallpapersLibraryActivitySubcomponentBuilderProvider).put(MyFcmListenerService.class, (Provider) DaggerApplicationComponent.this.myFcmListenerServiceSubcomponentBuilderProvider).put(UarConnectionService.class, (Provider) DaggerApplicationComponent.this.uarConnectionServiceSubcomponentBuilderProvider).put(EditProfileFragment.class, ((Provider) editProfileFragmentSubcomponentBuilderProvider)).put(WhoNearFragment.class, ((Provider) whoNearFragmentSubcomponentBuilderProvider)).put(RelationshipFragment.class, ((Provider) relationshipFragmentSubcomponentBuilderProvider)).put(RegistrationEditProfileFragment.class, ((Provider) registrationEditProfileFragmentSubcomponentBuilderProvider)).put(ReferralFragment.class, ((Provider) referralFragmentSubcomponentBuilderProvider)).put(ReferralRegistration.class, ((Provider) referralRegistrationSubcomponentBuilderProvider)).put(FragmentCoins.class, ((Provider) fragmentCoinsSubcomponentBuilderProvider)).put(GroupFragment.class, ((Provider) groupFragmentSubcomponentBuilderProvider)).put(GroupMineFragment.class, ((Provider) groupMineFragmentSubcomponentBuilderProvider)).put(SettingsFragment.class, ((Provider) settingsFragmentSubcomponentBuilderProvider)).put(FragmentContacts.class, ((Provider) fragmentContactsSubcomponentBuilderProvider)).put(ChatFragment.class, ((Provider) chatFragmentSubcomponentBuilderProvider)).build();
    }

    /**
     * Builds a new dispatcher, and a new map, each time it is called. injectMainActivity calls it
     * once per activity injection.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      // The string-keyed map is empty, so lookups resolve by class only. A fragment whose class is
      // not a key in the map above cannot be injected through this dispatcher.
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.<String, javax.inject.Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    // Sets up the providers of the fragment subcomponent builders hosted by MainActivity.
    private void initialize(MainActivity activity) {
      // Every provider below returns a new builder from each get() and caches nothing. Each
      // fragment injection therefore gets its own builder and subcomponent.
      editProfileFragmentSubcomponentBuilderProvider = new Provider<MainActivityModule_BindEditProfileFragment.EditProfileFragmentSubcomponent.Builder>() {
        @Override
        public MainActivityModule_BindEditProfileFragment.EditProfileFragmentSubcomponent.Builder get() {
          // Class names such as MAM_BEPF_... are used as they stand. They differ from their key
          // type's simple name, so match providers to builders by the declared Provider type.
          return new MAM_BEPF_EditProfileFragmentSubcomponentBuilder();
        }
      };
      // Same pattern as above: a fresh builder per call, keyed in the map by
      // WhoNearFragment.class.
      whoNearFragmentSubcomponentBuilderProvider = new Provider<MainActivityModule_BindWhoNearFragment.WhoNearFragmentSubcomponent.Builder>() {
        @Override
        public MainActivityModule_BindWhoNearFragment.WhoNearFragmentSubcomponent.Builder get() {
          return new WhoNearFragmentSubcomponentBuilder();
        }
      };
      relationshipFragmentSubcomponentBuilderProvider = new Provider<MainActivityModule_BindRelationshipFragment.RelationshipFragmentSubcomponent.Builder>() {
        @Override
        public MainActivityModule_BindRelationshipFragment.RelationshipFragmentSubcomponent.Builder get() {
          return new RelationshipFragmentSubcomponentBuilder();
        }
      };
      registrationEditProfileFragmentSubcomponentBuilderProvider = new Provider<MainActivityModule_BindRegistrationEditProfileFragment.RegistrationEditProfileFragmentSubcomponent.Builder>() {
        @Override
        public MainActivityModule_BindRegistrationEditProfileFragment.RegistrationEditProfileFragmentSubcomponent.Builder get() {
          return new MAM_BREPF_RegistrationEditProfileFragmentSubcomponentBuilder();
        }
      };
      referralFragmentSubcomponentBuilderProvider = new Provider<MainActivityModule_BindReferralFragment.ReferralFragmentSubcomponent.Builder>() {
        @Override
        public MainActivityModule_BindReferralFragment.ReferralFragmentSubcomponent.Builder get() {
          return new MAM_BRF_ReferralFragmentSubcomponentBuilder();
        }
      };
      referralRegistrationSubcomponentBuilderProvider = new Provider<MainActivityModule_BindReferralRegistration.ReferralRegistrationSubcomponent.Builder>() {
        @Override
        public MainActivityModule_BindReferralRegistration.ReferralRegistrationSubcomponent.Builder get() {
          return new MAM_BRR_ReferralRegistrationSubcomponentBuilder();
        }
      };
      // Both this builder and the FragmentContacts one start with MAM_BFC_. Tell them apart by the
      // suffix, not the prefix.
      fragmentCoinsSubcomponentBuilderProvider = new Provider<MainActivityModule_BindFragmentCoins.FragmentCoinsSubcomponent.Builder>() {
        @Override
        public MainActivityModule_BindFragmentCoins.FragmentCoinsSubcomponent.Builder get() {
          return new MAM_BFC_FragmentCoinsSubcomponentBuilder();
        }
      };
      groupFragmentSubcomponentBuilderProvider = new Provider<MainActivityModule_BindGroupFragment.GroupFragmentSubcomponent.Builder>() {
        @Override
        public MainActivityModule_BindGroupFragment.GroupFragmentSubcomponent.Builder get() {
          return new GroupFragmentSubcomponentBuilder();
        }
      };
      groupMineFragmentSubcomponentBuilderProvider = new Provider<MainActivityModule_BindGroupMineFragment.GroupMineFragmentSubcomponent.Builder>() {
        @Override
        public MainActivityModule_BindGroupMineFragment.GroupMineFragmentSubcomponent.Builder get() {
          return new GroupMineFragmentSubcomponentBuilder();
        }
      };
      settingsFragmentSubcomponentBuilderProvider = new Provider<MainActivityModule_BindSettingsFragment.SettingsFragmentSubcomponent.Builder>() {
        @Override
        public MainActivityModule_BindSettingsFragment.SettingsFragmentSubcomponent.Builder get() {
          return new SettingsFragmentSubcomponentBuilder();
        }
      };
      fragmentContactsSubcomponentBuilderProvider = new Provider<MainActivityModule_BindFragmentContacts.FragmentContactsSubcomponent.Builder>() {
        @Override
        public MainActivityModule_BindFragmentContacts.FragmentContactsSubcomponent.Builder get() {
          return new MAM_BFC_FragmentContactsSubcomponentBuilder();
        }
      };
      // ChatFragment's entry in the dispatcher map points here. The subcomponent it builds only
      // fills ProfileHelper.
      chatFragmentSubcomponentBuilderProvider = new Provider<MainActivityModule_BindChatFragment.ChatFragmentSubcomponent.Builder>() {
        @Override
        public MainActivityModule_BindChatFragment.ChatFragmentSubcomponent.Builder get() {
          return new MAM_BCF_ChatFragmentSubcomponentBuilder();
        }
      };
    }

    /**
     * Entry point called with the activity. It delegates to injectMainActivity and discards the
     * returned instance.
     */
    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * Fills three members in sequence and returns the same instance. The ProfileHelper goes
     * through AbstractMainActivity_MembersInjector because that member is declared on the
     * superclass. The other two go through MainActivity_MembersInjector.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      // The provider's value is cast to ProfileHelper. Whether repeated injections share one
      // helper depends on how that provider is bound, not on this call.
      AbstractMainActivity_MembersInjector.injectProfileHelper(instance, (ProfileHelper) DaggerApplicationComponent.this.provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider.get());
      // Hands the activity a dispatcher built from this subcomponent's map. Fragments attached to
      // this activity are looked up there by exact class.
      MainActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // The KotlinViewModelFactory instance is cast to ViewModelProvider.Factory. That cast fails
      // at runtime if the provider yields anything that does not implement that interface.
      MainActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) DaggerApplicationComponent.this.kotlinViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Subcomponent for a single ChatFragment. It is an inner class of the MainActivity
     * subcomponent, so it can reach both that subcomponent and the enclosing application
     * component.
     */
    private final class MAM_BCF_ChatFragmentSubcomponentImpl implements MainActivityModule_BindChatFragment.ChatFragmentSubcomponent {
      /**
       * The fragment passed here is not stored. The instance to fill arrives later through inject.
       */
      private MAM_BCF_ChatFragmentSubcomponentImpl(ChatFragment fragment) {
      }

      /**
       * Delegates to injectChatFragment and discards the returned instance.
       */
      @Override
      public void inject(ChatFragment fragment) {
        injectChatFragment(fragment);
      }

      /**
       * Only ProfileHelper is injected into ChatFragment. Any other injectable member would need
       * its own call here, or it stays unset.
       */
      private ChatFragment injectChatFragment(ChatFragment instance) {
        // Reads from the same application-level provider as MainActivity's ProfileHelper.
        ChatFragment_MembersInjector.injectProfileHelper(instance, (ProfileHelper) DaggerApplicationComponent.this.provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider.get());
        return instance;
      }
    }
  }
}
