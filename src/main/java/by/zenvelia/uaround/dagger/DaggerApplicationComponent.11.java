package by.zenvelia.uaround.dagger;

import androidx.fragment.app.Fragment;
import by.zenvelia.uaround.db.profile.ProfileHelper;
import by.zenvelia.uaround.services.UarConnectionService;
import by.zenvelia.uaround.services.push.MyFcmListenerService;
import by.zenvelia.uaround.ui.activity.ActivityEditPhotos;
import by.zenvelia.uaround.ui.activity.ActivityEditPhotos_MembersInjector;
import by.zenvelia.uaround.ui.activity.BlackListActivity;
import by.zenvelia.uaround.ui.activity.BlackListActivity_MembersInjector;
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
import by.zenvelia.uaround.ui.activity.call.CallActivity_MembersInjector;
import by.zenvelia.uaround.ui.fragment.EditProfileFragment;
import by.zenvelia.uaround.ui.fragment.EditProfileFragment_MembersInjector;
import by.zenvelia.uaround.ui.fragment.RegistrationEditProfileFragment;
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
 * Holds one subcomponent-builder provider per injectable activity or service type. Each type's
 * builder creates a subcomponent that fills only that type's injected members.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Read by every fragment injector map built below, so it must be assigned before any such map is
   * built.
   */
  private Provider<ActivitiesBuilder_BindAbstractMainActivity.AbstractMainActivitySubcomponent.Builder>
      abstractMainActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindActivityEditPhotos.ActivityEditPhotosSubcomponent.Builder>
      activityEditPhotosSubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindBlackListActivity.BlackListActivitySubcomponent.Builder>
      blackListActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindCallActivity.CallActivitySubcomponent.Builder>
      callActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindChatActivity.ChatActivitySubcomponent.Builder>
      chatActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindChatBaseActivity.ChatBaseActivitySubcomponent.Builder>
      chatBaseActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindClearActivity.ClearActivitySubcomponent.Builder>
      clearActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindCoinsActivity.CoinsActivitySubcomponent.Builder>
      coinsActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindCoinsOutActivity.CoinsOutActivitySubcomponent.Builder>
      coinsOutActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindCommercialActivity.CommercialActivitySubcomponent.Builder>
      commercialActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindComplainDialogActivity.ComplainDialogActivitySubcomponent.Builder>
      complainDialogActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindContactActivity.ContactActivitySubcomponent.Builder>
      contactActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindContactsActivity.ContactsActivitySubcomponent.Builder>
      contactsActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindCryptoPasswordActivity.CryptoPasswordActivitySubcomponent.Builder>
      cryptoPasswordActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindEditGalleryItemActivity.EditGalleryItemActivitySubcomponent.Builder>
      editGalleryItemActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindEditGroupActivity.EditGroupActivitySubcomponent.Builder>
      editGroupActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindEditProfileActivity.EditProfileActivitySubcomponent.Builder>
      editProfileActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindGalleryPagerActivity.GalleryPagerActivitySubcomponent.Builder>
      galleryPagerActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindGoogleMapActivity.GoogleMapActivitySubcomponent.Builder>
      googleMapActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindGroupActivity.GroupActivitySubcomponent.Builder>
      groupActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindImageViewActivity.ImageViewActivitySubcomponent.Builder>
      imageViewActivitySubcomponentBuilderProvider;

  /**
   * Shared by every subcomponent that injects a view-model factory: BlackListActivity,
   * ActivityEditPhotos and both profile fragments.
   */
  private Provider<KotlinViewModelFactory> kotlinViewModelFactoryProvider;

  private Provider<ActivitiesBuilder_BindMainActivity.MainActivitySubcomponent.Builder>
      mainActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindMessageCryptoPasswordActivity.MessageCryptoPasswordActivitySubcomponent.Builder>
      messageCryptoPasswordActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindMessageDialogActivity.MessageDialogActivitySubcomponent.Builder>
      messageDialogActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindMyFcmListenerService.MyFcmListenerServiceSubcomponent.Builder>
      myFcmListenerServiceSubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindPhotoToTopActivity.PhotoToTopActivitySubcomponent.Builder>
      photoToTopActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindProfileActivity.ProfileActivitySubcomponent.Builder>
      profileActivitySubcomponentBuilderProvider;

  /**
   * Supplies the profile helper that CallActivity injection requires. It is read on each
   * CallActivity injection.
   */
  private Provider<ProfileHelper> provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider;

  private final class CallActivitySubcomponentImpl implements ActivitiesBuilder_BindCallActivity.CallActivitySubcomponent {
    private CallActivitySubcomponentImpl(CallActivity activity) {

    }

    @Override
    public void inject(CallActivity activity) {
      injectCallActivity(activity);
    }

    private CallActivity injectCallActivity(CallActivity instance) {
      // get() runs on every injection, so each CallActivity injection requests the helper afresh.
      CallActivity_MembersInjector.injectProfileHelper(instance, provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider.get());
      return instance;
    }
  }

  /**
   * Must be seeded before build(). A builder seeded twice keeps only the last activity.
   */
  private final class CallActivitySubcomponentBuilder extends ActivitiesBuilder_BindCallActivity.CallActivitySubcomponent.Builder {
    private CallActivity seedInstance;

    @Override
    public void seedInstance(CallActivity activity) {
      // Rejects a null activity when seeding, so build() can only fail when seeding never
      // happened.
      this.seedInstance = Preconditions.checkNotNull(activity);
    }

    @Override
    public ActivitiesBuilder_BindCallActivity.CallActivitySubcomponent build() {
      // Guards the case where build() runs before seedInstance(). That is a caller ordering error,
      // so it is reported as an IllegalStateException rather than a null-pointer failure later on.
      if (seedInstance == null) {
        throw new IllegalStateException(CallActivity.class.getCanonicalName() + " must be set");
      }
      return new CallActivitySubcomponentImpl(seedInstance);
    }
  }

  private final class BlackListActivitySubcomponentImpl implements ActivitiesBuilder_BindBlackListActivity.BlackListActivitySubcomponent {
    private BlackListActivitySubcomponentImpl(BlackListActivity activity) {

    }

    @Override
    public void inject(BlackListActivity activity) {
      injectBlackListActivity(activity);
    }

    private BlackListActivity injectBlackListActivity(BlackListActivity instance) {
      // The factory is fetched at injection time, not at construction, so the provider only has to
      // be set before inject() runs.
      BlackListActivity_MembersInjector.injectViewModelFactory(instance, kotlinViewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class BlackListActivitySubcomponentBuilder extends ActivitiesBuilder_BindBlackListActivity.BlackListActivitySubcomponent.Builder {
    private BlackListActivity seedInstance;

    @Override
    public void seedInstance(BlackListActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }

    @Override
    public ActivitiesBuilder_BindBlackListActivity.BlackListActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(BlackListActivity.class.getCanonicalName() + " must be set");
      }
      return new BlackListActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Covers ActivityEditPhotos and also owns the injectors for the two profile fragments hosted in
   * that activity. The fragment subcomponents are inner classes, so they read the outer
   * component's view-model factory provider.
   */
  private final class ActivityEditPhotosSubcomponentImpl implements ActivitiesBuilder_BindActivityEditPhotos.ActivityEditPhotosSubcomponent {
    private Provider<ActivityEditPhotosModule_BindEditProfileFragment.EditProfileFragmentSubcomponent.Builder>
        editProfileFragmentSubcomponentBuilderProvider;

    private Provider<ActivityEditPhotosModule_BindRegistrationEditProfileFragment.RegistrationEditProfileFragmentSubcomponent.Builder>
        registrationEditProfileFragmentSubcomponentBuilderProvider;

    /**
     * initialize() must finish before any inject() call. The fragment map reads the two providers
     * it assigns, and without them those entries would hold null.
     */
    private ActivityEditPhotosSubcomponentImpl(ActivityEditPhotos photos) {
      initialize(photos);
    }

    /**
     * Builds 43 class keys. 41 map to the outer component's activity and service builders, and 2
     * map to this subcomponent's fragment builders. A fragment whose class is not a key here has
     * no factory in the dispatching injector.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf(
        ) {
      // The raw Provider casts are needed because generics are invariant. A Provider of one
      // concrete Builder type is not a Provider<AndroidInjector.Factory<?>>. When a key is added,
      // also update the capacity argument, which should match the entry count.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(43).put(AbstractMainActivity.class, (Provider) abstractMainActivitySubcomponentBuilderProvider).put(ActivityEditPhotos.class, (Provider) activityEditPhotosSubcomponentBuilderProvider).put(BlackListActivity.class, (Provider) blackListActivitySubcomponentBuilderProvider).put(CallActivity.class, (Provider) callActivitySubcomponentBuilderProvider).put(ChatActivity.class, (Provider) chatActivitySubcomponentBuilderProvider).put(ChatBaseActivity.class, (Provider) chatBaseActivitySubcomponentBuilderProvider).put(ClearActivity.class, (Provider) clearActivitySubcomponentBuilderProvider).put(CoinsActivity.class, (Provider) coinsActivitySubcomponentBuilderProvider).put(CoinsOutActivity.class, (Provider) coinsOutActivitySubcomponentBuilderProvider).put(CommercialActivity.class, (Provider) commercialActivitySubcomponentBuilderProvider).put(ContactActivity.class, (Provider) contactActivitySubcomponentBuilderProvider).put(ContactsActivity.class, (Provider) contactsActivitySubcomponentBuilderProvider).put(CryptoPasswordActivity.class, (Provider) cryptoPasswordActivitySubcomponentBuilderProvider).put(EditGalleryItemActivity.class, (Provider) editGalleryItemActivitySubcomponentBuilderProvider).put(EditGroupActivity.class, (Provider) editGroupActivitySubcomponentBuilderProvider).put(EditProfileActivity.class, (Provider) editProfileActivitySubcomponentBuilderProvider).put(GalleryPagerActivity.class, (Provider) galleryPagerActivitySubcomponentBuilderProvider).put(GoogleMapActivity.class, (Provider) googleMapActivitySubcomponentBuilderProvider).put(GroupActivity.class, (Provider) groupActivitySubcomponentBuilderProvider).put(ImageViewActivity.class, (Provider) imageViewActivitySubcomponentBuilderProvider).put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider).put(MessageCryptoPasswordActivity.class, (Provider) messageCryptoPasswordActivitySubcomponentBuilderProvider).put(MessageDialogActivity.class, (Provider) messageDialogActivitySubcomponentBuilderProvider).put(ComplainDialogActivity.class, (Provider) complainDialogActivitySubcomponentBuilderProvider).put(PhotoToTopActivity.class, (Provider) photoToTopActivitySubcomponentBuilderProvider).put(ProfileActivity.class, (Provider) profileActivitySubcomponentBuilderProvider).put(RegistrationActivity.class, (Provider) registrationActivitySubcomponentBuilderProvider).put(RegistrationStart.class, (Provider) registrationStartSubcomponentBuilderProvider).put(SearchSetupActivity.class, (Provider) searchSetupActivitySubcomponentBuilderProvider).put(SettingsAboutActivity.class, (Provider) settingsAboutActivitySubcomponentBuilderProvider).put(SettingsSoundActivity.class, (Provider) settingsSoundActivitySubcomponentBuilderProvider).put(ShareActivity.class, (Provider) shareActivitySubcomponentBuilderProvider).put(SplashActivity.class, (Provider) splashActivitySubcomponentBuilderProvider).put(StickerActivity.class, (Provider) stickerActivitySubcomponentBuilderProvider).put(TransferActivity.class, (Provider) transferActivitySubcomponentBuilderProvider).put(UpAnketActivity.class, (Provider) upAnketActivitySubcomponentBuilderProvider).put(UpGroupActivity.class, (Provider) upGroupActivitySubcomponentBuilderProvider).put(VideoActivity.class, (Provider) videoActivitySubcomponentBuilderProvider).put(WallpapersLibraryActivity.class, (Provider) wallpapersLibraryActivitySubcomponentBuilderProvider).put(MyFcmListenerService.class, (Provider) myFcmListenerServiceSubcomponentBuilderProvider).put(UarConnectionService.class, (Provider) uarConnectionServiceSubcomponentBuilderProvider).put(EditProfileFragment.class, (Provider) editProfileFragmentSubcomponentBuilderProvider).put(RegistrationEditProfileFragment.class, (Provider) registrationEditProfileFragmentSubcomponentBuilderProvider).build();
    }

    /**
     * A new map and injector are built on every call, so each ActivityEditPhotos injection gets
     * its own dispatcher.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      // The string-keyed map is empty, so lookups can only match by class key.
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Anonymous providers return a new builder on each get(). A builder's seed is therefore never
     * shared between two fragment injections.
     */
    private void initialize(final ActivityEditPhotos photos) {
      this.editProfileFragmentSubcomponentBuilderProvider = new Provider<ActivityEditPhotosModule_BindEditProfileFragment.EditProfileFragmentSubcomponent.Builder>() {
        @Override
        public ActivityEditPhotosModule_BindEditProfileFragment.EditProfileFragmentSubcomponent.Builder get() {
          return new AEPM_BEPF_EditProfileFragmentSubcomponentBuilder();
        }
      };
      this.registrationEditProfileFragmentSubcomponentBuilderProvider = new Provider<ActivityEditPhotosModule_BindRegistrationEditProfileFragment.RegistrationEditProfileFragmentSubcomponent.Builder>() {
        @Override
        public ActivityEditPhotosModule_BindRegistrationEditProfileFragment.RegistrationEditProfileFragmentSubcomponent.Builder get() {
          return new AEPM_BREPF_RegistrationEditProfileFragmentSubcomponentBuilder();
        }
      };
    }

    @Override
    public void inject(ActivityEditPhotos photos) {
      injectActivityEditPhotos(photos);
    }

    private ActivityEditPhotos injectActivityEditPhotos(ActivityEditPhotos instance) {
      // The activity receives the fragment dispatcher here, and its fragments are injected through
      // that dispatcher, not through the outer component.
      ActivityEditPhotos_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      ActivityEditPhotos_MembersInjector.injectViewModelFactory(instance, kotlinViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Per-injection builder for EditProfileFragment. It follows the same seed-then-build rule as
     * the activity builders: a null seed is rejected and an unseeded build() throws.
     */
    private final class AEPM_BEPF_EditProfileFragmentSubcomponentBuilder extends ActivityEditPhotosModule_BindEditProfileFragment.EditProfileFragmentSubcomponent.Builder {
      private EditProfileFragment seedInstance;

      @Override
      public void seedInstance(EditProfileFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }

      @Override
      public ActivityEditPhotosModule_BindEditProfileFragment.EditProfileFragmentSubcomponent build(
          ) {
        // Reached only when build() runs without seedInstance(). seedInstance() has already
        // refused null.
        if (seedInstance == null) {
          throw new IllegalStateException(EditProfileFragment.class.getCanonicalName() + " must be set");
        }
        return new AEPM_BEPF_EditProfileFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class AEPM_BEPF_EditProfileFragmentSubcomponentImpl implements ActivityEditPhotosModule_BindEditProfileFragment.EditProfileFragmentSubcomponent {
      private AEPM_BEPF_EditProfileFragmentSubcomponentImpl(EditProfileFragment fragment) {

      }

      @Override
      public void inject(EditProfileFragment fragment) {
        injectEditProfileFragment(fragment);
      }

      /**
       * Only the view-model factory is injected, and it comes from the outer component.
       */
      private EditProfileFragment injectEditProfileFragment(EditProfileFragment instance) {
        EditProfileFragment_MembersInjector.injectViewModelFactory(instance, kotlinViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Per-injection builder for RegistrationEditProfileFragment. A null seed is rejected, and
     * build() throws when no seed was given.
     */
    private final class AEPM_BREPF_RegistrationEditProfileFragmentSubcomponentBuilder extends ActivityEditPhotosModule_BindRegistrationEditProfileFragment.RegistrationEditProfileFragmentSubcomponent.Builder {
      private RegistrationEditProfileFragment seedInstance;

      @Override
      public void seedInstance(RegistrationEditProfileFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }

      @Override
      public ActivityEditPhotosModule_BindRegistrationEditProfileFragment.RegistrationEditProfileFragmentSubcomponent build(
          ) {
        if (seedInstance == null) {
          throw new IllegalStateException(RegistrationEditProfileFragment.class.getCanonicalName() + " must be set");
        }
        return new AEPM_BREPF_RegistrationEditProfileFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class AEPM_BREPF_RegistrationEditProfileFragmentSubcomponentImpl implements ActivityEditPhotosModule_BindRegistrationEditProfileFragment.RegistrationEditProfileFragmentSubcomponent {
      private AEPM_BREPF_RegistrationEditProfileFragmentSubcomponentImpl(
          RegistrationEditProfileFragment fragment) {

      }

      @Override
      public void inject(RegistrationEditProfileFragment fragment) {
        injectRegistrationEditProfileFragment(fragment);
      }

      /**
       * This reuses EditProfileFragment's member injector, so it must receive a
       * RegistrationEditProfileFragment it accepts. Both fragments end up with the same view-model
       * factory field filled.
       */
      private RegistrationEditProfileFragment injectRegistrationEditProfileFragment(
          RegistrationEditProfileFragment instance) {
        EditProfileFragment_MembersInjector.injectViewModelFactory(instance, kotlinViewModelFactoryProvider.get());
        return instance;
      }
    }
  }
}
