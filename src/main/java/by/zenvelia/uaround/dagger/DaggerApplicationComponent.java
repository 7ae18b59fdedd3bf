package by.zenvelia.uaround.dagger;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;
import by.zenvelia.uaround.db.prefs.AppPrefHelper;
import by.zenvelia.uaround.db.prefs.PrefHelper;
import by.zenvelia.uaround.db.profile.AppProfileHelper;
import by.zenvelia.uaround.db.profile.ProfileHelper;
import by.zenvelia.uaround.repo.AppRepoHelper;
import by.zenvelia.uaround.repo.RepoHelper;
import by.zenvelia.uaround.services.UarConnectionService;
import by.zenvelia.uaround.services.push.MyFcmListenerService;
import by.zenvelia.uaround.task.AppNetHelper;
import by.zenvelia.uaround.task.NetHelper;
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
import by.zenvelia.uaround.ui.fragment.RegistrationStart;
import by.zenvelia.uaround.wm.BlackListViewModel;
import by.zenvelia.uaround.wm.CoinsOutViewModel;
import by.zenvelia.uaround.wm.ContactsViewModel;
import by.zenvelia.uaround.wm.MainViewModel;
import by.zenvelia.uaround.wm.ProfileViewModel;
import by.zenvelia.uaround.wm.ShareViewModel;
import by.zenvelia.uaround.wm.StickerViewModel;
import by.zenvelia.uaround.wm.TransferViewModel;
import by.zenvelia.uaround.workers.SaveProfileWorker;
import by.zenvelia.uaround.workers.UploadAvatarWorker;

import com.google.gson.Gson;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

public final class DaggerApplicationComponent implements ApplicationComponent {

    /**
     * Collects what the component needs before construction. Only the Application must be
     * supplied; the module falls back to a default instance.
     */
    private static final class Builder implements ApplicationComponent.Builder {
        /**
         * No method on this builder sets this field, so build() always uses a new AndroidModule.
         */
        private AndroidModule androidModule;

        private Application application;

        @Override
        public DaggerApplicationComponent.Builder application(Application application) {
        // A null Application fails here at once, from Preconditions.checkNotNull, not later during
        // injection.
        this.application = Preconditions.checkNotNull(application);
        return this;
      }

        @Override
        public ApplicationComponent build() {
        // The default module is stored on the builder. A second build() call therefore reuses that
        // same module instance, but it still creates a separate component.
        if (androidModule == null) {
          this.androidModule = new AndroidModule();
        }
        // Throws IllegalStateException if application(...) was never called, so a component is
        // never built without an Application.
        Preconditions.checkBuilderRequirement(application, Application.class);
        // The module and Application are passed as they are. All providers are derived from these
        // two values.
        return new DaggerApplicationComponent(androidModule, application);
      }
    }
    /**
     * Each subcomponent builder provider below is put into the injector map under the class it
     * serves. A field that is declared but left out of that map is never reached by dispatching
     * injection.
     */
    private Provider<ActivitiesBuilder_BindAbstractMainActivity.AbstractMainActivitySubcomponent.Builder> abstractMainActivitySubcomponentBuilderProvider;

    private Provider<ActivitiesBuilder_BindActivityEditPhotos.ActivityEditPhotosSubcomponent.Builder> activityEditPhotosSubcomponentBuilderProvider;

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
     * Worker factory for UploadAvatarWorker. The numbered name below only tells it apart from the
     * SaveProfileWorker factory.
     */
    private Provider<UploadAvatarWorker.Factory> factoryProvider;

    /**
     * Worker factory for SaveProfileWorker. Keep it separate from factoryProvider when rewiring
     * the worker map.
     */
    private Provider<SaveProfileWorker.Factory> factoryProvider2;

    private Provider<ActivitiesBuilder_BindGalleryPagerActivity.GalleryPagerActivitySubcomponent.Builder> galleryPagerActivitySubcomponentBuilderProvider;

    private Provider<ActivitiesBuilder_BindGoogleMapActivity.GoogleMapActivitySubcomponent.Builder> googleMapActivitySubcomponentBuilderProvider;

    private Provider<ActivitiesBuilder_BindGroupActivity.GroupActivitySubcomponent.Builder> groupActivitySubcomponentBuilderProvider;

    private Provider<ActivitiesBuilder_BindImageViewActivity.ImageViewActivitySubcomponent.Builder> imageViewActivitySubcomponentBuilderProvider;

    private Provider<KotlinViewModelFactory> kotlinViewModelFactoryProvider;

    private Provider<ActivitiesBuilder_BindMainActivity.MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    /**
     * Lookup from a worker class to the provider of its ChildWorkerFactory. The ListenableWorker
     * bound on the key limits it to worker types.
     */
    private Provider<Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>>>
        mapOfClassOfAndProviderOfChildWorkerFactoryProvider;

