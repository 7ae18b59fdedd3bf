package by.zenvelia.uaround.dagger;
import android.app.Application;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;
import by.zenvelia.uaround.db.prefs.AppPrefHelper;
import by.zenvelia.uaround.db.prefs.AppPrefHelper_Factory;
import by.zenvelia.uaround.db.profile.AppProfileHelper;
import by.zenvelia.uaround.db.profile.AppProfileHelper_Factory;
import by.zenvelia.uaround.repo.AppRepoHelper;
import by.zenvelia.uaround.repo.AppRepoHelper_Factory;
import by.zenvelia.uaround.task.AppNetHelper;
import by.zenvelia.uaround.task.AppNetHelper_Factory;
import by.zenvelia.uaround.wm.BlackListViewModel;
import by.zenvelia.uaround.wm.BlackListViewModel_Factory;
import by.zenvelia.uaround.wm.CoinsOutViewModel;
import by.zenvelia.uaround.wm.CoinsOutViewModel_Factory;
import by.zenvelia.uaround.wm.ContactsViewModel;
import by.zenvelia.uaround.wm.ContactsViewModel_Factory;
import by.zenvelia.uaround.wm.MainViewModel;
import by.zenvelia.uaround.wm.MainViewModel_Factory;
import by.zenvelia.uaround.wm.ProfileViewModel;
import by.zenvelia.uaround.wm.ProfileViewModel_Factory;
import by.zenvelia.uaround.wm.ShareViewModel;
import by.zenvelia.uaround.wm.ShareViewModel_Factory;
import by.zenvelia.uaround.wm.StickerViewModel;
import by.zenvelia.uaround.wm.StickerViewModel_Factory;
import by.zenvelia.uaround.wm.TransferViewModel;
import by.zenvelia.uaround.wm.TransferViewModel_Factory;
import by.zenvelia.uaround.workers.SaveProfileWorker;
import by.zenvelia.uaround.workers.SaveProfileWorker_Factory_Factory;
import by.zenvelia.uaround.workers.UploadAvatarWorker;
import by.zenvelia.uaround.workers.UploadAvatarWorker_Factory_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import java.util.Map;

import javax.inject.Provider;