    /**
     * Lookup from a ViewModel class to its provider. Providers are stored instead of instances, so
     * each lookup can produce its own ViewModel.
     */
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
        mapOfClassOfAndProviderOfViewModelProvider;

    private Provider<ActivitiesBuilder_BindMessageCryptoPasswordActivity.MessageCryptoPasswordActivitySubcomponent.Builder> messageCryptoPasswordActivitySubcomponentBuilderProvider;

    private Provider<ActivitiesBuilder_BindMessageDialogActivity.MessageDialogActivitySubcomponent.Builder> messageDialogActivitySubcomponentBuilderProvider;

    private Provider<ActivitiesBuilder_BindMyFcmListenerService.MyFcmListenerServiceSubcomponent.Builder> myFcmListenerServiceSubcomponentBuilderProvider;

    private Provider<ActivitiesBuilder_BindPhotoToTopActivity.PhotoToTopActivitySubcomponent.Builder> photoToTopActivitySubcomponentBuilderProvider;

    private Provider<ActivitiesBuilder_BindProfileActivity.ProfileActivitySubcomponent.Builder> profileActivitySubcomponentBuilderProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<Context> provideContext$app_datingVenomTurkeyReleaseGoogleInAppProvider;

    private Provider<Gson> provideGson$app_datingVenomTurkeyReleaseGoogleInAppProvider;

    private Provider<NetHelper> provideNetHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider;

    private Provider<String> providePreferenceName$app_datingVenomTurkeyReleaseGoogleInAppProvider;

    private Provider<PrefHelper> providePreferencesHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider;

    private Provider<ProfileHelper> provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider;

    private Provider<RepoHelper> provideRepoHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider;

    private Provider<ActivitiesBuilder_BindRegistrationActivity.RegistrationActivitySubcomponent.Builder> registrationActivitySubcomponentBuilderProvider;

    private Provider<ActivitiesBuilder_BindRegistrationStart.RegistrationStartSubcomponent.Builder> registrationStartSubcomponentBuilderProvider;

    private Provider<SampleWorkerFactory> sampleWorkerFactoryProvider;

    private Provider<ActivitiesBuilder_BindSearchSetupActivity.SearchSetupActivitySubcomponent.Builder> searchSetupActivitySubcomponentBuilderProvider;

    private Provider<ActivitiesBuilder_BindSettingsAboutActivity.SettingsAboutActivitySubcomponent.Builder> settingsAboutActivitySubcomponentBuilderProvider;

    private Provider<ActivitiesBuilder_BindSettingsSoundActivity.SettingsSoundActivitySubcomponent.Builder> settingsSoundActivitySubcomponentBuilderProvider;

    private Provider<ActivitiesBuilder_BindShareActivity.ShareActivitySubcomponent.Builder> shareActivitySubcomponentBuilderProvider;

    private Provider<ShareViewModel> shareViewModelProvider;

    private Provider<ActivitiesBuilder_BindSplashActivity.SplashActivitySubcomponent.Builder> splashActivitySubcomponentBuilderProvider;

    private Provider<ActivitiesBuilder_BindStickerActivity.StickerActivitySubcomponent.Builder> stickerActivitySubcomponentBuilderProvider;

    private Provider<StickerViewModel> stickerViewModelProvider;

    private Provider<ActivitiesBuilder_BindTransferActivity.TransferActivitySubcomponent.Builder> transferActivitySubcomponentBuilderProvider;

    private Provider<TransferViewModel> transferViewModelProvider;

    private Provider<ActivitiesBuilder_BindUarConnectionService.UarConnectionServiceSubcomponent.Builder> uarConnectionServiceSubcomponentBuilderProvider;

    private Provider<ActivitiesBuilder_BindUpAnketActivity.UpAnketActivitySubcomponent.Builder> upAnketActivitySubcomponentBuilderProvider;

    private Provider<ActivitiesBuilder_BindUpGroupActivity.UpGroupActivitySubcomponent.Builder> upGroupActivitySubcomponentBuilderProvider;

    private Provider<ActivitiesBuilder_BindVideoActivity.VideoActivitySubcomponent.Builder> videoActivitySubcomponentBuilderProvider;

    private Provider<ActivitiesBuilder_BindWallpapersLibraryActivity.WallpapersLibraryActivitySubcomponent.Builder> wallpapersLibraryActivitySubcomponentBuilderProvider;

    /**
     * Private, so components are only made through builder(). Every provider field is assigned
     * inside initialize. The map methods read these fields, so they must not run before the
     * constructor has returned.
     */
    private DaggerApplicationComponent(AndroidModule module, Application application) {
        initialize(module, application);
    }