/**
 * Builds the application-wide object graph. Every provider field is filled once in initialize and
 * read afterwards by the subcomponent builders and factories. A field read before initialize has
 * run is still null.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {

  /**
   * Builder providers for the per-activity and per-service subcomponents. Each is an anonymous
   * provider that returns a new builder on every get(), so two injections never share builder
   * state.
   */
  private Provider<ActivitiesBuilder_BindAbstractMainActivity.AbstractMainActivitySubcomponent.Builder>
      abstractMainActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindActivityEditPhotos.ActivityEditPhotosSubcomponent.Builder>
      activityEditPhotosSubcomponentBuilderProvider;

  private Provider<AppNetHelper> appNetHelperProvider;

  private Provider<AppPrefHelper> appPrefHelperProvider;

  private Provider<AppProfileHelper> appProfileHelperProvider;

  private Provider<AppRepoHelper> appRepoHelperProvider;

  private Provider<Application> applicationProvider;

  private Provider<ActivitiesBuilder_BindBlackListActivity.BlackListActivitySubcomponent.Builder> blackListActivitySubcomponentBuilderProvider;

  private Provider<BlackListViewModel> blackListViewModelProvider;

  private Provider<ActivitiesBuilder_BindCallActivity.CallActivitySubcomponent.Builder> callActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindChatActivity.ChatActivitySubcomponent.Builder> chatActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindChatBaseActivity.ChatBaseActivitySubcomponent.Builder> chatBaseActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindClearActivity.ClearActivitySubcomponent.Builder> clearActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindCoinsActivity.CoinsActivitySubcomponent.Builder> coinsActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindCoinsOutActivity.CoinsOutActivitySubcomponent.Builder> coinsOutActivitySubcomponentBuilderProvider;

  private Provider<CoinsOutViewModel> coinsOutViewModelProvider;

  private Provider<ActivitiesBuilder_BindCommercialActivity.CommercialActivitySubcomponent.Builder> commercialActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindComplainDialogActivity.ComplainDialogActivitySubcomponent.Builder> complainDialogActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindContactActivity.ContactActivitySubcomponent.Builder> contactActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindContactsActivity.ContactsActivitySubcomponent.Builder> contactsActivitySubcomponentBuilderProvider;

  private Provider<ContactsViewModel> contactsViewModelProvider;

  private Provider<ActivitiesBuilder_BindCryptoPasswordActivity.CryptoPasswordActivitySubcomponent.Builder> cryptoPasswordActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindEditGalleryItemActivity.EditGalleryItemActivitySubcomponent.Builder> editGalleryItemActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindEditGroupActivity.EditGroupActivitySubcomponent.Builder> editGroupActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindEditProfileActivity.EditProfileActivitySubcomponent.Builder> editProfileActivitySubcomponentBuilderProvider;

  /**
   * Not wrapped in DoubleCheck, so each get() builds a new UploadAvatarWorker.Factory.
   * factoryProvider2 works the same way for SaveProfileWorker.Factory.
   */
  private Provider<UploadAvatarWorker.Factory> factoryProvider;

  private Provider<SaveProfileWorker.Factory> factoryProvider2;

  private Provider<ActivitiesBuilder_BindGalleryPagerActivity.GalleryPagerActivitySubcomponent.Builder> galleryPagerActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindGoogleMapActivity.GoogleMapActivitySubcomponent.Builder> googleMapActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindGroupActivity.GroupActivitySubcomponent.Builder> groupActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesBuilder_BindImageViewActivity.ImageViewActivitySubcomponent.Builder> imageViewActivitySubcomponentBuilderProvider;

  private Provider<KotlinViewModelFactory> kotlinViewModelFactoryProvider;

  private Provider<ActivitiesBuilder_BindMainActivity.MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;

  private Provider<MainViewModel> mainViewModelProvider;

  /**
   * Map from worker class to the provider of its child factory. This is the map that
   * sampleWorkerFactoryProvider is built from.
   */
  private Provider<Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>>> mapOfClassOfAndProviderOfChildWorkerFactoryProvider;

  /**
   * Map from view model class to its provider. It backs kotlinViewModelFactoryProvider.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<ProfileViewModel> profileViewModelProvider;

  /**
   * Must run exactly once, before any provider is used. The assignments follow dependency order.
   * Each create(...) call keeps the provider object it is given, so a field passed in must already
   * hold its provider. A field assigned further down would be captured as null, not as the later
   * provider, and would fail on its first get().
   */
  private void initialize(final AndroidModule androidModuleParam, final Application applicationParam) {
    // These builder providers depend on nothing else in this method, so they come first and can be
    // reordered among themselves.
    this.abstractMainActivitySubcomponentBuilderProvider =
        new Provider<ActivitiesBuilder_BindAbstractMainActivity.AbstractMainActivitySubcomponent.Builder>() {
          @Override
          public ActivitiesBuilder_BindAbstractMainActivity.AbstractMainActivitySubcomponent.Builder get() {
            return new AbstractMainActivitySubcomponentBuilder();
          }
        };
    this.activityEditPhotosSubcomponentBuilderProvider =
        new Provider<ActivitiesBuilder_BindActivityEditPhotos.ActivityEditPhotosSubcomponent.Builder>() {
          @Override
          public ActivitiesBuilder_BindActivityEditPhotos.ActivityEditPhotosSubcomponent.Builder get() {
            return new ActivityEditPhotosSubcomponentBuilder();
          }
        };
    this.blackListActivitySubcomponentBuilderProvider =
        new Provider<ActivitiesBuilder_BindBlackListActivity.BlackListActivitySubcomponent.Builder>() {
          @Override
          public ActivitiesBuilder_BindBlackListActivity.BlackListActivitySubcomponent.Builder get() {
            return new BlackListActivitySubcomponentBuilder();
          }
        };
    this.callActivitySubcomponentBuilderProvider =
        new Provider<ActivitiesBuilder_BindCallActivity.CallActivitySubcomponent.Builder>() {
          @Override
          public ActivitiesBuilder_BindCallActivity.CallActivitySubcomponent.Builder get() {
            return new CallActivitySubcomponentBuilder();
          }
        };
    this.chatActivitySubcomponentBuilderProvider =
        new Provider<ActivitiesBuilder_BindChatActivity.ChatActivitySubcomponent.Builder>() {
          @Override
          public ActivitiesBuilder_BindChatActivity.ChatActivitySubcomponent.Builder get() {
            return new ChatActivitySubcomponentBuilder();
          }
        };
    this.chatBaseActivitySubcomponentBuilderProvider =
        new Provider<ActivitiesBuilder_BindChatBaseActivity.ChatBaseActivitySubcomponent.Builder>() {
          @Override
          public ActivitiesBuilder_BindChatBaseActivity.ChatBaseActivitySubcomponent.Builder get() {
            return new ChatBaseActivitySubcomponentBuilder();
          }
        };
    this.clearActivitySubcomponentBuilderProvider =
        new Provider<ActivitiesBuilder_BindClearActivity.ClearActivitySubcomponent.Builder>() {
          @Override
          public ActivitiesBuilder_BindClearActivity.ClearActivitySubcomponent.Builder get() {
            return new ClearActivitySubcomponentBuilder();
          }
        };
    this.coinsActivitySubcomponentBuilderProvider =
        new Provider<ActivitiesBuilder_BindCoinsActivity.CoinsActivitySubcomponent.Builder>() {
          @Override
          public ActivitiesBuilder_BindCoinsActivity.CoinsActivitySubcomponent.Builder get() {
            return new CoinsActivitySubcomponentBuilder();
          }
        };
    this.coinsOutActivitySubcomponentBuilderProvider =
        new Provider<ActivitiesBuilder_BindCoinsOutActivity.CoinsOutActivitySubcomponent.Builder>() {
          @Override
          public ActivitiesBuilder_BindCoinsOutActivity.CoinsOutActivitySubcomponent.Builder get() {
            return new CoinsOutActivitySubcomponentBuilder();
          }
        };
    this.commercialActivitySubcomponentBuilderProvider =
        new Provider<ActivitiesBuilder_BindCommercialActivity.CommercialActivitySubcomponent.Builder>() {
          @Override
          public ActivitiesBuilder_BindCommercialActivity.CommercialActivitySubcomponent.Builder get() {
            return new CommercialActivitySubcomponentBuilder();
          }
        };
    this.contactActivitySubcomponentBuilderProvider =
        new Provider<ActivitiesBuilder_BindContactActivity.ContactActivitySubcomponent.Builder>() {
          @Override
          public ActivitiesBuilder_BindContactActivity.ContactActivitySubcomponent.Builder get() {
            return new ContactActivitySubcomponentBuilder();
          }
        };
    this.contactsActivitySubcomponentBuilderProvider =
        new Provider<ActivitiesBuilder_BindContactsActivity.ContactsActivitySubcomponent.Builder>() {
          @Override
          public ActivitiesBuilder_BindContactsActivity.ContactsActivitySubcomponent.Builder get() {
            return new ContactsActivitySubcomponentBuilder();
          }
        };
    this.cryptoPasswordActivitySubcomponentBuilderProvider =
        new Provider<ActivitiesBuilder_BindCryptoPasswordActivity.CryptoPasswordActivitySubcomponent.Builder>() {
          @Override
          public ActivitiesBuilder_BindCryptoPasswordActivity.CryptoPasswordActivitySubcomponent.Builder get() {
            return new CryptoPasswordActivitySubcomponentBuilder();
          }
        };
    this.editGalleryItemActivitySubcomponentBuilderProvider =
        new Provider<ActivitiesBuilder_BindEditGalleryItemActivity.EditGalleryItemActivitySubcomponent.Builder>() {
          @Override
          public ActivitiesBuilder_BindEditGalleryItemActivity.EditGalleryItemActivitySubcomponent.Builder get() {
            return new EditGalleryItemActivitySubcomponentBuilder();
          }
        };
    this.editGroupActivitySubcomponentBuilderProvider =
        new Provider<ActivitiesBuilder_BindEditGroupActivity.EditGroupActivitySubcomponent.Builder>() {
          @Override
          public ActivitiesBuilder_BindEditGroupActivity.EditGroupActivitySubcomponent.Builder get() {
            return new EditGroupActivitySubcomponentBuilder();
          }
        };
    this.editProfileActivitySubcomponentBuilderProvider =
        new Provider<ActivitiesBuilder_BindEditProfileActivity.EditProfileActivitySubcomponent.Builder>() {
          @Override
          public ActivitiesBuilder_BindEditProfileActivity.EditProfileActivitySubcomponent.Builder get() {
            return new EditProfileActivitySubcomponentBuilder();
          }
        };
    this.galleryPagerActivitySubcomponentBuilderProvider =
        new Provider<ActivitiesBuilder_BindGalleryPagerActivity.GalleryPagerActivitySubcomponent.Builder>() {
          @Override
          public ActivitiesBuilder_BindGalleryPagerActivity.GalleryPagerActivitySubcomponent.Builder get() {
            return new GalleryPagerActivitySubcomponentBuilder();
          }
        };
    this.googleMapActivitySubcomponentBuilderProvider =
        new Provider<ActivitiesBuilder_BindGoogleMapActivity.GoogleMapActivitySubcomponent.Builder>() {
          @Override
          public ActivitiesBuilder_BindGoogleMapActivity.GoogleMapActivitySubcomponent.Builder get() {
            return new GoogleMapActivitySubcomponentBuilder();
          }
        };
    this.groupActivitySubcomponentBuilderProvider =
        new Provider<ActivitiesBuilder_BindGroupActivity.GroupActivitySubcomponent.Builder>() {
          @Override
          public ActivitiesBuilder_BindGroupActivity.GroupActivitySubcomponent.Builder get() {
            return new GroupActivitySubcomponentBuilder();
          }
        };
    this.imageViewActivitySubcomponentBuilderProvider =
        new Provider<ActivitiesBuilder_BindImageViewActivity.ImageViewActivitySubcomponent.Builder>() {
          @Override
          public ActivitiesBuilder_BindImageViewActivity.ImageViewActivitySubcomponent.Builder get() {
            return new ImageViewActivitySubcomponentBuilder();
          }
        };
    this.mainActivitySubcomponentBuilderProvider =
        new Provider<ActivitiesBuilder_BindMainActivity.MainActivitySubcomponent.Builder>() {
          @Override
          public ActivitiesBuilder_BindMainActivity.MainActivitySubcomponent.Builder get() {
            return new MainActivitySubcomponentBuilder();
          }
        };
    this.messageCryptoPasswordActivitySubcomponentBuilderProvider =
        new Provider<ActivitiesBuilder_BindMessageCryptoPasswordActivity.MessageCryptoPasswordActivitySubcomponent.Builder>() {
          @Override
          public ActivitiesBuilder_BindMessageCryptoPasswordActivity.MessageCryptoPasswordActivitySubcomponent.Builder get() {
            return new MessageCryptoPasswordActivitySubcomponentBuilder();
          }
        };
    this.messageDialogActivitySubcomponentBuilderProvider =
        new Provider<ActivitiesBuilder_BindMessageDialogActivity.MessageDialogActivitySubcomponent.Builder>() {
          @Override
          public ActivitiesBuilder_BindMessageDialogActivity.MessageDialogActivitySubcomponent.Builder get() {
            return new MessageDialogActivitySubcomponentBuilder();
          }
        };
    this.complainDialogActivitySubcomponentBuilderProvider =
        new Provider<ActivitiesBuilder_BindComplainDialogActivity.ComplainDialogActivitySubcomponent.Builder>() {
          @Override
          public ActivitiesBuilder_BindComplainDialogActivity.ComplainDialogActivitySubcomponent.Builder get() {
            return new ComplainDialogActivitySubcomponentBuilder();
          }
        };
    this.photoToTopActivitySubcomponentBuilderProvider =
        new Provider<ActivitiesBuilder_BindPhotoToTopActivity.PhotoToTopActivitySubcomponent.Builder>() {
          @Override
          public ActivitiesBuilder_BindPhotoToTopActivity.PhotoToTopActivitySubcomponent.Builder get() {
            return new PhotoToTopActivitySubcomponentBuilder();
          }
        };
    this.profileActivitySubcomponentBuilderProvider =
        new Provider<ActivitiesBuilder_BindProfileActivity.ProfileActivitySubcomponent.Builder>() {
          @Override
          public ActivitiesBuilder_BindProfileActivity.ProfileActivitySubcomponent.Builder get() {
            return new ProfileActivitySubcomponentBuilder();
          }
        };
    this.registrationActivitySubcomponentBuilderProvider =
        new Provider<ActivitiesBuilder_BindRegistrationActivity.RegistrationActivitySubcomponent.Builder>() {
          @Override
          public ActivitiesBuilder_BindRegistrationActivity.RegistrationActivitySubcomponent.Builder get() {
            return new RegistrationActivitySubcomponentBuilder();
          }
        };
    this.registrationStartSubcomponentBuilderProvider =
        new Provider<ActivitiesBuilder_BindRegistrationStart.RegistrationStartSubcomponent.Builder>() {
          @Override
          public ActivitiesBuilder_BindRegistrationStart.RegistrationStartSubcomponent.Builder get() {
            return new RegistrationStartSubcomponentBuilder();
          }
        };
    this.searchSetupActivitySubcomponentBuilderProvider =
        new Provider<ActivitiesBuilder_BindSearchSetupActivity.SearchSetupActivitySubcomponent.Builder>() {
          @Override
          public ActivitiesBuilder_BindSearchSetupActivity.SearchSetupActivitySubcomponent.Builder get() {
            return new SearchSetupActivitySubcomponentBuilder();
          }
        };
    this.settingsAboutActivitySubcomponentBuilderProvider =
        new Provider<ActivitiesBuilder_BindSettingsAboutActivity.SettingsAboutActivitySubcomponent.Builder>() {
          @Override
          public ActivitiesBuilder_BindSettingsAboutActivity.SettingsAboutActivitySubcomponent.Builder get() {
            return new SettingsAboutActivitySubcomponentBuilder();
          }
        };
    this.settingsSoundActivitySubcomponentBuilderProvider =
        new Provider<ActivitiesBuilder_BindSettingsSoundActivity.SettingsSoundActivitySubcomponent.Builder>() {
          @Override
          public ActivitiesBuilder_BindSettingsSoundActivity.SettingsSoundActivitySubcomponent.Builder get() {
            return new SettingsSoundActivitySubcomponentBuilder();
          }
        };
    this.shareActivitySubcomponentBuilderProvider =
        new Provider<ActivitiesBuilder_BindShareActivity.ShareActivitySubcomponent.Builder>() {
          @Override
          public ActivitiesBuilder_BindShareActivity.ShareActivitySubcomponent.Builder get() {
            return new ShareActivitySubcomponentBuilder();
          }
        };
    this.splashActivitySubcomponentBuilderProvider =
        new Provider<ActivitiesBuilder_BindSplashActivity.SplashActivitySubcomponent.Builder>() {
          @Override
          public ActivitiesBuilder_BindSplashActivity.SplashActivitySubcomponent.Builder get() {
            return new SplashActivitySubcomponentBuilder();
          }
        };
    this.stickerActivitySubcomponentBuilderProvider =
        new Provider<ActivitiesBuilder_BindStickerActivity.StickerActivitySubcomponent.Builder>() {
          @Override
          public ActivitiesBuilder_BindStickerActivity.StickerActivitySubcomponent.Builder get() {
            return new StickerActivitySubcomponentBuilder();
          }
        };
    this.transferActivitySubcomponentBuilderProvider =
        new Provider<ActivitiesBuilder_BindTransferActivity.TransferActivitySubcomponent.Builder>() {
          @Override
          public ActivitiesBuilder_BindTransferActivity.TransferActivitySubcomponent.Builder get() {
            return new TransferActivitySubcomponentBuilder();
          }
        };
    this.upAnketActivitySubcomponentBuilderProvider =
        new Provider<ActivitiesBuilder_BindUpAnketActivity.UpAnketActivitySubcomponent.Builder>() {
          @Override
          public ActivitiesBuilder_BindUpAnketActivity.UpAnketActivitySubcomponent.Builder get() {
            return new UpAnketActivitySubcomponentBuilder();
          }
        };
    this.upGroupActivitySubcomponentBuilderProvider =
        new Provider<ActivitiesBuilder_BindUpGroupActivity.UpGroupActivitySubcomponent.Builder>() {
          @Override
          public ActivitiesBuilder_BindUpGroupActivity.UpGroupActivitySubcomponent.Builder get() {
            return new UpGroupActivitySubcomponentBuilder();
          }
        };
    this.videoActivitySubcomponentBuilderProvider =
        new Provider<ActivitiesBuilder_BindVideoActivity.VideoActivitySubcomponent.Builder>() {
          @Override
          public ActivitiesBuilder_BindVideoActivity.VideoActivitySubcomponent.Builder get() {
            return new VideoActivitySubcomponentBuilder();
          }
        };
    this.wallpapersLibraryActivitySubcomponentBuilderProvider =
        new Provider<ActivitiesBuilder_BindWallpapersLibraryActivity.WallpapersLibraryActivitySubcomponent.Builder>() {
          @Override
          public ActivitiesBuilder_BindWallpapersLibraryActivity.WallpapersLibraryActivitySubcomponent.Builder get() {
            return new WallpapersLibraryActivitySubcomponentBuilder();
          }
        };
    this.myFcmListenerServiceSubcomponentBuilderProvider =
        new Provider<ActivitiesBuilder_BindMyFcmListenerService.MyFcmListenerServiceSubcomponent.Builder>() {
          @Override
          public ActivitiesBuilder_BindMyFcmListenerService.MyFcmListenerServiceSubcomponent.Builder get() {
            return new MyFcmListenerServiceSubcomponentBuilder();
          }
        };
    this.uarConnectionServiceSubcomponentBuilderProvider =
        new Provider<ActivitiesBuilder_BindUarConnectionService.UarConnectionServiceSubcomponent.Builder>() {
          @Override
          public ActivitiesBuilder_BindUarConnectionService.UarConnectionServiceSubcomponent.Builder get() {
            return new UarConnectionServiceSubcomponentBuilder();
          }
        };
    // Wraps the given Application so that every get() returns that same instance.
    // InstanceFactory.create rejects a null application here instead of failing later at first
    // use.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // DoubleCheck memoizes the result. The first get() runs the module method, and every later
    // call, from any thread, returns the same object. The context and every helper built on it are
    // therefore one per component.
    this.provideContext$app_datingVenomTurkeyReleaseGoogleInAppProvider = DoubleCheck.provider(AndroidModule_ProvideContext$app_datingVenomTurkeyReleaseGoogleInAppFactory.create(androidModuleParam, applicationProvider));
    // Not memoized, so the module method runs again on each get(). Wrapping it in DoubleCheck
    // would fix one value for the lifetime of the component.
    this.providePreferenceName$app_datingVenomTurkeyReleaseGoogleInAppProvider = AndroidModule_ProvidePreferenceName$app_datingVenomTurkeyReleaseGoogleInAppFactory.create(androidModuleParam);
    // One Gson instance per component, shared by the preferences, network, profile and repo
    // helpers below.
    this.provideGson$app_datingVenomTurkeyReleaseGoogleInAppProvider = DoubleCheck.provider(AndroidModule_ProvideGson$app_datingVenomTurkeyReleaseGoogleInAppFactory.create(androidModuleParam));
    // Needs the context, preference-name and Gson providers, so all three must be assigned above
    // this line.
    this.appPrefHelperProvider = DoubleCheck.provider(AppPrefHelper_Factory.create(provideContext$app_datingVenomTurkeyReleaseGoogleInAppProvider, providePreferenceName$app_datingVenomTurkeyReleaseGoogleInAppProvider, provideGson$app_datingVenomTurkeyReleaseGoogleInAppProvider));
    // The module method receives the memoized AppPrefHelper, and its own result is memoized again.
    // The method therefore runs at most once, and every user of the preferences helper shares that
    // single result.
    this.providePreferencesHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider = DoubleCheck.provider(AndroidModule_ProvidePreferencesHelper$app_datingVenomTurkeyReleaseGoogleInAppFactory.create(androidModuleParam, appPrefHelperProvider));
    // Reads the preferences-helper provider, not appPrefHelperProvider directly, so the line above
    // must come first.
    this.appNetHelperProvider = DoubleCheck.provider(AppNetHelper_Factory.create(provideGson$app_datingVenomTurkeyReleaseGoogleInAppProvider, providePreferencesHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider));
    // Same double layer as the preferences helper. The module method runs at most once, on the
    // first get().
    this.provideNetHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider = DoubleCheck.provider(AndroidModule_ProvideNetHelper$app_datingVenomTurkeyReleaseGoogleInAppFactory.create(androidModuleParam, appNetHelperProvider));
    // Needs context, preferences, network and Gson. It must follow the whole context, preferences
    // and network chain.
    this.appProfileHelperProvider = DoubleCheck.provider(AppProfileHelper_Factory.create(provideContext$app_datingVenomTurkeyReleaseGoogleInAppProvider, providePreferencesHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider, provideNetHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider, provideGson$app_datingVenomTurkeyReleaseGoogleInAppProvider));
    // Both UploadAvatarWorker's factory and the repo helper below read this provider. Only one
    // profile helper exists per component.
    this.provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider = DoubleCheck.provider(AndroidModule_ProvideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppFactory.create(androidModuleParam, appProfileHelperProvider));
    // Depends only on the profile-helper provider. Nothing else in this method reads
    // factoryProvider except the worker map.
    this.factoryProvider = UploadAvatarWorker_Factory_Factory.create(provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider);
    // Needs all five earlier providers, so it is the last helper to be built. Every view model and
    // SaveProfileWorker's factory go through it.
    this.appRepoHelperProvider = DoubleCheck.provider(AppRepoHelper_Factory.create(provideContext$app_datingVenomTurkeyReleaseGoogleInAppProvider, provideGson$app_datingVenomTurkeyReleaseGoogleInAppProvider, provideNetHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider, providePreferencesHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider, provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider));
    this.provideRepoHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider = DoubleCheck.provider(AndroidModule_ProvideRepoHelper$app_datingVenomTurkeyReleaseGoogleInAppFactory.create(androidModuleParam, appRepoHelperProvider));
    // Must come after the repo-helper provider, which it captures.
    this.factoryProvider2 = SaveProfileWorker_Factory_Factory.create(provideRepoHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider);
    // Keys are worker classes, and each value provider yields the ChildWorkerFactory for that
    // class. The raw Provider casts let a provider of the concrete factory type go in under the
    // map's ChildWorkerFactory value type. The 2 is the expected entry count and equals the number
    // of puts. A new worker needs both its own put and a matching count.
    this.mapOfClassOfAndProviderOfChildWorkerFactoryProvider = MapProviderFactory.<Class<? extends ListenableWorker>, ChildWorkerFactory>builder(2).put(UploadAvatarWorker.class, (Provider) factoryProvider).put(SaveProfileWorker.class, (Provider) factoryProvider2).build();
    // One SampleWorkerFactory per component. It holds the map provider above, so both factory
    // providers must already be in the map when this line runs.
    this.sampleWorkerFactoryProvider = DoubleCheck.provider(SampleWorkerFactory_Factory.create(mapOfClassOfAndProviderOfChildWorkerFactoryProvider));
    // View model providers are not memoized. Each get() builds a new view model around the shared
    // repo helper. How long a view model lives is left to whoever holds it.
    this.blackListViewModelProvider = BlackListViewModel_Factory.create(provideRepoHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider);
    this.coinsOutViewModelProvider = CoinsOutViewModel_Factory.create(provideRepoHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider);
    this.contactsViewModelProvider = ContactsViewModel_Factory.create(provideRepoHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider);
    this.mainViewModelProvider = MainViewModel_Factory.create(provideRepoHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider);
    this.profileViewModelProvider = ProfileViewModel_Factory.create(provideRepoHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider);
    this.shareViewModelProvider = ShareViewModel_Factory.create(provideRepoHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider);
    this.stickerViewModelProvider = StickerViewModel_Factory.create(provideRepoHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider);
    this.transferViewModelProvider = TransferViewModel_Factory.create(provideRepoHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider);
    // Eight entries, one per view model provider above. The key is the class a caller asks for.
    // Values go in as raw Provider for the same reason as in the worker map, and the 8 is kept
    // equal to the number of puts.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(8).put(BlackListViewModel.class, (Provider) blackListViewModelProvider).put(CoinsOutViewModel.class, (Provider) coinsOutViewModelProvider).put(ContactsViewModel.class, (Provider) contactsViewModelProvider).put(MainViewModel.class, (Provider) mainViewModelProvider).put(ProfileViewModel.class, (Provider) profileViewModelProvider).put(ShareViewModel.class, (Provider) shareViewModelProvider).put(StickerViewModel.class, (Provider) stickerViewModelProvider).put(TransferViewModel.class, (Provider) transferViewModelProvider).build();
    // One KotlinViewModelFactory per component. The map values are unmemoized providers, so every
    // request still gets a fresh view model. This is the last assignment because it depends on
    // every view model provider.
    this.kotlinViewModelFactoryProvider = DoubleCheck.provider(KotlinViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

}