    /**
     * Returns a new, empty builder on each call. Builders do not share state.
     */
    public static ApplicationComponent.Builder builder() {
        return new DaggerApplicationComponent.Builder();
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
        // Each call builds a new map of 41 entries, so every dispatching injector gets its own
        // copy. The capacity passed to newMapBuilder matches the 41 put calls below; adding or
        // removing a binding should change both. Keys are exact classes, so a subclass of a listed
        // type finds no entry. AbstractMainActivity and ChatBaseActivity are listed next to the
        // concrete activities. The raw (Provider) casts are needed because Provider is invariant
        // in its type argument, so a Provider of a specific subcomponent builder is not a
        // Provider<AndroidInjector.Factory<?>> in Java. Besides activities, the map holds the
        // fragment RegistrationStart and the two services MyFcmListenerService and
        // UarConnectionService.
        return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(41).put(AbstractMainActivity.class, (Provider) abstractMainActivitySubcomponentBuilderProvider).put(ActivityEditPhotos.class, (Provider) activityEditPhotosSubcomponentBuilderProvider).put(BlackListActivity.class, (Provider) blackListActivitySubcomponentBuilderProvider).put(CallActivity.class, (Provider) callActivitySubcomponentBuilderProvider).put(ChatActivity.class, (Provider) chatActivitySubcomponentBuilderProvider).put(ChatBaseActivity.class, (Provider) chatBaseActivitySubcomponentBuilderProvider).put(ClearActivity.class, (Provider) clearActivitySubcomponentBuilderProvider).put(CoinsActivity.class, (Provider) coinsActivitySubcomponentBuilderProvider).put(CoinsOutActivity.class, (Provider) coinsOutActivitySubcomponentBuilderProvider).put(CommercialActivity.class, (Provider) commercialActivitySubcomponentBuilderProvider).put(ContactActivity.class, (Provider) contactActivitySubcomponentBuilderProvider).put(ContactsActivity.class, (Provider) contactsActivitySubcomponentBuilderProvider).put(CryptoPasswordActivity.class, (Provider) cryptoPasswordActivitySubcomponentBuilderProvider).put(EditGalleryItemActivity.class, (Provider) editGalleryItemActivitySubcomponentBuilderProvider).put(EditGroupActivity.class, (Provider) editGroupActivitySubcomponentBuilderProvider).put(EditProfileActivity.class, (Provider) editProfileActivitySubcomponentBuilderProvider).put(GalleryPagerActivity.class, (Provider) galleryPagerActivitySubcomponentBuilderProvider).put(GoogleMapActivity.class, (Provider) googleMapActivitySubcomponentBuilderProvider).put(GroupActivity.class, (Provider) groupActivitySubcomponentBuilderProvider).put(ImageViewActivity.class, (Provider) imageViewActivitySubcomponentBuilderProvider).put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider).put(MessageCryptoPasswordActivity.class, (Provider) messageCryptoPasswordActivitySubcomponentBuilderProvider).put(MessageDialogActivity.class, (Provider) messageDialogActivitySubcomponentBuilderProvider).put(ComplainDialogActivity.class, (Provider) complainDialogActivitySubcomponentBuilderProvider).put(PhotoToTopActivity.class, (Provider) photoToTopActivitySubcomponentBuilderProvider).put(ProfileActivity.class, (Provider) profileActivitySubcomponentBuilderProvider).put(RegistrationActivity.class, (Provider) registrationActivitySubcomponentBuilderProvider).put(RegistrationStart.class, (Provider) registrationStartSubcomponentBuilderProvider).put(SearchSetupActivity.class, (Provider) searchSetupActivitySubcomponentBuilderProvider).put(SettingsAboutActivity.class, (Provider) settingsAboutActivitySubcomponentBuilderProvider).put(SettingsSoundActivity.class, (Provider) settingsSoundActivitySubcomponentBuilderProvider).put(ShareActivity.class, (Provider) shareActivitySubcomponentBuilderProvider).put(SplashActivity.class, (Provider) splashActivitySubcomponentBuilderProvider).put(StickerActivity.class, (Provider) stickerActivitySubcomponentBuilderProvider).put(TransferActivity.class, (Provider) transferActivitySubcomponentBuilderProvider).put(UpAnketActivity.class, (Provider) upAnketActivitySubcomponentBuilderProvider).put(UpGroupActivity.class, (Provider) upGroupActivitySubcomponentBuilderProvider).put(VideoActivity.class, (Provider) videoActivitySubcomponentBuilderProvider).put(WallpapersLibraryActivity.class, (Provider) wallpapersLibraryActivitySubcomponentBuilderProvider).put(MyFcmListenerService.class, (Provider) myFcmListenerServiceSubcomponentBuilderProvider).put(UarConnectionService.class, (Provider) uarConnectionServiceSubcomponentBuilderProvider).build();
    }

    private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
        // The same combined map is used here as for services, so the activity injector also holds
        // entries for the fragment and the services. The second argument is an empty map, so no
        // factories are registered under string keys. A new injector and a new map are created on
        // every call; nothing is cached.
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
        // Same map as the activity injector, so a service is found only if its exact class is one
        // of the two service keys added above. This also builds a fresh injector and map on every
        // call.
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

}
