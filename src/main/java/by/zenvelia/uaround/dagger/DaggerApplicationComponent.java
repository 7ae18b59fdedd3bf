/*
 * Builds the app's object graph with Dagger and hands it out to the application, its activities,
 * its services and some fragments. The constructor runs initialize once, which creates every
 * provider. It starts from the Application and chains context, preferences, network, profile and
 * repository helpers, caching each so one instance serves the whole component. It then feeds the
 * repository helper into eight view model providers and the profile and repository helpers into
 * two worker factories. Each activity or service class maps to a provider of a small builder,
 * which is seeded with the target object and built into a subcomponent whose inject fills that
 * object's fields. Hosting activities rebuild a larger class-keyed map that adds their own
 * fragment builders. All of these inner classes are non-static, so they read the outer providers
 * directly and share their cached instances.
 */
package by.zenvelia.uaround.dagger;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;
import by.zenvelia.uaround.UaroundApplication;
import by.zenvelia.uaround.UaroundApplication_MembersInjector;
import by.zenvelia.uaround.db.prefs.AppPrefHelper;
import by.zenvelia.uaround.db.prefs.AppPrefHelper_Factory;
import by.zenvelia.uaround.db.prefs.PrefHelper;
import by.zenvelia.uaround.db.profile.AppProfileHelper;
import by.zenvelia.uaround.db.profile.AppProfileHelper_Factory;
import by.zenvelia.uaround.db.profile.ProfileHelper;
import by.zenvelia.uaround.repo.AppRepoHelper;
import by.zenvelia.uaround.repo.AppRepoHelper_Factory;
import by.zenvelia.uaround.repo.RepoHelper;
import by.zenvelia.uaround.services.UarConnectionService;
import by.zenvelia.uaround.services.UarConnectionService_MembersInjector;
import by.zenvelia.uaround.services.push.MyFcmListenerService;
import by.zenvelia.uaround.services.push.MyFcmListenerService_MembersInjector;
import by.zenvelia.uaround.task.AppNetHelper;
import by.zenvelia.uaround.task.AppNetHelper_Factory;
import by.zenvelia.uaround.task.NetHelper;
import by.zenvelia.uaround.ui.activity.ActivityEditPhotos;
import by.zenvelia.uaround.ui.activity.ActivityEditPhotos_MembersInjector;
import by.zenvelia.uaround.ui.activity.BlackListActivity;
import by.zenvelia.uaround.ui.activity.BlackListActivity_MembersInjector;
import by.zenvelia.uaround.ui.activity.ChatActivity;
import by.zenvelia.uaround.ui.activity.ChatActivity_MembersInjector;
import by.zenvelia.uaround.ui.activity.ClearActivity;
import by.zenvelia.uaround.ui.activity.CoinsActivity;
import by.zenvelia.uaround.ui.activity.CoinsActivity_MembersInjector;
import by.zenvelia.uaround.ui.activity.CoinsOutActivity;
import by.zenvelia.uaround.ui.activity.CoinsOutActivity_MembersInjector;
import by.zenvelia.uaround.ui.activity.CommercialActivity;
import by.zenvelia.uaround.ui.activity.CommercialActivity_MembersInjector;
import by.zenvelia.uaround.ui.activity.ComplainDialogActivity;
import by.zenvelia.uaround.ui.activity.ComplainDialogActivity_MembersInjector;
import by.zenvelia.uaround.ui.activity.ContactActivity;
import by.zenvelia.uaround.ui.activity.ContactActivity_MembersInjector;
import by.zenvelia.uaround.ui.activity.ContactsActivity;
import by.zenvelia.uaround.ui.activity.ContactsActivity_MembersInjector;
import by.zenvelia.uaround.ui.activity.CryptoPasswordActivity;
import by.zenvelia.uaround.ui.activity.CryptoPasswordActivity_MembersInjector;
import by.zenvelia.uaround.ui.activity.EditGalleryItemActivity;
import by.zenvelia.uaround.ui.activity.EditGalleryItemActivity_MembersInjector;
import by.zenvelia.uaround.ui.activity.EditGroupActivity;
import by.zenvelia.uaround.ui.activity.EditGroupActivity_MembersInjector;
import by.zenvelia.uaround.ui.activity.EditProfileActivity;
import by.zenvelia.uaround.ui.activity.EditProfileActivity_MembersInjector;
import by.zenvelia.uaround.ui.activity.GalleryPagerActivity;
import by.zenvelia.uaround.ui.activity.GalleryPagerActivity_MembersInjector;
import by.zenvelia.uaround.ui.activity.GoogleMapActivity;
import by.zenvelia.uaround.ui.activity.GroupActivity;
import by.zenvelia.uaround.ui.activity.GroupActivity_MembersInjector;
import by.zenvelia.uaround.ui.activity.ImageViewActivity;
import by.zenvelia.uaround.ui.activity.ImageViewActivity_MembersInjector;
import by.zenvelia.uaround.ui.activity.MainActivity;
import by.zenvelia.uaround.ui.activity.MainActivity_MembersInjector;
import by.zenvelia.uaround.ui.activity.MessageCryptoPasswordActivity;
import by.zenvelia.uaround.ui.activity.MessageDialogActivity;
import by.zenvelia.uaround.ui.activity.MessageDialogActivity_MembersInjector;
import by.zenvelia.uaround.ui.activity.PhotoToTopActivity;
import by.zenvelia.uaround.ui.activity.PhotoToTopActivity_MembersInjector;
import by.zenvelia.uaround.ui.activity.ProfileActivity;
import by.zenvelia.uaround.ui.activity.ProfileActivity_MembersInjector;
import by.zenvelia.uaround.ui.activity.RegistrationActivity;
import by.zenvelia.uaround.ui.activity.RegistrationActivity_MembersInjector;
import by.zenvelia.uaround.ui.activity.SearchSetupActivity;
import by.zenvelia.uaround.ui.activity.SearchSetupActivity_MembersInjector;
import by.zenvelia.uaround.ui.activity.SettingsAboutActivity;
import by.zenvelia.uaround.ui.activity.SettingsAboutActivity_MembersInjector;
import by.zenvelia.uaround.ui.activity.SettingsSoundActivity;
import by.zenvelia.uaround.ui.activity.SettingsSoundActivity_MembersInjector;
import by.zenvelia.uaround.ui.activity.ShareActivity;
import by.zenvelia.uaround.ui.activity.ShareActivity_MembersInjector;
import by.zenvelia.uaround.ui.activity.SplashActivity;
import by.zenvelia.uaround.ui.activity.SplashActivity_MembersInjector;
import by.zenvelia.uaround.ui.activity.StickerActivity;
import by.zenvelia.uaround.ui.activity.StickerActivity_MembersInjector;
import by.zenvelia.uaround.ui.activity.TransferActivity;
import by.zenvelia.uaround.ui.activity.TransferActivity_MembersInjector;
import by.zenvelia.uaround.ui.activity.UpAnketActivity;
import by.zenvelia.uaround.ui.activity.UpAnketActivity_MembersInjector;
import by.zenvelia.uaround.ui.activity.UpGroupActivity;
import by.zenvelia.uaround.ui.activity.UpGroupActivity_MembersInjector;
import by.zenvelia.uaround.ui.activity.VideoActivity;
import by.zenvelia.uaround.ui.activity.VideoActivity_MembersInjector;
import by.zenvelia.uaround.ui.activity.WallpapersLibraryActivity;
import by.zenvelia.uaround.ui.activity.WallpapersLibraryActivity_MembersInjector;
import by.zenvelia.uaround.ui.activity.abstr.AbstractMainActivity;
import by.zenvelia.uaround.ui.activity.abstr.AbstractMainActivity_MembersInjector;
import by.zenvelia.uaround.ui.activity.abstr.ChatBaseActivity;
import by.zenvelia.uaround.ui.activity.abstr.ChatBaseActivity_MembersInjector;
import by.zenvelia.uaround.ui.activity.call.CallActivity;
import by.zenvelia.uaround.ui.activity.call.CallActivity_MembersInjector;
import by.zenvelia.uaround.ui.fragment.ChatFragment;
import by.zenvelia.uaround.ui.fragment.ChatFragment_MembersInjector;
import by.zenvelia.uaround.ui.fragment.EditProfileFragment;
import by.zenvelia.uaround.ui.fragment.EditProfileFragment_MembersInjector;
import by.zenvelia.uaround.ui.fragment.FragmentCoins;
import by.zenvelia.uaround.ui.fragment.FragmentCoins_MembersInjector;
import by.zenvelia.uaround.ui.fragment.FragmentContacts;
import by.zenvelia.uaround.ui.fragment.FragmentContacts_MembersInjector;
import by.zenvelia.uaround.ui.fragment.ReferralFragment;
import by.zenvelia.uaround.ui.fragment.ReferralFragment_MembersInjector;
import by.zenvelia.uaround.ui.fragment.ReferralRegistration;
import by.zenvelia.uaround.ui.fragment.ReferralRegistration_MembersInjector;
import by.zenvelia.uaround.ui.fragment.RegistrationEditProfileFragment;
import by.zenvelia.uaround.ui.fragment.RegistrationStart;
import by.zenvelia.uaround.ui.fragment.RegistrationStart_MembersInjector;
import by.zenvelia.uaround.ui.fragment.RelationshipFragment;
import by.zenvelia.uaround.ui.fragment.RelationshipFragment_MembersInjector;
import by.zenvelia.uaround.ui.fragment.SettingsFragment;
import by.zenvelia.uaround.ui.fragment.SettingsFragment_MembersInjector;
import by.zenvelia.uaround.ui.fragment.WhoNearFragment;
import by.zenvelia.uaround.ui.fragment.WhoNearFragment_MembersInjector;
import by.zenvelia.uaround.ui.fragment.group.GroupFragment;
import by.zenvelia.uaround.ui.fragment.group.GroupFragment_MembersInjector;
import by.zenvelia.uaround.ui.fragment.group.GroupMineFragment;
import by.zenvelia.uaround.ui.fragment.group.GroupMineFragment_MembersInjector;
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

import com.google.gson.Gson;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root component implementation. It is only reachable through builder() followed by Builder.build,
 * which guarantees an Application was supplied before initialize runs. It holds one provider field
 * per binding, so injections made later can read them without rebuilding anything.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
    /**
     * Provider of builders for the AbstractMainActivity subcomponent. It is set in initialize to
     * an uncached anonymous provider, so each get returns a new builder. The field is also read by
     * the class-keyed maps of this component and of every hosting subcomponent.
     */
    private Provider<ActivitiesBuilder_BindAbstractMainActivity.AbstractMainActivitySubcomponent.Builder> abstractMainActivitySubcomponentBuilderProvider;

    private Provider<ActivitiesBuilder_BindActivityEditPhotos.ActivityEditPhotosSubcomponent.Builder> activityEditPhotosSubcomponentBuilderProvider;

    /**
     * Concrete network helper, cached through DoubleCheck in initialize. It is only consumed by
     * the NetHelper binding, so the interface and the concrete class lead to one shared object per
     * component.
     */
    private Provider<AppNetHelper> appNetHelperProvider;

    private Provider<AppPrefHelper> appPrefHelperProvider;

    private Provider<AppProfileHelper> appProfileHelperProvider;

    private Provider<AppRepoHelper> appRepoHelperProvider;

    /**
     * Wraps the Application passed to Builder.application. Every other binding that needs a
     * context goes through this field, so it must be assigned before the context provider that
     * wraps it is created.
     */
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
     * Provider of UploadAvatarWorker.Factory, built from the cached ProfileHelper but not itself
     * cached. Each get creates a new factory around the same helper, and the worker map hands this
     * provider out under the UploadAvatarWorker class key.
     */
    private Provider<UploadAvatarWorker.Factory> factoryProvider;

    /**
     * Provider of SaveProfileWorker.Factory, built from the cached RepoHelper and not cached. Its
     * numeric suffix only keeps it apart from factoryProvider; the worker map decides which worker
     * class it serves.
     */
    private Provider<SaveProfileWorker.Factory> factoryProvider2;

    private Provider<ActivitiesBuilder_BindGalleryPagerActivity.GalleryPagerActivitySubcomponent.Builder> galleryPagerActivitySubcomponentBuilderProvider;

    private Provider<ActivitiesBuilder_BindGoogleMapActivity.GoogleMapActivitySubcomponent.Builder> googleMapActivitySubcomponentBuilderProvider;

    private Provider<ActivitiesBuilder_BindGroupActivity.GroupActivitySubcomponent.Builder> groupActivitySubcomponentBuilderProvider;

    private Provider<ActivitiesBuilder_BindImageViewActivity.ImageViewActivitySubcomponent.Builder> imageViewActivitySubcomponentBuilderProvider;

    /**
     * Cached view model factory. The same instance is injected into every activity and fragment
     * that receives a viewModelFactory from this component, and it holds the map of eight view
     * model providers.
     */
    private Provider<KotlinViewModelFactory> kotlinViewModelFactoryProvider;

    private Provider<ActivitiesBuilder_BindMainActivity.MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    /**
     * Provider of a map from worker class to a provider of ChildWorkerFactory. The map holds
     * providers rather than factories, so no worker factory is created until something asks for
     * one.
     */
    private Provider<Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>>>
        mapOfClassOfAndProviderOfChildWorkerFactoryProvider;

    /**
     * Provider of a map from view model class to a provider of ViewModel, with eight entries. It
     * is consumed only by the KotlinViewModelFactory binding.
     */
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
        mapOfClassOfAndProviderOfViewModelProvider;

    private Provider<ActivitiesBuilder_BindMessageCryptoPasswordActivity.MessageCryptoPasswordActivitySubcomponent.Builder> messageCryptoPasswordActivitySubcomponentBuilderProvider;

    private Provider<ActivitiesBuilder_BindMessageDialogActivity.MessageDialogActivitySubcomponent.Builder> messageDialogActivitySubcomponentBuilderProvider;

    private Provider<ActivitiesBuilder_BindMyFcmListenerService.MyFcmListenerServiceSubcomponent.Builder> myFcmListenerServiceSubcomponentBuilderProvider;

    private Provider<ActivitiesBuilder_BindPhotoToTopActivity.PhotoToTopActivitySubcomponent.Builder> photoToTopActivitySubcomponentBuilderProvider;

    private Provider<ActivitiesBuilder_BindProfileActivity.ProfileActivitySubcomponent.Builder> profileActivitySubcomponentBuilderProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    /**
     * Cached Context derived by AndroidModule from the Application. It is read by the preference,
     * profile and repository helpers.
     */
    private Provider<Context> provideContext$app_datingVenomTurkeyReleaseGoogleInAppProvider;

    private Provider<Gson> provideGson$app_datingVenomTurkeyReleaseGoogleInAppProvider;

    private Provider<NetHelper> provideNetHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider;

    /**
     * Preference-name binding from AndroidModule, left uncached. Its only consumer is the cached
     * AppPrefHelper, so in practice it is asked once per component, when the preference helper is
     * first built.
     */
    private Provider<String> providePreferenceName$app_datingVenomTurkeyReleaseGoogleInAppProvider;

    /**
     * Cached PrefHelper returned by AndroidModule from the concrete AppPrefHelper. The network,
     * profile and repository helpers all receive this same object.
     */
    private Provider<PrefHelper> providePreferencesHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider;

    /**
     * Cached ProfileHelper. It is the binding injected most often here, into the application, most
     * activities, both services and several fragments, and all of them get the same instance from
     * one component.
     */
    private Provider<ProfileHelper> provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider;

    /**
     * Cached RepoHelper, the last helper in the chain. It feeds all eight view models and the
     * SaveProfileWorker factory.
     */
    private Provider<RepoHelper> provideRepoHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider;

    private Provider<ActivitiesBuilder_BindRegistrationActivity.RegistrationActivitySubcomponent.Builder> registrationActivitySubcomponentBuilderProvider;

    private Provider<ActivitiesBuilder_BindRegistrationStart.RegistrationStartSubcomponent.Builder> registrationStartSubcomponentBuilderProvider;

    /**
     * Cached SampleWorkerFactory holding the worker map. The application receives it through
     * injectWorkerFactory.
     */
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

    /**
     * Last builder-provider field. Each such field has a matching anonymous provider in initialize
     * and a matching entry in every class-keyed map below, so adding an activity means touching
     * all three places.
     */
    private Provider<ActivitiesBuilder_BindWallpapersLibraryActivity.WallpapersLibraryActivitySubcomponent.Builder> wallpapersLibraryActivitySubcomponentBuilderProvider;

    /**
     * The only constructor, reached solely from Builder.build. Running initialize here means every
     * provider field is set before the component object escapes to any caller, so no inject can
     * see a null provider.
     */
    private DaggerApplicationComponent(AndroidModule module, Application application) {
        initialize(module, application);
    }

    /**
     * Returns a new, empty Builder. The caller must pass an Application through application before
     * build, otherwise build throws.
     */
    public static ApplicationComponent.Builder builder() {
        return new DaggerApplicationComponent.Builder();
    }

    /**
     * Builds the class-keyed map of injector-factory providers that dispatches activities and
     * services to their subcomponent builders. A new map is built on every call, so each
     * dispatching injector made from it is independent.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
        // The size hint of 41 equals the number of entries put: 39 activity classes, including the
        // abstract bases and RegistrationStart, plus two service classes. The raw casts are needed
        // because a Provider of a specific subcomponent builder is not a Provider of
        // AndroidInjector.Factory under Java's invariant generics, even when the builder can serve
        // as a factory. Lookup is by exact key, so put order does not matter.
        return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(41).put(AbstractMainActivity.class, (Provider) abstractMainActivitySubcomponentBuilderProvider).put(ActivityEditPhotos.class, (Provider) activityEditPhotosSubcomponentBuilderProvider).put(BlackListActivity.class, (Provider) blackListActivitySubcomponentBuilderProvider).put(CallActivity.class, (Provider) callActivitySubcomponentBuilderProvider).put(ChatActivity.class, (Provider) chatActivitySubcomponentBuilderProvider).put(ChatBaseActivity.class, (Provider) chatBaseActivitySubcomponentBuilderProvider).put(ClearActivity.class, (Provider) clearActivitySubcomponentBuilderProvider).put(CoinsActivity.class, (Provider) coinsActivitySubcomponentBuilderProvider).put(CoinsOutActivity.class, (Provider) coinsOutActivitySubcomponentBuilderProvider).put(CommercialActivity.class, (Provider) commercialActivitySubcomponentBuilderProvider).put(ContactActivity.class, (Provider) contactActivitySubcomponentBuilderProvider).put(ContactsActivity.class, (Provider) contactsActivitySubcomponentBuilderProvider).put(CryptoPasswordActivity.class, (Provider) cryptoPasswordActivitySubcomponentBuilderProvider).put(EditGalleryItemActivity.class, (Provider) editGalleryItemActivitySubcomponentBuilderProvider).put(EditGroupActivity.class, (Provider) editGroupActivitySubcomponentBuilderProvider).put(EditProfileActivity.class, (Provider) editProfileActivitySubcomponentBuilderProvider).put(GalleryPagerActivity.class, (Provider) galleryPagerActivitySubcomponentBuilderProvider).put(GoogleMapActivity.class, (Provider) googleMapActivitySubcomponentBuilderProvider).put(GroupActivity.class, (Provider) groupActivitySubcomponentBuilderProvider).put(ImageViewActivity.class, (Provider) imageViewActivitySubcomponentBuilderProvider).put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider).put(MessageCryptoPasswordActivity.class, (Provider) messageCryptoPasswordActivitySubcomponentBuilderProvider).put(MessageDialogActivity.class, (Provider) messageDialogActivitySubcomponentBuilderProvider).put(ComplainDialogActivity.class, (Provider) complainDialogActivitySubcomponentBuilderProvider).put(PhotoToTopActivity.class, (Provider) photoToTopActivitySubcomponentBuilderProvider).put(ProfileActivity.class, (Provider) profileActivitySubcomponentBuilderProvider).put(RegistrationActivity.class, (Provider) registrationActivitySubcomponentBuilderProvider).put(RegistrationStart.class, (Provider) registrationStartSubcomponentBuilderProvider).put(SearchSetupActivity.class, (Provider) searchSetupActivitySubcomponentBuilderProvider).put(SettingsAboutActivity.class, (Provider) settingsAboutActivitySubcomponentBuilderProvider).put(SettingsSoundActivity.class, (Provider) settingsSoundActivitySubcomponentBuilderProvider).put(ShareActivity.class, (Provider) shareActivitySubcomponentBuilderProvider).put(SplashActivity.class, (Provider) splashActivitySubcomponentBuilderProvider).put(StickerActivity.class, (Provider) stickerActivitySubcomponentBuilderProvider).put(TransferActivity.class, (Provider) transferActivitySubcomponentBuilderProvider).put(UpAnketActivity.class, (Provider) upAnketActivitySubcomponentBuilderProvider).put(UpGroupActivity.class, (Provider) upGroupActivitySubcomponentBuilderProvider).put(VideoActivity.class, (Provider) videoActivitySubcomponentBuilderProvider).put(WallpapersLibraryActivity.class, (Provider) wallpapersLibraryActivitySubcomponentBuilderProvider).put(MyFcmListenerService.class, (Provider) myFcmListenerServiceSubcomponentBuilderProvider).put(UarConnectionService.class, (Provider) uarConnectionServiceSubcomponentBuilderProvider).build();
    }

    /**
     * Dispatcher for activities, made from the shared class-keyed map and an empty string-keyed
     * map. It is handed to the application, which uses it to find the right subcomponent builder
     * for each concrete activity class.
     */
    private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
        // No string-keyed bindings exist in this component, so the second map is always empty and
        // lookup relies only on the class keys.
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Dispatcher for services. It is built from the same map as the activity dispatcher, so it
     * also holds the activity entries. Only the two service keys are expected to match a Service
     * instance, and a class with no entry is not injected and makes the dispatcher fail.
     */
    private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

  /**
   * Assigns every provider field in dependency order. Each factory's create captures the provider
   * objects it is given at that moment. If a field were read before its assignment, the factory
   * would capture null and fail on first use, so a new binding must be placed after everything it
   * depends on.
   */
  private void initialize(final AndroidModule androidModuleParam, final Application applicationParam) {
    // Builder providers come first because they capture no other fields. They only instantiate
    // inner classes when get is called, so their position relative to the helper chain does not
    // matter.
    this.abstractMainActivitySubcomponentBuilderProvider =
        new Provider<ActivitiesBuilder_BindAbstractMainActivity.AbstractMainActivitySubcomponent.Builder>() {
          @Override
          public ActivitiesBuilder_BindAbstractMainActivity.AbstractMainActivitySubcomponent.Builder get() {
            return new AbstractMainActivitySubcomponentBuilder();
          }
        };
    // Each get builds a new, unseeded ActivityEditPhotos builder. The caller must seed it before
    // build, or build throws.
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
    // Placed after the message-dialog entry here and in the maps. Only the class key matters for
    // lookup, so this position has no effect on dispatch.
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
    // The two service builder providers follow the activity ones. The service dispatcher finds
    // them through the same class-keyed map.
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
    // InstanceFactory returns the same given Application on every get. Builder.application has
    // already rejected null, so this provider can never yield null.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // DoubleCheck makes the module's context method run at most once per component; later gets
    // return the first result. It must come after applicationProvider, which it captures.
    this.provideContext$app_datingVenomTurkeyReleaseGoogleInAppProvider = DoubleCheck.provider(AndroidModule_ProvideContext$app_datingVenomTurkeyReleaseGoogleInAppFactory.create(androidModuleParam, applicationProvider));
    // Left uncached, so each get calls the module again. Because its only consumer, AppPrefHelper,
    // is cached, the name is fetched once: the first PrefHelper get builds AppPrefHelper, which
    // reads the name a single time.
    this.providePreferenceName$app_datingVenomTurkeyReleaseGoogleInAppProvider = AndroidModule_ProvidePreferenceName$app_datingVenomTurkeyReleaseGoogleInAppFactory.create(androidModuleParam);
    // Gson is cached and created without dependencies. The same instance is passed to the
    // preference, network, profile and repository helpers, so any serialization settings it
    // carries are shared across all of them.
    this.provideGson$app_datingVenomTurkeyReleaseGoogleInAppProvider = DoubleCheck.provider(AndroidModule_ProvideGson$app_datingVenomTurkeyReleaseGoogleInAppFactory.create(androidModuleParam));
    // Needs context, preference name and Gson, so it must follow all three. Worked order: one get
    // here first builds the context from the Application, then reads the name, then builds Gson,
    // then constructs the helper once.
    this.appPrefHelperProvider = DoubleCheck.provider(AppPrefHelper_Factory.create(provideContext$app_datingVenomTurkeyReleaseGoogleInAppProvider, providePreferenceName$app_datingVenomTurkeyReleaseGoogleInAppProvider, provideGson$app_datingVenomTurkeyReleaseGoogleInAppProvider));
    // Exposes the concrete preference helper as the PrefHelper interface through the module,
    // cached again. Both layers are cached, so every PrefHelper get returns the module's result
    // for the single AppPrefHelper.
    this.providePreferencesHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider = DoubleCheck.provider(AndroidModule_ProvidePreferencesHelper$app_datingVenomTurkeyReleaseGoogleInAppFactory.create(androidModuleParam, appPrefHelperProvider));
    // Depends on Gson and PrefHelper, which is why it comes after the preference chain.
    this.appNetHelperProvider = DoubleCheck.provider(AppNetHelper_Factory.create(provideGson$app_datingVenomTurkeyReleaseGoogleInAppProvider, providePreferencesHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider));
    // Interface binding for the network helper, cached. It is read by the profile and repository
    // helpers.
    this.provideNetHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider = DoubleCheck.provider(AndroidModule_ProvideNetHelper$app_datingVenomTurkeyReleaseGoogleInAppFactory.create(androidModuleParam, appNetHelperProvider));
    // Needs context, PrefHelper, NetHelper and Gson. The first get here forces the whole earlier
    // chain, so this is the deepest construction the application triggers when it first reads
    // ProfileHelper.
    this.appProfileHelperProvider = DoubleCheck.provider(AppProfileHelper_Factory.create(provideContext$app_datingVenomTurkeyReleaseGoogleInAppProvider, providePreferencesHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider, provideNetHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider, provideGson$app_datingVenomTurkeyReleaseGoogleInAppProvider));
    // Cached, so every injectProfileHelper call in this component, across all subcomponents,
    // receives one shared object. Replacing DoubleCheck with a plain factory would give each
    // activity, fragment and service its own helper.
    this.provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider = DoubleCheck.provider(AndroidModule_ProvideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppFactory.create(androidModuleParam, appProfileHelperProvider));
    // Uncached worker factory provider built around the shared ProfileHelper. It must follow the
    // ProfileHelper binding because create captures that provider.
    this.factoryProvider = UploadAvatarWorker_Factory_Factory.create(provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider);
    // Takes five providers: context, Gson, NetHelper, PrefHelper and ProfileHelper. It is
    // therefore placed after all of them; moving it earlier would capture null providers.
    this.appRepoHelperProvider = DoubleCheck.provider(AppRepoHelper_Factory.create(provideContext$app_datingVenomTurkeyReleaseGoogleInAppProvider, provideGson$app_datingVenomTurkeyReleaseGoogleInAppProvider, provideNetHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider, providePreferencesHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider, provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider));
    // Interface binding for the repository helper, cached. From here on, each view model and the
    // SaveProfileWorker factory share the same RepoHelper.
    this.provideRepoHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider = DoubleCheck.provider(AndroidModule_ProvideRepoHelper$app_datingVenomTurkeyReleaseGoogleInAppFactory.create(androidModuleParam, appRepoHelperProvider));
    // Needs RepoHelper, so it cannot be created next to the UploadAvatarWorker factory above,
    // which only needs ProfileHelper.
    this.factoryProvider2 = SaveProfileWorker_Factory_Factory.create(provideRepoHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider);
    // Two entries, matching the size hint of 2. The raw casts let providers of the concrete
    // Factory types stand in as providers of ChildWorkerFactory; a value that is not actually a
    // ChildWorkerFactory would only fail when it is read through the map.
    this.mapOfClassOfAndProviderOfChildWorkerFactoryProvider = MapProviderFactory.<Class<? extends ListenableWorker>, ChildWorkerFactory>builder(2).put(UploadAvatarWorker.class, (Provider) factoryProvider).put(SaveProfileWorker.class, (Provider) factoryProvider2).build();
    // Cached, so the application and any later reader share one worker factory and one view of the
    // map.
    this.sampleWorkerFactoryProvider = DoubleCheck.provider(SampleWorkerFactory_Factory.create(mapOfClassOfAndProviderOfChildWorkerFactoryProvider));
    // Each view model provider is uncached: every get builds a new view model around the one
    // shared RepoHelper. The view model factory decides when get is called.
    this.blackListViewModelProvider = BlackListViewModel_Factory.create(provideRepoHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider);
    this.coinsOutViewModelProvider = CoinsOutViewModel_Factory.create(provideRepoHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider);
    this.contactsViewModelProvider = ContactsViewModel_Factory.create(provideRepoHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider);
    this.mainViewModelProvider = MainViewModel_Factory.create(provideRepoHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider);
    this.profileViewModelProvider = ProfileViewModel_Factory.create(provideRepoHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider);
    this.shareViewModelProvider = ShareViewModel_Factory.create(provideRepoHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider);
    this.stickerViewModelProvider = StickerViewModel_Factory.create(provideRepoHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider);
    // The eighth and last view model provider. All eight are read only through the map assembled
    // next, so a new view model needs both a provider here and an entry in that map.
    this.transferViewModelProvider = TransferViewModel_Factory.create(provideRepoHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider);
    // Eight entries matching the size hint. Keys are the view model classes; values are the
    // uncached providers above, cast raw because Provider generics are invariant.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(8).put(BlackListViewModel.class, (Provider) blackListViewModelProvider).put(CoinsOutViewModel.class, (Provider) coinsOutViewModelProvider).put(ContactsViewModel.class, (Provider) contactsViewModelProvider).put(MainViewModel.class, (Provider) mainViewModelProvider).put(ProfileViewModel.class, (Provider) profileViewModelProvider).put(ShareViewModel.class, (Provider) shareViewModelProvider).put(StickerViewModel.class, (Provider) stickerViewModelProvider).put(TransferViewModel.class, (Provider) transferViewModelProvider).build();
    // Assigned last because it needs the finished view model map. Cached, so the many
    // viewModelFactory injections below all receive this one factory.
    this.kotlinViewModelFactoryProvider = DoubleCheck.provider(KotlinViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

    /**
     * Entry point the application calls on itself. It delegates to the private helper, which
     * returns the instance only for symmetry with the other inject methods.
     */
    @Override
    public void inject(UaroundApplication uaroundApplication) {
        injectUaroundApplication(uaroundApplication);
    }

    /**
     * Fills four members of the application. The two dispatchers are new objects built here from
     * fresh maps, while the profile helper and worker factory come from cached providers. The
     * first call to this method therefore builds the whole helper chain.
     */
    private UaroundApplication injectUaroundApplication(UaroundApplication instance) {
        // Activity dispatcher, carrying a new class-keyed map built by this call.
        UaroundApplication_MembersInjector.injectActivityDispatchingAndroidInjector(
                instance, getDispatchingAndroidInjectorOfActivity());
        // Service dispatcher, built from a separate but identical map.
        UaroundApplication_MembersInjector.injectDispatchingServiceInjector(
                instance, getDispatchingAndroidInjectorOfService());
        // The first get here triggers context, Gson, preferences, network and profile helper
        // construction in that order. Later injections elsewhere only read the cached result.
        UaroundApplication_MembersInjector.injectProfileHelper(instance,
                provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider.get());
        // Getting the worker factory also resolves the worker map provider. The worker factories
        // inside that map are not created until they are requested.
        UaroundApplication_MembersInjector.injectWorkerFactory(instance, sampleWorkerFactoryProvider.get());
        return instance;
    }

    /**
     * Static nested builder, the only inner class here without access to the outer providers. It
     * gathers inputs before any component exists.
     */
    private static final class Builder implements ApplicationComponent.Builder {
        /**
         * Never set from outside in this class, so build always supplies a default AndroidModule.
         */
        private AndroidModule androidModule;

        private Application application;

        /**
         * Rejects null with a NullPointerException from Preconditions.checkNotNull, and returns
         * this so calls can be chained before build.
         */
        @Override
        public DaggerApplicationComponent.Builder application(Application application) {
        this.application = Preconditions.checkNotNull(application);
        return this;
      }

        /**
         * Each call creates a new, independent component with its own caches. Two builds from one
         * builder would give two separate ProfileHelper instances.
         */
        @Override
        public ApplicationComponent build() {
        // A default module is created when none was supplied, which is always the case through
        // this class.
        if (androidModule == null) {
          this.androidModule = new AndroidModule();
        }
        // Throws IllegalStateException when application was never called.
        Preconditions.checkBuilderRequirement(application, Application.class);
        return new DaggerApplicationComponent(androidModule, application);
      }
    }

  /**
   * Builder for the AbstractMainActivity subcomponent. Instances come from the uncached builder
   * provider, so each dispatch gets a new builder that must be seeded once and then built.
   */
  private final class AbstractMainActivitySubcomponentBuilder
      extends ActivitiesBuilder_BindAbstractMainActivity.AbstractMainActivitySubcomponent.Builder {
    private AbstractMainActivity seedInstance;

    /**
     * Rejects a null activity with a NullPointerException. A second call overwrites the first
     * seed.
     */
    @Override
    public void seedInstance(AbstractMainActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    /**
     * Fails with IllegalStateException when no seed was set, naming the canonical class in the
     * message. This matches what checkBuilderRequirement does in the other builders.
     */
    @Override
    public ActivitiesBuilder_BindAbstractMainActivity.AbstractMainActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AbstractMainActivity.class.getCanonicalName() + " must be set");
      }
      return new AbstractMainActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent for AbstractMainActivity. It holds no fields and reads the outer cached
   * ProfileHelper on each inject.
   */
  private final class AbstractMainActivitySubcomponentImpl
      implements ActivitiesBuilder_BindAbstractMainActivity.AbstractMainActivitySubcomponent {
    private AbstractMainActivitySubcomponentImpl(AbstractMainActivity activity) {
    }

    @Override
    public void inject(AbstractMainActivity activity) {
      injectAbstractMainActivity(activity);
    }

    /**
     * Sets only the profile helper. Subclass injectors such as MainActivity's repeat this call for
     * the inherited member.
     */
    private AbstractMainActivity injectAbstractMainActivity(AbstractMainActivity instance) {
      AbstractMainActivity_MembersInjector.injectProfileHelper(instance,
          provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the ActivityEditPhotos subcomponent, which is one of the hosts that adds fragment
   * builders to its map.
   */
  private final class ActivityEditPhotosSubcomponentBuilder
      extends ActivitiesBuilder_BindActivityEditPhotos.ActivityEditPhotosSubcomponent.Builder {
    private ActivityEditPhotos seedInstance;

    @Override
    public void seedInstance(ActivityEditPhotos instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    /**
     * Throws IllegalStateException if seedInstance was never called. Otherwise it hands the seed
     * to a new subcomponent.
     */
    @Override
    public ActivitiesBuilder_BindActivityEditPhotos.ActivityEditPhotosSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ActivityEditPhotos.class.getCanonicalName() + " must be set");
      }
      return new ActivityEditPhotosSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent for ActivityEditPhotos that can also inject two fragment types through its own
   * dispatcher. The two extra builder providers live only as long as this subcomponent.
   */
  private final class ActivityEditPhotosSubcomponentImpl implements ActivitiesBuilder_BindActivityEditPhotos.ActivityEditPhotosSubcomponent {
    /**
     * Provider of edit-profile fragment builders, scoped to this subcomponent. It is set in
     * initialize from the constructor, before any map is built.
     */
    private Provider<ActivityEditPhotosModule_BindEditProfileFragment.EditProfileFragmentSubcomponent.Builder>
        editProfileFragmentSubcomponentBuilderProvider;

    private Provider<ActivityEditPhotosModule_BindRegistrationEditProfileFragment.RegistrationEditProfileFragmentSubcomponent.Builder>
        registrationEditProfileFragmentSubcomponentBuilderProvider;

    /**
     * Calls initialize at once, so both fragment builder providers are ready before inject can
     * build a map that reads them.
     */
    private ActivityEditPhotosSubcomponentImpl(ActivityEditPhotos activity) {
      initialize(activity);
    }

    /**
     * Builds the map used by this activity's fragment dispatcher. It has the 41 outer entries plus
     * EditProfileFragment and RegistrationEditProfileFragment.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf(
        ) {
      // Size hint 43 equals the 41 outer entries plus two fragment entries. The outer fields are
      // reached through the enclosing instance, so activity and service entries stay valid inside
      // the fragment dispatcher.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(43).put(AbstractMainActivity.class, (Provider) abstractMainActivitySubcomponentBuilderProvider).put(ActivityEditPhotos.class, (Provider) activityEditPhotosSubcomponentBuilderProvider).put(BlackListActivity.class, (Provider) blackListActivitySubcomponentBuilderProvider).put(CallActivity.class, (Provider) callActivitySubcomponentBuilderProvider).put(ChatActivity.class, (Provider) chatActivitySubcomponentBuilderProvider).put(ChatBaseActivity.class, (Provider) chatBaseActivitySubcomponentBuilderProvider).put(ClearActivity.class, (Provider) clearActivitySubcomponentBuilderProvider).put(CoinsActivity.class, (Provider) coinsActivitySubcomponentBuilderProvider).put(CoinsOutActivity.class, (Provider) coinsOutActivitySubcomponentBuilderProvider).put(CommercialActivity.class, (Provider) commercialActivitySubcomponentBuilderProvider).put(ContactActivity.class, (Provider) contactActivitySubcomponentBuilderProvider).put(ContactsActivity.class, (Provider) contactsActivitySubcomponentBuilderProvider).put(CryptoPasswordActivity.class, (Provider) cryptoPasswordActivitySubcomponentBuilderProvider).put(EditGalleryItemActivity.class, (Provider) editGalleryItemActivitySubcomponentBuilderProvider).put(EditGroupActivity.class, (Provider) editGroupActivitySubcomponentBuilderProvider).put(EditProfileActivity.class, (Provider) editProfileActivitySubcomponentBuilderProvider).put(GalleryPagerActivity.class, (Provider) galleryPagerActivitySubcomponentBuilderProvider).put(GoogleMapActivity.class, (Provider) googleMapActivitySubcomponentBuilderProvider).put(GroupActivity.class, (Provider) groupActivitySubcomponentBuilderProvider).put(ImageViewActivity.class, (Provider) imageViewActivitySubcomponentBuilderProvider).put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider).put(MessageCryptoPasswordActivity.class, (Provider) messageCryptoPasswordActivitySubcomponentBuilderProvider).put(MessageDialogActivity.class, (Provider) messageDialogActivitySubcomponentBuilderProvider).put(ComplainDialogActivity.class, (Provider) complainDialogActivitySubcomponentBuilderProvider).put(PhotoToTopActivity.class, (Provider) photoToTopActivitySubcomponentBuilderProvider).put(ProfileActivity.class, (Provider) profileActivitySubcomponentBuilderProvider).put(RegistrationActivity.class, (Provider) registrationActivitySubcomponentBuilderProvider).put(RegistrationStart.class, (Provider) registrationStartSubcomponentBuilderProvider).put(SearchSetupActivity.class, (Provider) searchSetupActivitySubcomponentBuilderProvider).put(SettingsAboutActivity.class, (Provider) settingsAboutActivitySubcomponentBuilderProvider).put(SettingsSoundActivity.class, (Provider) settingsSoundActivitySubcomponentBuilderProvider).put(ShareActivity.class, (Provider) shareActivitySubcomponentBuilderProvider).put(SplashActivity.class, (Provider) splashActivitySubcomponentBuilderProvider).put(StickerActivity.class, (Provider) stickerActivitySubcomponentBuilderProvider).put(TransferActivity.class, (Provider) transferActivitySubcomponentBuilderProvider).put(UpAnketActivity.class, (Provider) upAnketActivitySubcomponentBuilderProvider).put(UpGroupActivity.class, (Provider) upGroupActivitySubcomponentBuilderProvider).put(VideoActivity.class, (Provider) videoActivitySubcomponentBuilderProvider).put(WallpapersLibraryActivity.class, (Provider) wallpapersLibraryActivitySubcomponentBuilderProvider).put(MyFcmListenerService.class, (Provider) myFcmListenerServiceSubcomponentBuilderProvider).put(UarConnectionService.class, (Provider) uarConnectionServiceSubcomponentBuilderProvider).put(EditProfileFragment.class, (Provider) editProfileFragmentSubcomponentBuilderProvider).put(RegistrationEditProfileFragment.class, (Provider) registrationEditProfileFragmentSubcomponentBuilderProvider).build();
    }

    /**
     * Returns a new dispatcher per call. It is used only by injectActivityEditPhotos, so each
     * injected activity receives its own dispatcher over a fresh map.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Both providers are uncached anonymous classes; each get returns a new builder tied to this
     * subcomponent instance.
     */
    private void initialize(final ActivityEditPhotos activity) {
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
    public void inject(ActivityEditPhotos activity) {
      injectActivityEditPhotos(activity);
    }

    /**
     * First gives the activity its fragment dispatcher, then the shared view model factory. Both
     * must be set before any fragment asks the activity to inject it.
     */
    private ActivityEditPhotos injectActivityEditPhotos(ActivityEditPhotos instance) {
      // Built fresh for this activity from the map that includes the two fragment entries.
      ActivityEditPhotos_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      ActivityEditPhotos_MembersInjector.injectViewModelFactory(instance, kotlinViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Builder for EditProfileFragment inside ActivityEditPhotos. MainActivity has its own builder
     * for the same fragment class, so a fragment uses the host whose dispatcher injects it.
     */
    private final class AEPM_BEPF_EditProfileFragmentSubcomponentBuilder extends ActivityEditPhotosModule_BindEditProfileFragment.EditProfileFragmentSubcomponent.Builder {
      private EditProfileFragment seedInstance;

      @Override
      public void seedInstance(EditProfileFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }

      /**
       * Throws IllegalStateException with the fragment's canonical name when the seed is missing.
       */
      @Override
      public ActivityEditPhotosModule_BindEditProfileFragment.EditProfileFragmentSubcomponent build(
          ) {
        if (seedInstance == null) {
          throw new IllegalStateException(EditProfileFragment.class.getCanonicalName() + " must be set");
        }
        return new AEPM_BEPF_EditProfileFragmentSubcomponentImpl(seedInstance);
      }
    }

    /**
     * Fragment subcomponent that reads the outer view model factory on inject.
     */
    private final class AEPM_BEPF_EditProfileFragmentSubcomponentImpl implements ActivityEditPhotosModule_BindEditProfileFragment.EditProfileFragmentSubcomponent {
      private AEPM_BEPF_EditProfileFragmentSubcomponentImpl(EditProfileFragment fragment) {

      }

      @Override
      public void inject(EditProfileFragment fragment) {
        injectEditProfileFragment(fragment);
      }

      /**
       * Sets only the view model factory, the same cached instance every other viewModelFactory
       * receiver gets.
       */
      private EditProfileFragment injectEditProfileFragment(EditProfileFragment instance) {
        EditProfileFragment_MembersInjector.injectViewModelFactory(instance, kotlinViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for RegistrationEditProfileFragment under ActivityEditPhotos. It follows the same
     * seed-then-build rule.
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

    /**
     * Fragment subcomponent whose injection goes through the EditProfileFragment members injector.
     */
    private final class AEPM_BREPF_RegistrationEditProfileFragmentSubcomponentImpl implements ActivityEditPhotosModule_BindRegistrationEditProfileFragment.RegistrationEditProfileFragmentSubcomponent {
      private AEPM_BREPF_RegistrationEditProfileFragmentSubcomponentImpl(
          RegistrationEditProfileFragment fragment) {

      }

      @Override
      public void inject(RegistrationEditProfileFragment fragment) {
        injectRegistrationEditProfileFragment(fragment);
      }

      /**
       * The instance is passed to EditProfileFragment_MembersInjector, so it must be assignable to
       * EditProfileFragment. Only that inherited view model factory member is set.
       */
      private RegistrationEditProfileFragment injectRegistrationEditProfileFragment(
          RegistrationEditProfileFragment instance) {
        EditProfileFragment_MembersInjector.injectViewModelFactory(instance, kotlinViewModelFactoryProvider.get());
        return instance;
      }
    }
  }

  /**
   * Builder for the BlackListActivity subcomponent. It uses the older explicit null check, whose
   * IllegalStateException is the same as checkBuilderRequirement's.
   */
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
   * Subcomponent that gives BlackListActivity only the shared view model factory.
   */
  private final class BlackListActivitySubcomponentImpl implements ActivitiesBuilder_BindBlackListActivity.BlackListActivitySubcomponent {
    private BlackListActivitySubcomponentImpl(BlackListActivity activity) {

    }

    @Override
    public void inject(BlackListActivity activity) {
      injectBlackListActivity(activity);
    }

    /**
     * The activity then obtains its view models through that factory, each new one wrapping the
     * shared RepoHelper.
     */
    private BlackListActivity injectBlackListActivity(BlackListActivity instance) {
      BlackListActivity_MembersInjector.injectViewModelFactory(instance, kotlinViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the CallActivity subcomponent, with the same explicit seed check as the other
   * early builders.
   */
  private final class CallActivitySubcomponentBuilder extends ActivitiesBuilder_BindCallActivity.CallActivitySubcomponent.Builder {
    private CallActivity seedInstance;

    @Override
    public void seedInstance(CallActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }

    @Override
    public ActivitiesBuilder_BindCallActivity.CallActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(CallActivity.class.getCanonicalName() + " must be set");
      }
      return new CallActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent for CallActivity with no fields of its own.
   */
  private final class CallActivitySubcomponentImpl implements ActivitiesBuilder_BindCallActivity.CallActivitySubcomponent {
    private CallActivitySubcomponentImpl(CallActivity activity) {

    }

    @Override
    public void inject(CallActivity activity) {
      injectCallActivity(activity);
    }

    /**
     * Only the cached ProfileHelper is set, so the call screen shares that helper with the rest of
     * the app.
     */
    private CallActivity injectCallActivity(CallActivity instance) {
      CallActivity_MembersInjector.injectProfileHelper(instance, provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider.get());
      return instance;
    }
  }

  /**
   * Builder for ChatActivity. Build delegates the seed check to
   * Preconditions.checkBuilderRequirement.
   */
  private final class ChatActivitySubcomponentBuilder
      extends ActivitiesBuilder_BindChatActivity.ChatActivitySubcomponent.Builder {
    private ChatActivity seedInstance;

    @Override
    public void seedInstance(ChatActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    /**
     * Throws IllegalStateException when seedInstance was never called, otherwise builds a new
     * subcomponent.
     */
    @Override
    public ActivitiesBuilder_BindChatActivity.ChatActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, ChatActivity.class);
      return new ChatActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent for ChatActivity. It sets two profile-helper members, one inherited and one of
   * its own.
   */
  private final class ChatActivitySubcomponentImpl
      implements ActivitiesBuilder_BindChatActivity.ChatActivitySubcomponent {
    @Override
    public void inject(ChatActivity chatActivity) {
      injectChatActivity(chatActivity);
    }

    /**
     * Sets the member through ChatBaseActivity's injector first, so the instance must be
     * assignable to ChatBaseActivity, and then ChatActivity's own member. Both get calls hit a
     * cached provider, so the two fields end up holding the same object.
     */
    private ChatActivity injectChatActivity(ChatActivity instance) {
      ChatBaseActivity_MembersInjector.injectProfileHelper(instance, provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider.get());
      ChatActivity_MembersInjector.injectProfileHelper(instance, provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider.get());
      return instance;
    }

    private ChatActivitySubcomponentImpl(ChatActivity activity) {
    }

  }

  /**
   * Builder for ChatBaseActivity itself, needed so the dispatcher has an entry under that exact
   * class key.
   */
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

  /**
   * Subcomponent for ChatBaseActivity, setting the single inherited member that subclasses also
   * set.
   */
  private final class ChatBaseActivitySubcomponentImpl
      implements ActivitiesBuilder_BindChatBaseActivity.ChatBaseActivitySubcomponent {
    @Override
    public void inject(ChatBaseActivity chatBaseActivity) {
      injectChatBaseActivity(chatBaseActivity);
    }

    private ChatBaseActivity injectChatBaseActivity(ChatBaseActivity instance) {
      ChatBaseActivity_MembersInjector.injectProfileHelper(instance, provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider.get());
      return instance;
    }

    private ChatBaseActivitySubcomponentImpl(ChatBaseActivity activity) {
    }

  }

  /**
   * Builder for ClearActivity. It is kept so dispatch of this class finds a factory instead of
   * failing.
   */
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

  /**
   * Subcomponent that injects nothing.
   */
  private final class ClearActivitySubcomponentImpl
      implements ActivitiesBuilder_BindClearActivity.ClearActivitySubcomponent {
    /**
     * Intentionally empty: ClearActivity receives no members from this graph, yet the call still
     * completes normally for the dispatcher.
     */
    @Override
    public void inject(ClearActivity clearActivity) {
    }

    private ClearActivitySubcomponentImpl(ClearActivity activity) {
    }

  }

  /**
   * Builder for CoinsActivity, a host that adds one fragment builder to its map.
   */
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

  /**
   * Subcomponent for CoinsActivity. Its fragment builder provider is set by initialize, which the
   * constructor at the end of the class calls.
   */
  private final class CoinsActivitySubcomponentImpl
      implements ActivitiesBuilder_BindCoinsActivity.CoinsActivitySubcomponent {
    private Provider<CoinsActivityModule_BindFragmentCoins.FragmentCoinsSubcomponent.Builder>
        fragmentCoinsSubcomponentBuilderProvider;

    /**
     * Returns a new dispatcher over a fresh map on each call. The explicit type argument only pins
     * the generic type and does not change behavior.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf(),
          Collections.emptyMap());
    }

    @Override
    public void inject(CoinsActivity coinsActivity) {
      injectCoinsActivity(coinsActivity);
    }

    /**
     * Sets the fragment dispatcher before the view model factory, so FragmentCoins can be injected
     * as soon as the activity is ready.
     */
    private CoinsActivity injectCoinsActivity(CoinsActivity instance) {
      CoinsActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      CoinsActivity_MembersInjector.injectViewModelFactory(instance, kotlinViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Builds the 41 outer entries plus FragmentCoins. This subcomponent's builder is the one used
     * when FragmentCoins is injected through CoinsActivity.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      // Size hint 42 matches 41 outer entries plus one fragment entry.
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
     * Sets the single fragment builder provider. The provider is not cached, so each get returns a
     * new builder.
     */
    private void initialize(final CoinsActivity activity) {
      this.fragmentCoinsSubcomponentBuilderProvider = new Provider<CoinsActivityModule_BindFragmentCoins.FragmentCoinsSubcomponent.Builder>() {
        @Override
        public CoinsActivityModule_BindFragmentCoins.FragmentCoinsSubcomponent.Builder get() {
          return new CAM_BFC_FragmentCoinsSubcomponentBuilder();
        }
      };
    }

    /**
     * Builder for FragmentCoins hosted by CoinsActivity.
     */
    private final class CAM_BFC_FragmentCoinsSubcomponentBuilder
        extends CoinsActivityModule_BindFragmentCoins.FragmentCoinsSubcomponent.Builder {
      private FragmentCoins seedInstance;

      @Override
      public void seedInstance(FragmentCoins instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      /**
       * Throws IllegalStateException when no fragment was seeded.
       */
      @Override
      public CoinsActivityModule_BindFragmentCoins.FragmentCoinsSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, FragmentCoins.class);
        return new CAM_BFC_FragmentCoinsSubcomponentImpl(seedInstance);
      }
    }

    /**
     * Fragment subcomponent that gives FragmentCoins the shared view model factory.
     */
    private final class CAM_BFC_FragmentCoinsSubcomponentImpl
        implements CoinsActivityModule_BindFragmentCoins.FragmentCoinsSubcomponent {
      private CAM_BFC_FragmentCoinsSubcomponentImpl(FragmentCoins fragment) {
      }

      @Override
      public void inject(FragmentCoins fragmentCoins) {
        injectFragmentCoins(fragmentCoins);
      }

      /**
       * The same factory instance reaches FragmentCoins whether it is hosted here or under
       * MainActivity.
       */
      private FragmentCoins injectFragmentCoins(FragmentCoins instance) {
        FragmentCoins_MembersInjector.injectViewModelFactory(instance, kotlinViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Declared last but runs before any method, so the provider field read by the map is set
     * before inject can build it.
     */
    private CoinsActivitySubcomponentImpl(CoinsActivity activity) {
      initialize(activity);
    }

  }

  /**
   * Builder for CoinsOutActivity. It follows the checkBuilderRequirement style.
   */
  private final class CoinsOutActivitySubcomponentBuilder
      extends ActivitiesBuilder_BindCoinsOutActivity.CoinsOutActivitySubcomponent.Builder {
    private CoinsOutActivity seedInstance;

    @Override
    public void seedInstance(CoinsOutActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivitiesBuilder_BindCoinsOutActivity.CoinsOutActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, CoinsOutActivity.class);
      return new CoinsOutActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent that gives CoinsOutActivity only the shared view model factory.
   */
  private final class CoinsOutActivitySubcomponentImpl
      implements ActivitiesBuilder_BindCoinsOutActivity.CoinsOutActivitySubcomponent {
    @Override
    public void inject(CoinsOutActivity coinsOutActivity) {
      injectCoinsOutActivity(coinsOutActivity);
    }

    /**
     * CoinsOutViewModel is one of the eight map keys, so the factory can build it around the
     * shared RepoHelper.
     */
    private CoinsOutActivity injectCoinsOutActivity(CoinsOutActivity instance) {
      CoinsOutActivity_MembersInjector.injectViewModelFactory(instance, kotlinViewModelFactoryProvider.get());
      return instance;
    }

    private CoinsOutActivitySubcomponentImpl(CoinsOutActivity activity) {
    }

  }

  /**
   * Builder for CommercialActivity, a host of three fragment types.
   */
  private final class CommercialActivitySubcomponentBuilder
      extends ActivitiesBuilder_BindCommercialActivity.CommercialActivitySubcomponent.Builder {
    private CommercialActivity seedInstance;

    @Override
    public void seedInstance(CommercialActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }

    @Override
    public ActivitiesBuilder_BindCommercialActivity.CommercialActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, CommercialActivity.class);
      return new CommercialActivitySubcomponentImpl(seedInstance);
    }

  }

  /**
   * Subcomponent for CommercialActivity that owns builder providers for the chat, referral and
   * referral-registration fragments.
   */
  private final class CommercialActivitySubcomponentImpl
      implements ActivitiesBuilder_BindCommercialActivity.CommercialActivitySubcomponent {
    private Provider<CommercialActivityModule_BindChatFragment.ChatFragmentSubcomponent.Builder>
        chatFragmentSubcomponentBuilderProvider;

    private Provider<CommercialActivityModule_BindReferralFragment.ReferralFragmentSubcomponent.Builder>
        referralFragmentSubcomponentBuilderProvider;

    private Provider<CommercialActivityModule_BindReferralRegistration.ReferralRegistrationSubcomponent.Builder>
        referralRegistrationSubcomponentBuilderProvider;

    /**
     * Runs initialize immediately so all three fragment builder providers exist before the map is
     * first built.
     */
    private CommercialActivitySubcomponentImpl(CommercialActivity activity) {
      initialize(activity);
    }

    /**
     * Map of 44: the 41 outer entries plus ReferralFragment, ReferralRegistration and
     * ChatFragment, each bound to this subcomponent's own builders.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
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
     * Built fresh for each inject. Fragments attached to this activity are dispatched through it.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Three uncached providers, each returning a new fragment builder tied to this subcomponent.
     */
    private void initialize(CommercialActivity activity) {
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
     * Sets the profile helper and then the fragment dispatcher. Unlike most hosts, this activity
     * gets no view model factory.
     */
    private CommercialActivity injectCommercialActivity(CommercialActivity activity) {
      CommercialActivity_MembersInjector.injectProfileHelper(activity, provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider.get());
      CommercialActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(activity, getDispatchingAndroidInjectorOfFragment());
      return activity;
    }

    /**
     * Chat fragment subcomponent for CommercialActivity. MainActivity has a parallel one with the
     * same effect.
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
       * Sets only the cached ProfileHelper on the fragment.
       */
      private ChatFragment injectChatFragment(ChatFragment fragment) {
        ChatFragment_MembersInjector.injectProfileHelper(fragment, provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider.get());
        return fragment;
      }
    }

    /**
     * Builder for ChatFragment under CommercialActivity. Build rejects a missing seed with
     * IllegalStateException.
     */
    private final class CAM_BCF_ChatFragmentSubcomponentBuilder
        extends CommercialActivityModule_BindChatFragment.ChatFragmentSubcomponent.Builder {
      private ChatFragment seedInstance;

      @Override
      public void seedInstance(ChatFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }

      @Override
      public CommercialActivityModule_BindChatFragment.ChatFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, ChatFragment.class);
        return new CAM_BCF_ChatFragmentSubcomponentImpl(seedInstance);
      }

    }

    /**
     * Subcomponent for ReferralRegistration under CommercialActivity.
     */
    private final class CAM_BRR_ReferralRegistrationSubcomponentImpl
        implements CommercialActivityModule_BindReferralRegistration.ReferralRegistrationSubcomponent {
      private CAM_BRR_ReferralRegistrationSubcomponentImpl(ReferralRegistration fragment) {
      }

      @Override
      public void inject(ReferralRegistration fragment) {
        injectReferralRegistration(fragment);
      }

      /**
       * Only the shared ProfileHelper is injected.
       */
      private ReferralRegistration injectReferralRegistration(ReferralRegistration fragment) {
        ReferralRegistration_MembersInjector.injectProfileHelper(fragment, provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider.get());
        return fragment;
      }
    }

    /**
     * Builder for ReferralRegistration under CommercialActivity, following the usual
     * seed-then-build order.
     */
    private final class CAM_BRR_ReferralRegistrationSubcomponentBuilder
        extends CommercialActivityModule_BindReferralRegistration.ReferralRegistrationSubcomponent.Builder {
      private ReferralRegistration seedInstance;

      @Override
      public void seedInstance(ReferralRegistration fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }

      @Override
      public CommercialActivityModule_BindReferralRegistration.ReferralRegistrationSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, ReferralRegistration.class);
        return new CAM_BRR_ReferralRegistrationSubcomponentImpl(seedInstance);
      }

    }

    /**
     * Subcomponent for ReferralFragment under CommercialActivity.
     */
    private final class CAM_BRF_ReferralFragmentSubcomponentImpl
        implements CommercialActivityModule_BindReferralFragment.ReferralFragmentSubcomponent {
      private CAM_BRF_ReferralFragmentSubcomponentImpl(ReferralFragment fragment) {
      }

      @Override
      public void inject(ReferralFragment fragment) {
        injectReferralFragment(fragment);
      }

      /**
       * Injects the shared ProfileHelper into the fragment.
       */
      private ReferralFragment injectReferralFragment(ReferralFragment fragment) {
        ReferralFragment_MembersInjector.injectProfileHelper(fragment, provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider.get());
        return fragment;
      }
    }

    /**
     * Builder for ReferralFragment under CommercialActivity.
     */
    private final class CAM_BRF_ReferralFragmentSubcomponentBuilder
        extends CommercialActivityModule_BindReferralFragment.ReferralFragmentSubcomponent.Builder {
      private ReferralFragment seedInstance;

      @Override
      public void seedInstance(ReferralFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }

      @Override
      public CommercialActivityModule_BindReferralFragment.ReferralFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, ReferralFragment.class);
        return new CAM_BRF_ReferralFragmentSubcomponentImpl(seedInstance);
      }

    }
  }

  /**
   * Builder for ContactActivity. Note the singular name; ContactsActivity below is a different
   * host with a fragment.
   */
  private final class ContactActivitySubcomponentBuilder
      extends ActivitiesBuilder_BindContactActivity.ContactActivitySubcomponent.Builder {


    private ContactActivity seedInstance;

    @Override
    public void seedInstance(ContactActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivitiesBuilder_BindContactActivity.ContactActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, ContactActivity.class);
      return new ContactActivitySubcomponentImpl(seedInstance);
    }




  }

  /**
   * Subcomponent for ContactActivity with no fields.
   */
  private final class ContactActivitySubcomponentImpl
      implements ActivitiesBuilder_BindContactActivity.ContactActivitySubcomponent {


    private ContactActivitySubcomponentImpl(ContactActivity contactActivity) {

    }

    @Override
    public void inject(ContactActivity contactActivity) {
      injectContactActivity(contactActivity);
    }

    /**
     * Only the cached ProfileHelper is set.
     */
    private ContactActivity injectContactActivity(ContactActivity instance) {
      ContactActivity_MembersInjector.injectProfileHelper(instance, provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider.get());
      return instance;
    }
  }

  /**
   * Builder for ContactsActivity, a host of FragmentContacts.
   */
  private final class ContactsActivitySubcomponentBuilder
      extends ActivitiesBuilder_BindContactsActivity.ContactsActivitySubcomponent.Builder {


    private ContactsActivity seedInstance;

    @Override
    public void seedInstance(ContactsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivitiesBuilder_BindContactsActivity.ContactsActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, ContactsActivity.class);
      return new ContactsActivitySubcomponentImpl(seedInstance);
    }




  }

  /**
   * Subcomponent for ContactsActivity holding one fragment builder provider.
   */
  private final class ContactsActivitySubcomponentImpl
      implements ActivitiesBuilder_BindContactsActivity.ContactsActivitySubcomponent {
    private Provider<ContactsActivityModule_BindFragmentContacts.FragmentContactsSubcomponent.Builder>
        fragmentContactsSubcomponentBuilderProvider;

    /**
     * Initializes the fragment provider at once, for the same ordering reason as the other hosts.
     */
    private ContactsActivitySubcomponentImpl(ContactsActivity contactsActivity) {

      initialize(contactsActivity);
    }

    /**
     * Uncached provider: each get returns a new FragmentContacts builder bound to this
     * subcomponent.
     */
    private void initialize(final ContactsActivity contactsActivity) {
      this.fragmentContactsSubcomponentBuilderProvider =
          new Provider<ContactsActivityModule_BindFragmentContacts.FragmentContactsSubcomponent.Builder>() {
            @Override
            public ContactsActivityModule_BindFragmentContacts.FragmentContactsSubcomponent.Builder
                get() {
              return new CAM_BFC_FragmentContactsSubcomponentBuilder();
            }
          };
    }

    /**
     * New dispatcher per call over a fresh map.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * The outer fields are qualified with the enclosing instance here, which reads the same fields
     * as the unqualified form used elsewhere.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // Size hint 42 equals the 41 outer entries plus FragmentContacts.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(42).put(AbstractMainActivity.class, (Provider) DaggerApplicationComponent.this.abstractMainActivitySubcomponentBuilderProvider).put(ActivityEditPhotos.class, (Provider) DaggerApplicationComponent.this.activityEditPhotosSubcomponentBuilderProvider).put(BlackListActivity.class, (Provider) DaggerApplicationComponent.this.blackListActivitySubcomponentBuilderProvider).put(CallActivity.class, (Provider) DaggerApplicationComponent.this.callActivitySubcomponentBuilderProvider).put(ChatActivity.class, (Provider) DaggerApplicationComponent.this.chatActivitySubcomponentBuilderProvider).put(ChatBaseActivity.class, (Provider) DaggerApplicationComponent.this.chatBaseActivitySubcomponentBuilderProvider).put(ClearActivity.class, (Provider) DaggerApplicationComponent.this.clearActivitySubcomponentBuilderProvider).put(CoinsActivity.class, (Provider) DaggerApplicationComponent.this.coinsActivitySubcomponentBuilderProvider).put(CoinsOutActivity.class, (Provider) DaggerApplicationComponent.this.coinsOutActivitySubcomponentBuilderProvider).put(CommercialActivity.class, (Provider) DaggerApplicationComponent.this.commercialActivitySubcomponentBuilderProvider).put(ContactActivity.class, (Provider) DaggerApplicationComponent.this.contactActivitySubcomponentBuilderProvider).put(ContactsActivity.class, (Provider) DaggerApplicationComponent.this.contactsActivitySubcomponentBuilderProvider).put(CryptoPasswordActivity.class, (Provider) DaggerApplicationComponent.this.cryptoPasswordActivitySubcomponentBuilderProvider).put(EditGalleryItemActivity.class, (Provider) DaggerApplicationComponent.this.editGalleryItemActivitySubcomponentBuilderProvider).put(EditGroupActivity.class, (Provider) DaggerApplicationComponent.this.editGroupActivitySubcomponentBuilderProvider).put(EditProfileActivity.class, (Provider) DaggerApplicationComponent.this.editProfileActivitySubcomponentBuilderProvider).put(GalleryPagerActivity.class, (Provider) DaggerApplicationComponent.this.galleryPagerActivitySubcomponentBuilderProvider).put(GoogleMapActivity.class, (Provider) DaggerApplicationComponent.this.googleMapActivitySubcomponentBuilderProvider).put(GroupActivity.class, (Provider) DaggerApplicationComponent.this.groupActivitySubcomponentBuilderProvider).put(ImageViewActivity.class, (Provider) DaggerApplicationComponent.this.imageViewActivitySubcomponentBuilderProvider).put(MainActivity.class, (Provider) DaggerApplicationComponent.this.mainActivitySubcomponentBuilderProvider).put(MessageCryptoPasswordActivity.class, (Provider) DaggerApplicationComponent.this.messageCryptoPasswordActivitySubcomponentBuilderProvider).put(MessageDialogActivity.class, (Provider) DaggerApplicationComponent.this.messageDialogActivitySubcomponentBuilderProvider).put(ComplainDialogActivity.class, (Provider) DaggerApplicationComponent.this.complainDialogActivitySubcomponentBuilderProvider).put(PhotoToTopActivity.class, (Provider) DaggerApplicationComponent.this.photoToTopActivitySubcomponentBuilderProvider).put(ProfileActivity.class, (Provider) DaggerApplicationComponent.this.profileActivitySubcomponentBuilderProvider).put(RegistrationActivity.class, (Provider) DaggerApplicationComponent.this.registrationActivitySubcomponentBuilderProvider).put(RegistrationStart.class, (Provider) DaggerApplicationComponent.this.registrationStartSubcomponentBuilderProvider).put(SearchSetupActivity.class, (Provider) DaggerApplicationComponent.this.searchSetupActivitySubcomponentBuilderProvider).put(SettingsAboutActivity.class, (Provider) DaggerApplicationComponent.this.settingsAboutActivitySubcomponentBuilderProvider).put(SettingsSoundActivity.class, (Provider) DaggerApplicationComponent.this.settingsSoundActivitySubcomponentBuilderProvider).put(ShareActivity.class, (Provider) DaggerApplicationComponent.this.shareActivitySubcomponentBuilderProvider).put(SplashActivity.class, (Provider) DaggerApplicationComponent.this.splashActivitySubcomponentBuilderProvider).put(StickerActivity.class, (Provider) DaggerApplicationComponent.this.stickerActivitySubcomponentBuilderProvider).put(TransferActivity.class, (Provider) DaggerApplicationComponent.this.transferActivitySubcomponentBuilderProvider).put(UpAnketActivity.class, (Provider) DaggerApplicationComponent.this.upAnketActivitySubcomponentBuilderProvider).put(UpGroupActivity.class, (Provider) DaggerApplicationComponent.this.upGroupActivitySubcomponentBuilderProvider).put(VideoActivity.class, (Provider) DaggerApplicationComponent.this.videoActivitySubcomponentBuilderProvider).put(WallpapersLibraryActivity.class, (Provider) DaggerApplicationComponent.this.wallpapersLibraryActivitySubcomponentBuilderProvider).put(MyFcmListenerService.class, (Provider) DaggerApplicationComponent.this.myFcmListenerServiceSubcomponentBuilderProvider).put(UarConnectionService.class, (Provider) DaggerApplicationComponent.this.uarConnectionServiceSubcomponentBuilderProvider).put(FragmentContacts.class, (Provider) fragmentContactsSubcomponentBuilderProvider).build();
    }

    @Override
    public void inject(ContactsActivity contactsActivity) {
      injectContactsActivity(contactsActivity);
    }

    /**
     * Sets the dispatcher first and then the view model factory, matching CoinsActivity's order.
     */
    private ContactsActivity injectContactsActivity(ContactsActivity instance) {
      ContactsActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      ContactsActivity_MembersInjector.injectViewModelFactory(instance, kotlinViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Fragment subcomponent for FragmentContacts under ContactsActivity.
     */
    private final class CAM_BFC_FragmentContactsSubcomponentImpl
        implements ContactsActivityModule_BindFragmentContacts.FragmentContactsSubcomponent {


      private CAM_BFC_FragmentContactsSubcomponentImpl(FragmentContacts fragmentContacts) {

      }

      @Override
      public void inject(FragmentContacts fragmentContacts) {
        injectFragmentContacts(fragmentContacts);
      }

      /**
       * Gives FragmentContacts the shared view model factory; ContactsViewModel is one of the map
       * keys it can serve.
       */
      private FragmentContacts injectFragmentContacts(FragmentContacts instance) {
        FragmentContacts_MembersInjector.injectViewModelFactory(instance, kotlinViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for FragmentContacts under ContactsActivity. A separate builder exists under
     * MainActivity, and the host decides which one is used.
     */
    private final class CAM_BFC_FragmentContactsSubcomponentBuilder
        extends ContactsActivityModule_BindFragmentContacts.FragmentContactsSubcomponent.Builder {
      private FragmentContacts seedInstance;

      @Override
      public void seedInstance(FragmentContacts instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public ContactsActivityModule_BindFragmentContacts.FragmentContactsSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, FragmentContacts.class);
        return new CAM_BFC_FragmentContactsSubcomponentImpl(seedInstance);
      }
    }
  }

  /**
   * Builder for CryptoPasswordActivity.
   */
  private final class CryptoPasswordActivitySubcomponentBuilder
      extends ActivitiesBuilder_BindCryptoPasswordActivity.CryptoPasswordActivitySubcomponent.Builder {
    private CryptoPasswordActivity seedInstance;

    @Override
    public void seedInstance(CryptoPasswordActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivitiesBuilder_BindCryptoPasswordActivity.CryptoPasswordActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, CryptoPasswordActivity.class);
      return new CryptoPasswordActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent for CryptoPasswordActivity. Its members injector is reused for
   * MessageCryptoPasswordActivity below.
   */
  private final class CryptoPasswordActivitySubcomponentImpl
      implements ActivitiesBuilder_BindCryptoPasswordActivity.CryptoPasswordActivitySubcomponent {
    private CryptoPasswordActivitySubcomponentImpl(CryptoPasswordActivity instance) {}


    @Override
    public void inject(CryptoPasswordActivity instance) {
      injectCryptoPasswordActivity(instance);
    }

    /**
     * Sets the shared ProfileHelper.
     */
    private CryptoPasswordActivity injectCryptoPasswordActivity(CryptoPasswordActivity instance) {
      CryptoPasswordActivity_MembersInjector.injectProfileHelper(
          instance, DaggerApplicationComponent.this.provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider.get());
      return instance;
    }
  }

  /**
   * Builder for EditGalleryItemActivity. Build throws IllegalStateException when unseeded.
   */
  private final class EditGalleryItemActivitySubcomponentBuilder
      extends ActivitiesBuilder_BindEditGalleryItemActivity.EditGalleryItemActivitySubcomponent.Builder {
    private EditGalleryItemActivity seedInstance;

    @Override
    public void seedInstance(EditGalleryItemActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivitiesBuilder_BindEditGalleryItemActivity.EditGalleryItemActivitySubcomponent build(
        ) {
      Preconditions.checkBuilderRequirement(seedInstance, EditGalleryItemActivity.class);
      return new EditGalleryItemActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent for EditGalleryItemActivity.
   */
  private final class EditGalleryItemActivitySubcomponentImpl
      implements ActivitiesBuilder_BindEditGalleryItemActivity.EditGalleryItemActivitySubcomponent {
    private EditGalleryItemActivitySubcomponentImpl(EditGalleryItemActivity instance) {}


    @Override
    public void inject(EditGalleryItemActivity instance) {
      injectEditGalleryItemActivity(instance);
    }

    /**
     * Sets the shared ProfileHelper.
     */
    private EditGalleryItemActivity injectEditGalleryItemActivity(EditGalleryItemActivity instance) {
      EditGalleryItemActivity_MembersInjector.injectProfileHelper(
          instance, DaggerApplicationComponent.this.provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider.get());
      return instance;
    }
  }

  /**
   * Builder for EditGroupActivity.
   */
  private final class EditGroupActivitySubcomponentBuilder
      extends ActivitiesBuilder_BindEditGroupActivity.EditGroupActivitySubcomponent.Builder {
    private EditGroupActivity seedInstance;

    @Override
    public void seedInstance(EditGroupActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivitiesBuilder_BindEditGroupActivity.EditGroupActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, EditGroupActivity.class);
      return new EditGroupActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent for EditGroupActivity.
   */
  private final class EditGroupActivitySubcomponentImpl
      implements ActivitiesBuilder_BindEditGroupActivity.EditGroupActivitySubcomponent {
    private EditGroupActivitySubcomponentImpl(EditGroupActivity instance) {}


    @Override
    public void inject(EditGroupActivity instance) {
      injectEditGroupActivity(instance);
    }

    /**
     * Sets the shared ProfileHelper.
     */
    private EditGroupActivity injectEditGroupActivity(EditGroupActivity instance) {
      EditGroupActivity_MembersInjector.injectProfileHelper(
          instance, DaggerApplicationComponent.this.provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider.get());
      return instance;
    }
  }

  /**
   * Builder for EditProfileActivity. Build throws IllegalStateException when unseeded.
   */
  private final class EditProfileActivitySubcomponentBuilder
      extends ActivitiesBuilder_BindEditProfileActivity.EditProfileActivitySubcomponent.Builder {
    private EditProfileActivity seedInstance;

    @Override
    public void seedInstance(EditProfileActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivitiesBuilder_BindEditProfileActivity.EditProfileActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, EditProfileActivity.class);
      return new EditProfileActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent for EditProfileActivity. It adds no fragment entries, unlike ActivityEditPhotos.
   */
  private final class EditProfileActivitySubcomponentImpl
      implements ActivitiesBuilder_BindEditProfileActivity.EditProfileActivitySubcomponent {
    private EditProfileActivitySubcomponentImpl(EditProfileActivity instance) {}


    @Override
    public void inject(EditProfileActivity instance) {
      injectEditProfileActivity(instance);
    }

    /**
     * Sets only the shared ProfileHelper.
     */
    private EditProfileActivity injectEditProfileActivity(EditProfileActivity instance) {
      EditProfileActivity_MembersInjector.injectProfileHelper(
          instance, DaggerApplicationComponent.this.provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider.get());
      return instance;
    }
  }

  /**
   * Builder for GalleryPagerActivity.
   */
  private final class GalleryPagerActivitySubcomponentBuilder
      extends ActivitiesBuilder_BindGalleryPagerActivity.GalleryPagerActivitySubcomponent.Builder {
    private GalleryPagerActivity seedInstance;

    @Override
    public void seedInstance(GalleryPagerActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivitiesBuilder_BindGalleryPagerActivity.GalleryPagerActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, GalleryPagerActivity.class);
      return new GalleryPagerActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent for GalleryPagerActivity.
   */
  private final class GalleryPagerActivitySubcomponentImpl
      implements ActivitiesBuilder_BindGalleryPagerActivity.GalleryPagerActivitySubcomponent {
    private GalleryPagerActivitySubcomponentImpl(GalleryPagerActivity instance) {}


    @Override
    public void inject(GalleryPagerActivity instance) {
      injectGalleryPagerActivity(instance);
    }

    /**
     * Sets the shared ProfileHelper.
     */
    private GalleryPagerActivity injectGalleryPagerActivity(GalleryPagerActivity instance) {
      GalleryPagerActivity_MembersInjector.injectProfileHelper(
          instance, DaggerApplicationComponent.this.provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider.get());
      return instance;
    }
  }

  /**
   * Builder for GoogleMapActivity. It is kept so the dispatcher has a matching entry.
   */
  private final class GoogleMapActivitySubcomponentBuilder
      extends ActivitiesBuilder_BindGoogleMapActivity.GoogleMapActivitySubcomponent.Builder {
    private GoogleMapActivity seedInstance;

    @Override
    public void seedInstance(GoogleMapActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivitiesBuilder_BindGoogleMapActivity.GoogleMapActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, GoogleMapActivity.class);
      return new GoogleMapActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent whose inject is empty, like ClearActivity's.
   */
  private final class GoogleMapActivitySubcomponentImpl
      implements ActivitiesBuilder_BindGoogleMapActivity.GoogleMapActivitySubcomponent {
    private GoogleMapActivitySubcomponentImpl(GoogleMapActivity instance) {}


    // GoogleMapActivity has no members to inject.
    @Override
    public void inject(GoogleMapActivity instance) {}
  }

  /**
   * Builder for GroupActivity.
   */
  private final class GroupActivitySubcomponentBuilder
      extends ActivitiesBuilder_BindGroupActivity.GroupActivitySubcomponent.Builder {
    private GroupActivity seedInstance;

    @Override
    public void seedInstance(GroupActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivitiesBuilder_BindGroupActivity.GroupActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, GroupActivity.class);
      return new GroupActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent for GroupActivity, which sets an inherited member and one of its own.
   */
  private final class GroupActivitySubcomponentImpl
      implements ActivitiesBuilder_BindGroupActivity.GroupActivitySubcomponent {
    private GroupActivitySubcomponentImpl(GroupActivity instance) {}


    @Override
    public void inject(GroupActivity instance) {
      injectGroupActivity(instance);
    }

    /**
     * Passing the instance to ChatBaseActivity's injector means GroupActivity must be assignable
     * to ChatBaseActivity. Both members receive the same cached helper.
     */
    private GroupActivity injectGroupActivity(GroupActivity instance) {
      ChatBaseActivity_MembersInjector.injectProfileHelper(
          instance, DaggerApplicationComponent.this.provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider.get());
      GroupActivity_MembersInjector.injectProfileHelper(
          instance, DaggerApplicationComponent.this.provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider.get());
      return instance;
    }
  }

  /**
   * Builder for ImageViewActivity.
   */
  private final class ImageViewActivitySubcomponentBuilder  extends ActivitiesBuilder_BindImageViewActivity.ImageViewActivitySubcomponent.Builder {
    private ImageViewActivity seedInstance;

    @Override
    public void seedInstance(ImageViewActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
    @Override
    public ActivitiesBuilder_BindImageViewActivity.ImageViewActivitySubcomponent build()  {
      Preconditions.checkBuilderRequirement(seedInstance, ImageViewActivity.class);
      return new ImageViewActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent for ImageViewActivity.
   */
  private final class ImageViewActivitySubcomponentImpl implements ActivitiesBuilder_BindImageViewActivity.ImageViewActivitySubcomponent {
    private ImageViewActivitySubcomponentImpl(ImageViewActivity instance) {
    }


    @Override
    public void inject(ImageViewActivity instance) {
      injectImageViewActivity(instance);
    }

    /**
     * Sets the shared ProfileHelper.
     */
    private ImageViewActivity injectImageViewActivity(ImageViewActivity instance) {
      ImageViewActivity_MembersInjector.injectProfileHelper(instance, provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider.get());
      return instance;
    }
  }

  /**
   * Builder for MainActivity, the largest fragment host.
   */
  private final class MainActivitySubcomponentBuilder  extends ActivitiesBuilder_BindMainActivity.MainActivitySubcomponent.Builder {
    private MainActivity seedInstance;

    @Override
    public void seedInstance(MainActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
    @Override
    public ActivitiesBuilder_BindMainActivity.MainActivitySubcomponent build()  {
      Preconditions.checkBuilderRequirement(seedInstance, MainActivity.class);
      return new MainActivitySubcomponentImpl(seedInstance);
    }
  }

    /**
     * Subcomponent for MainActivity. It owns builder providers for twelve fragment types, all set
     * by initialize from the constructor.
     */
    private final class MainActivitySubcomponentImpl implements ActivitiesBuilder_BindMainActivity.MainActivitySubcomponent {
        /**
         * Provider of chat fragment builders. It is separate from CommercialActivity's, though
         * both inject the same member.
         */
        private Provider<MainActivityModule_BindChatFragment.ChatFragmentSubcomponent.Builder> chatFragmentSubcomponentBuilderProvider;

        private Provider<MainActivityModule_BindEditProfileFragment.EditProfileFragmentSubcomponent.Builder> editProfileFragmentSubcomponentBuilderProvider;

        private Provider<MainActivityModule_BindFragmentCoins.FragmentCoinsSubcomponent.Builder> fragmentCoinsSubcomponentBuilderProvider;

        private Provider<MainActivityModule_BindFragmentContacts.FragmentContactsSubcomponent.Builder> fragmentContactsSubcomponentBuilderProvider;

        private Provider<MainActivityModule_BindGroupFragment.GroupFragmentSubcomponent.Builder> groupFragmentSubcomponentBuilderProvider;

        private Provider<MainActivityModule_BindGroupMineFragment.GroupMineFragmentSubcomponent.Builder> groupMineFragmentSubcomponentBuilderProvider;

        private Provider<MainActivityModule_BindReferralFragment.ReferralFragmentSubcomponent.Builder> referralFragmentSubcomponentBuilderProvider;

        private Provider<MainActivityModule_BindReferralRegistration.ReferralRegistrationSubcomponent.Builder> referralRegistrationSubcomponentBuilderProvider;

        /**
         * Provider of registration edit-profile builders under MainActivity. Its fragments go
         * through the EditProfileFragment members injector.
         */
        private Provider<MainActivityModule_BindRegistrationEditProfileFragment.RegistrationEditProfileFragmentSubcomponent.Builder> registrationEditProfileFragmentSubcomponentBuilderProvider;

        private Provider<MainActivityModule_BindRelationshipFragment.RelationshipFragmentSubcomponent.Builder> relationshipFragmentSubcomponentBuilderProvider;

        private Provider<MainActivityModule_BindSettingsFragment.SettingsFragmentSubcomponent.Builder> settingsFragmentSubcomponentBuilderProvider;

        private Provider<MainActivityModule_BindWhoNearFragment.WhoNearFragmentSubcomponent.Builder> whoNearFragmentSubcomponentBuilderProvider;

        /**
         * Runs initialize so all twelve fragment providers are set before the first map is built.
         */
        private MainActivitySubcomponentImpl(MainActivity mainActivity) {
            initialize(mainActivity);
        }

    /**
     * Builds the map for MainActivity's fragment dispatcher: the outer entries plus this
     * subcomponent's twelve fragment builders.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // Size hint 53 equals 41 outer entries plus 12 fragment entries. The extra parentheses
      // around the casts do nothing.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(53).put(AbstractMainActivity.class, (Provider) DaggerApplicationComponent.this.abstractMainActivitySubcomponentBuilderProvider).put(ActivityEditPhotos.class, (Provider) DaggerApplicationComponent.this.activityEditPhotosSubcomponentBuilderProvider).put(BlackListActivity.class, (Provider) DaggerApplicationComponent.this.blackListActivitySubcomponentBuilderProvider).put(CallActivity.class, (Provider) DaggerApplicationComponent.this.callActivitySubcomponentBuilderProvider).put(ChatActivity.class, (Provider) DaggerApplicationComponent.this.chatActivitySubcomponentBuilderProvider).put(ChatBaseActivity.class, (Provider) DaggerApplicationComponent.this.chatBaseActivitySubcomponentBuilderProvider).put(ClearActivity.class, (Provider) DaggerApplicationComponent.this.clearActivitySubcomponentBuilderProvider).put(CoinsActivity.class, (Provider) DaggerApplicationComponent.this.coinsActivitySubcomponentBuilderProvider).put(CoinsOutActivity.class, (Provider) DaggerApplicationComponent.this.coinsOutActivitySubcomponentBuilderProvider).put(CommercialActivity.class, (Provider) DaggerApplicationComponent.this.commercialActivitySubcomponentBuilderProvider).put(ContactActivity.class, (Provider) DaggerApplicationComponent.this.contactActivitySubcomponentBuilderProvider).put(ContactsActivity.class, (Provider) DaggerApplicationComponent.this.contactsActivitySubcomponentBuilderProvider).put(CryptoPasswordActivity.class, (Provider) DaggerApplicationComponent.this.cryptoPasswordActivitySubcomponentBuilderProvider).put(EditGalleryItemActivity.class, (Provider) DaggerApplicationComponent.this.editGalleryItemActivitySubcomponentBuilderProvider).put(EditGroupActivity.class, (Provider) DaggerApplicationComponent.this.editGroupActivitySubcomponentBuilderProvider).put(EditProfileActivity.class, (Provider) DaggerApplicationComponent.this.editProfileActivitySubcomponentBuilderProvider).put(GalleryPagerActivity.class, (Provider) DaggerApplicationComponent.this.galleryPagerActivitySubcomponentBuilderProvider).put(GoogleMapActivity.class, (Provider) DaggerApplicationComponent.this.googleMapActivitySubcomponentBuilderProvider).put(GroupActivity.class, (Provider) DaggerApplicationComponent.this.groupActivitySubcomponentBuilderProvider).put(ImageViewActivity.class, (Provider) DaggerApplicationComponent.this.imageViewActivitySubcomponentBuilderProvider).put(MainActivity.class, (Provider) DaggerApplicationComponent.this.mainActivitySubcomponentBuilderProvider).put(MessageCryptoPasswordActivity.class, (Provider) DaggerApplicationComponent.this.messageCryptoPasswordActivitySubcomponentBuilderProvider).put(MessageDialogActivity.class, (Provider) DaggerApplicationComponent.this.messageDialogActivitySubcomponentBuilderProvider).put(ComplainDialogActivity.class, (Provider) DaggerApplicationComponent.this.complainDialogActivitySubcomponentBuilderProvider).put(PhotoToTopActivity.class, (Provider) DaggerApplicationComponent.this.photoToTopActivitySubcomponentBuilderProvider).put(ProfileActivity.class, (Provider) DaggerApplicationComponent.this.profileActivitySubcomponentBuilderProvider).put(RegistrationActivity.class, (Provider) DaggerApplicationComponent.this.registrationActivitySubcomponentBuilderProvider).put(RegistrationStart.class, (Provider) DaggerApplicationComponent.this.registrationStartSubcomponentBuilderProvider).put(SearchSetupActivity.class, (Provider) DaggerApplicationComponent.this.searchSetupActivitySubcomponentBuilderProvider).put(SettingsAboutActivity.class, (Provider) DaggerApplicationComponent.this.settingsAboutActivitySubcomponentBuilderProvider).put(SettingsSoundActivity.class, (Provider) DaggerApplicationComponent.this.settingsSoundActivitySubcomponentBuilderProvider).put(ShareActivity.class, (Provider) DaggerApplicationComponent.this.shareActivitySubcomponentBuilderProvider).put(SplashActivity.class, (Provider) DaggerApplicationComponent.this.splashActivitySubcomponentBuilderProvider).put(StickerActivity.class, (Provider) DaggerApplicationComponent.this.stickerActivitySubcomponentBuilderProvider).put(TransferActivity.class, (Provider) DaggerApplicationComponent.this.transferActivitySubcomponentBuilderProvider).put(UpAnketActivity.class, (Provider) DaggerApplicationComponent.this.upAnketActivitySubcomponentBuilderProvider).put(UpGroupActivity.class, (Provider) DaggerApplicationComponent.this.upGroupActivitySubcomponentBuilderProvider).put(VideoActivity.class, (Provider) DaggerApplicationComponent.this.videoActivitySubcomponentBuilderProvider).put(WallpapersLibraryActivity.class, (Provider) DaggerApplicationComponent.this.wallpapersLibraryActivitySubcomponentBuilderProvider).put(MyFcmListenerService.class, (Provider) DaggerApplicationComponent.this.myFcmListenerServiceSubcomponentBuilderProvider).put(UarConnectionService.class, (Provider) DaggerApplicationComponent.this.uarConnectionServiceSubcomponentBuilderProvider).put(EditProfileFragment.class, ((Provider) editProfileFragmentSubcomponentBuilderProvider)).put(WhoNearFragment.class, ((Provider) whoNearFragmentSubcomponentBuilderProvider)).put(RelationshipFragment.class, ((Provider) relationshipFragmentSubcomponentBuilderProvider)).put(RegistrationEditProfileFragment.class, ((Provider) registrationEditProfileFragmentSubcomponentBuilderProvider)).put(ReferralFragment.class, ((Provider) referralFragmentSubcomponentBuilderProvider)).put(ReferralRegistration.class, ((Provider) referralRegistrationSubcomponentBuilderProvider)).put(FragmentCoins.class, ((Provider) fragmentCoinsSubcomponentBuilderProvider)).put(GroupFragment.class, ((Provider) groupFragmentSubcomponentBuilderProvider)).put(GroupMineFragment.class, ((Provider) groupMineFragmentSubcomponentBuilderProvider)).put(SettingsFragment.class, ((Provider) settingsFragmentSubcomponentBuilderProvider)).put(FragmentContacts.class, ((Provider) fragmentContactsSubcomponentBuilderProvider)).put(ChatFragment.class, ((Provider) chatFragmentSubcomponentBuilderProvider)).build();
    }

    /**
     * New dispatcher per call over a fresh 53-entry map.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    // Sets up the providers of the fragment subcomponent builders hosted by MainActivity.
    private void initialize(MainActivity activity) {
      // All twelve providers are uncached anonymous classes. Each get returns a new builder whose
      // subcomponent reads the outer providers.
      editProfileFragmentSubcomponentBuilderProvider = new Provider<MainActivityModule_BindEditProfileFragment.EditProfileFragmentSubcomponent.Builder>() {
        @Override
        public MainActivityModule_BindEditProfileFragment.EditProfileFragmentSubcomponent.Builder get() {
          return new MAM_BEPF_EditProfileFragmentSubcomponentBuilder();
        }
      };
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
      // Last of the twelve. Adding a fragment needs a field, a provider here, a map entry and a
      // raised size hint.
      chatFragmentSubcomponentBuilderProvider = new Provider<MainActivityModule_BindChatFragment.ChatFragmentSubcomponent.Builder>() {
        @Override
        public MainActivityModule_BindChatFragment.ChatFragmentSubcomponent.Builder get() {
          return new MAM_BCF_ChatFragmentSubcomponentBuilder();
        }
      };
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * Sets the inherited AbstractMainActivity member, then the fragment dispatcher, then the view
     * model factory. The dispatcher is in place before any fragment asks the activity to inject
     * it.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      // Whether repeated injections share one helper depends on how that provider is bound, not
      // on this call.
      AbstractMainActivity_MembersInjector.injectProfileHelper(instance, DaggerApplicationComponent.this.provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider.get());
      // Built from the 53-entry map, so any of the twelve fragment types attached here can be
      // dispatched.
      MainActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // Cached factory, shared with every other viewModelFactory receiver.
      MainActivity_MembersInjector.injectViewModelFactory(instance, DaggerApplicationComponent.this.kotlinViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Builder for SettingsFragment under MainActivity. Build throws IllegalStateException when
     * unseeded.
     */
    private final class SettingsFragmentSubcomponentBuilder  extends MainActivityModule_BindSettingsFragment.SettingsFragmentSubcomponent.Builder {
      private SettingsFragment seedInstance;

      @Override
      public void seedInstance(SettingsFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
      @Override
      public MainActivityModule_BindSettingsFragment.SettingsFragmentSubcomponent build()  {
        Preconditions.checkBuilderRequirement(seedInstance, SettingsFragment.class);
        return new SettingsFragmentSubcomponentImpl(seedInstance);
      }
    }

    /**
     * Fragment subcomponent for SettingsFragment.
     */
    private final class SettingsFragmentSubcomponentImpl implements MainActivityModule_BindSettingsFragment.SettingsFragmentSubcomponent {
      private SettingsFragmentSubcomponentImpl(SettingsFragment instance) {
      }


      @Override
      public void inject(SettingsFragment instance) {
        injectSettingsFragment(instance);
      }

      /**
       * Sets the shared ProfileHelper.
       */
      private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
        SettingsFragment_MembersInjector.injectProfileHelper(instance, DaggerApplicationComponent.this.provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider.get());
        return instance;
      }
    }

    /**
     * Builder for RelationshipFragment under MainActivity.
     */
    private final class RelationshipFragmentSubcomponentBuilder  extends MainActivityModule_BindRelationshipFragment.RelationshipFragmentSubcomponent.Builder {
      private RelationshipFragment seedInstance;

      @Override
      public void seedInstance(RelationshipFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
      @Override
      public MainActivityModule_BindRelationshipFragment.RelationshipFragmentSubcomponent build()  {
        Preconditions.checkBuilderRequirement(seedInstance, RelationshipFragment.class);
        return new RelationshipFragmentSubcomponentImpl(seedInstance);
      }
    }

    /**
     * Fragment subcomponent for RelationshipFragment.
     */
    private final class RelationshipFragmentSubcomponentImpl implements MainActivityModule_BindRelationshipFragment.RelationshipFragmentSubcomponent {
      private RelationshipFragmentSubcomponentImpl(RelationshipFragment instance) {
      }


      @Override
      public void inject(RelationshipFragment instance) {
        injectRelationshipFragment(instance);
      }

      /**
       * Sets the shared ProfileHelper.
       */
      private RelationshipFragment injectRelationshipFragment(RelationshipFragment instance) {
        RelationshipFragment_MembersInjector.injectProfileHelper(instance, DaggerApplicationComponent.this.provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider.get());
        return instance;
      }
    }

    /**
     * Builder for FragmentContacts under MainActivity.
     */
    private final class MAM_BFC_FragmentContactsSubcomponentBuilder  extends MainActivityModule_BindFragmentContacts.FragmentContactsSubcomponent.Builder {
      private FragmentContacts seedInstance;

      @Override
      public void seedInstance(FragmentContacts instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
      @Override
      public MainActivityModule_BindFragmentContacts.FragmentContactsSubcomponent build()  {
        Preconditions.checkBuilderRequirement(seedInstance, FragmentContacts.class);
        return new MAM_BFC_FragmentContactsSubcomponentImpl(seedInstance);
      }
    }

    /**
     * Fragment subcomponent for FragmentContacts under MainActivity.
     */
    private final class MAM_BFC_FragmentContactsSubcomponentImpl implements MainActivityModule_BindFragmentContacts.FragmentContactsSubcomponent {
      private MAM_BFC_FragmentContactsSubcomponentImpl(FragmentContacts instance) {
      }


      @Override
      public void inject(FragmentContacts instance) {
        injectFragmentContacts(instance);
      }

      /**
       * Same member and same factory instance as the ContactsActivity path, so the fragment
       * behaves alike under either host.
       */
      private FragmentContacts injectFragmentContacts(FragmentContacts instance) {
        FragmentContacts_MembersInjector.injectViewModelFactory(instance, DaggerApplicationComponent.this.kotlinViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for FragmentCoins under MainActivity.
     */
    private final class MAM_BFC_FragmentCoinsSubcomponentBuilder  extends MainActivityModule_BindFragmentCoins.FragmentCoinsSubcomponent.Builder {
      private FragmentCoins seedInstance;

      @Override
      public void seedInstance(FragmentCoins instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
      @Override
      public MainActivityModule_BindFragmentCoins.FragmentCoinsSubcomponent build()  {
        Preconditions.checkBuilderRequirement(seedInstance, FragmentCoins.class);
        return new MAM_BFC_FragmentCoinsSubcomponentImpl(seedInstance);
      }
    }

    /**
     * Fragment subcomponent for FragmentCoins under MainActivity.
     */
    private final class MAM_BFC_FragmentCoinsSubcomponentImpl implements MainActivityModule_BindFragmentCoins.FragmentCoinsSubcomponent {
      private MAM_BFC_FragmentCoinsSubcomponentImpl(FragmentCoins instance) {
      }


      @Override
      public void inject(FragmentCoins instance) {
        injectFragmentCoins(instance);
      }

      /**
       * Same cached factory as under CoinsActivity.
       */
      private FragmentCoins injectFragmentCoins(FragmentCoins instance) {
        FragmentCoins_MembersInjector.injectViewModelFactory(instance, DaggerApplicationComponent.this.kotlinViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for ReferralFragment under MainActivity.
     */
    private final class MAM_BRF_ReferralFragmentSubcomponentBuilder  extends MainActivityModule_BindReferralFragment.ReferralFragmentSubcomponent.Builder {
      private ReferralFragment seedInstance;

      @Override
      public void seedInstance(ReferralFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
      @Override
      public MainActivityModule_BindReferralFragment.ReferralFragmentSubcomponent build()  {
        Preconditions.checkBuilderRequirement(seedInstance, ReferralFragment.class);
        return new MAM_BRF_ReferralFragmentSubcomponentImpl(seedInstance);
      }
    }

    /**
     * Fragment subcomponent for ReferralFragment.
     */
    private final class MAM_BRF_ReferralFragmentSubcomponentImpl implements MainActivityModule_BindReferralFragment.ReferralFragmentSubcomponent {
      private MAM_BRF_ReferralFragmentSubcomponentImpl(ReferralFragment instance) {
      }


      @Override
      public void inject(ReferralFragment instance) {
        injectReferralFragment(instance);
      }

      /**
       * Sets the shared ProfileHelper, matching the CommercialActivity path.
       */
      private ReferralFragment injectReferralFragment(ReferralFragment instance) {
        ReferralFragment_MembersInjector.injectProfileHelper(instance, DaggerApplicationComponent.this.provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider.get());
        return instance;
      }
    }

    /**
     * Builder for ReferralRegistration under MainActivity.
     */
    private final class MAM_BRR_ReferralRegistrationSubcomponentBuilder  extends MainActivityModule_BindReferralRegistration.ReferralRegistrationSubcomponent.Builder {
      private ReferralRegistration seedInstance;

      @Override
      public void seedInstance(ReferralRegistration instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
      @Override
      public MainActivityModule_BindReferralRegistration.ReferralRegistrationSubcomponent build()  {
        Preconditions.checkBuilderRequirement(seedInstance, ReferralRegistration.class);
        return new MAM_BRR_ReferralRegistrationSubcomponentImpl(seedInstance);
      }
    }

    /**
     * Fragment subcomponent for ReferralRegistration.
     */
    private final class MAM_BRR_ReferralRegistrationSubcomponentImpl implements MainActivityModule_BindReferralRegistration.ReferralRegistrationSubcomponent {
      private MAM_BRR_ReferralRegistrationSubcomponentImpl(ReferralRegistration instance) {
      }


      @Override
      public void inject(ReferralRegistration instance) {
        injectReferralRegistration(instance);
      }

      /**
       * Sets the shared ProfileHelper.
       */
      private ReferralRegistration injectReferralRegistration(ReferralRegistration instance) {
        ReferralRegistration_MembersInjector.injectProfileHelper(instance, DaggerApplicationComponent.this.provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider.get());
        return instance;
      }
    }

    /**
     * Builder for GroupFragment under MainActivity, the only host that binds it.
     */
    private final class GroupFragmentSubcomponentBuilder  extends MainActivityModule_BindGroupFragment.GroupFragmentSubcomponent.Builder {
      private GroupFragment seedInstance;

      @Override
      public void seedInstance(GroupFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
      @Override
      public MainActivityModule_BindGroupFragment.GroupFragmentSubcomponent build()  {
        Preconditions.checkBuilderRequirement(seedInstance, GroupFragment.class);
        return new GroupFragmentSubcomponentImpl(seedInstance);
      }
    }

    /**
     * Fragment subcomponent for GroupFragment.
     */
    private final class GroupFragmentSubcomponentImpl implements MainActivityModule_BindGroupFragment.GroupFragmentSubcomponent {
      private GroupFragmentSubcomponentImpl(GroupFragment instance) {
      }


      @Override
      public void inject(GroupFragment instance) {
        injectGroupFragment(instance);
      }

      /**
       * Sets the shared ProfileHelper.
       */
      private GroupFragment injectGroupFragment(GroupFragment instance) {
        GroupFragment_MembersInjector.injectProfileHelper(instance, DaggerApplicationComponent.this.provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider.get());
        return instance;
      }
    }

    /**
     * Builder for GroupMineFragment under MainActivity.
     */
    private final class GroupMineFragmentSubcomponentBuilder  extends MainActivityModule_BindGroupMineFragment.GroupMineFragmentSubcomponent.Builder {
      private GroupMineFragment seedInstance;

      @Override
      public void seedInstance(GroupMineFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
      @Override
      public MainActivityModule_BindGroupMineFragment.GroupMineFragmentSubcomponent build()  {
        Preconditions.checkBuilderRequirement(seedInstance, GroupMineFragment.class);
        return new GroupMineFragmentSubcomponentImpl(seedInstance);
      }
    }

    /**
     * Fragment subcomponent for GroupMineFragment.
     */
    private final class GroupMineFragmentSubcomponentImpl implements MainActivityModule_BindGroupMineFragment.GroupMineFragmentSubcomponent {
      private GroupMineFragmentSubcomponentImpl(GroupMineFragment instance) {
      }


      @Override
      public void inject(GroupMineFragment instance) {
        injectGroupMineFragment(instance);
      }

      /**
       * Sets the shared ProfileHelper.
       */
      private GroupMineFragment injectGroupMineFragment(GroupMineFragment instance) {
        GroupMineFragment_MembersInjector.injectProfileHelper(instance, DaggerApplicationComponent.this.provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider.get());
        return instance;
      }
    }

    /**
     * Builder for ChatFragment under MainActivity.
     */
    private final class MAM_BCF_ChatFragmentSubcomponentBuilder  extends MainActivityModule_BindChatFragment.ChatFragmentSubcomponent.Builder {
      private ChatFragment seedInstance;

      @Override
      public void seedInstance(ChatFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
      @Override
      public MainActivityModule_BindChatFragment.ChatFragmentSubcomponent build()  {
        Preconditions.checkBuilderRequirement(seedInstance, ChatFragment.class);
        return new MAM_BCF_ChatFragmentSubcomponentImpl(seedInstance);
      }
    }

    /**
     * Fragment subcomponent for ChatFragment under MainActivity.
     */
    private final class MAM_BCF_ChatFragmentSubcomponentImpl implements MainActivityModule_BindChatFragment.ChatFragmentSubcomponent {
      private MAM_BCF_ChatFragmentSubcomponentImpl(ChatFragment fragment) {
      }

      @Override
      public void inject(ChatFragment fragment) {
        injectChatFragment(fragment);
      }

      /**
       * Sets the shared ProfileHelper, the same single member the CommercialActivity path sets.
       */
      private ChatFragment injectChatFragment(ChatFragment instance) {
        ChatFragment_MembersInjector.injectProfileHelper(instance, DaggerApplicationComponent.this.provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider.get());
        return instance;
      }
    }

    /**
     * Builder for WhoNearFragment under MainActivity.
     */
    private final class WhoNearFragmentSubcomponentBuilder  extends MainActivityModule_BindWhoNearFragment.WhoNearFragmentSubcomponent.Builder {
      private WhoNearFragment seedInstance;

      @Override
      public void seedInstance(WhoNearFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
      @Override
      public MainActivityModule_BindWhoNearFragment.WhoNearFragmentSubcomponent build()  {
        Preconditions.checkBuilderRequirement(seedInstance, WhoNearFragment.class);
        return new WhoNearFragmentSubcomponentImpl(seedInstance);
      }
    }

    /**
     * Fragment subcomponent for WhoNearFragment.
     */
    private final class WhoNearFragmentSubcomponentImpl implements MainActivityModule_BindWhoNearFragment.WhoNearFragmentSubcomponent {
      private WhoNearFragmentSubcomponentImpl(WhoNearFragment instance) {
      }


      @Override
      public void inject(WhoNearFragment instance) {
        injectWhoNearFragment(instance);
      }

      /**
       * Sets the shared ProfileHelper.
       */
      private WhoNearFragment injectWhoNearFragment(WhoNearFragment instance) {
        WhoNearFragment_MembersInjector.injectProfileHelper(instance, DaggerApplicationComponent.this.provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider.get());
        return instance;
      }
    }

    /**
     * Builder for EditProfileFragment under MainActivity. ActivityEditPhotos has its own builder
     * for the same class.
     */
    private final class MAM_BEPF_EditProfileFragmentSubcomponentBuilder  extends MainActivityModule_BindEditProfileFragment.EditProfileFragmentSubcomponent.Builder {
      private EditProfileFragment seedInstance;

      @Override
      public void seedInstance(EditProfileFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
      @Override
      public MainActivityModule_BindEditProfileFragment.EditProfileFragmentSubcomponent build()  {
        Preconditions.checkBuilderRequirement(seedInstance, EditProfileFragment.class);
        return new MAM_BEPF_EditProfileFragmentSubcomponentImpl(seedInstance);
      }
    }

    /**
     * Fragment subcomponent for EditProfileFragment.
     */
    private final class MAM_BEPF_EditProfileFragmentSubcomponentImpl implements MainActivityModule_BindEditProfileFragment.EditProfileFragmentSubcomponent {
      private MAM_BEPF_EditProfileFragmentSubcomponentImpl(EditProfileFragment instance) {
      }


      @Override
      public void inject(EditProfileFragment instance) {
        injectEditProfileFragment(instance);
      }

      /**
       * Sets the shared view model factory.
       */
      private EditProfileFragment injectEditProfileFragment(EditProfileFragment instance) {
        EditProfileFragment_MembersInjector.injectViewModelFactory(instance, DaggerApplicationComponent.this.kotlinViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for RegistrationEditProfileFragment under MainActivity.
     */
    private final class MAM_BREPF_RegistrationEditProfileFragmentSubcomponentBuilder  extends MainActivityModule_BindRegistrationEditProfileFragment.RegistrationEditProfileFragmentSubcomponent.Builder {
      private RegistrationEditProfileFragment seedInstance;

      @Override
      public void seedInstance(RegistrationEditProfileFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
      @Override
      public MainActivityModule_BindRegistrationEditProfileFragment.RegistrationEditProfileFragmentSubcomponent build()  {
        Preconditions.checkBuilderRequirement(seedInstance, RegistrationEditProfileFragment.class);
        return new MAM_BREPF_RegistrationEditProfileFragmentSubcomponentImpl(seedInstance);
      }
    }

    /**
     * Fragment subcomponent for RegistrationEditProfileFragment.
     */
    private final class MAM_BREPF_RegistrationEditProfileFragmentSubcomponentImpl implements MainActivityModule_BindRegistrationEditProfileFragment.RegistrationEditProfileFragmentSubcomponent {
      private MAM_BREPF_RegistrationEditProfileFragmentSubcomponentImpl(RegistrationEditProfileFragment instance) {
      }


      @Override
      public void inject(RegistrationEditProfileFragment instance) {
        injectRegistrationEditProfileFragment(instance);
      }

      /**
       * Goes through EditProfileFragment's injector, so the fragment must be assignable to
       * EditProfileFragment; only the view model factory is set.
       */
      private RegistrationEditProfileFragment injectRegistrationEditProfileFragment(RegistrationEditProfileFragment instance) {
        EditProfileFragment_MembersInjector.injectViewModelFactory(instance, DaggerApplicationComponent.this.kotlinViewModelFactoryProvider.get());
        return instance;
      }
    }
    }

    /**
     * Builder for MessageCryptoPasswordActivity. Build reads the seed through this, which is the
     * same field as the unqualified form.
     */
    private final class MessageCryptoPasswordActivitySubcomponentBuilder extends ActivitiesBuilder_BindMessageCryptoPasswordActivity.MessageCryptoPasswordActivitySubcomponent.Builder {
        private MessageCryptoPasswordActivity seedInstance;

        @Override
        public void seedInstance(MessageCryptoPasswordActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ActivitiesBuilder_BindMessageCryptoPasswordActivity.MessageCryptoPasswordActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(this.seedInstance, MessageCryptoPasswordActivity.class);
            return new MessageCryptoPasswordActivitySubcomponentImpl(this.seedInstance);
        }
    }

    /**
     * Subcomponent for MessageCryptoPasswordActivity.
     */
    private final class MessageCryptoPasswordActivitySubcomponentImpl implements ActivitiesBuilder_BindMessageCryptoPasswordActivity.MessageCryptoPasswordActivitySubcomponent {
        private MessageCryptoPasswordActivitySubcomponentImpl(MessageCryptoPasswordActivity activity) {
        }

        @Override
        public void inject(MessageCryptoPasswordActivity activity) {
            injectMessageCryptoPasswordActivity(activity);
        }

        /**
         * Uses CryptoPasswordActivity's injector, so the instance must be assignable to
         * CryptoPasswordActivity. Only that inherited helper member is set.
         */
        private MessageCryptoPasswordActivity injectMessageCryptoPasswordActivity(MessageCryptoPasswordActivity instance) {
            CryptoPasswordActivity_MembersInjector.injectProfileHelper(instance, DaggerApplicationComponent.this.provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider.get());
            return instance;
        }
    }

    /**
     * Builder for MessageDialogActivity.
     */
    private final class MessageDialogActivitySubcomponentBuilder extends ActivitiesBuilder_BindMessageDialogActivity.MessageDialogActivitySubcomponent.Builder {
        private MessageDialogActivity seedInstance;

        @Override
        public void seedInstance(MessageDialogActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ActivitiesBuilder_BindMessageDialogActivity.MessageDialogActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(this.seedInstance, MessageDialogActivity.class);
            return new MessageDialogActivitySubcomponentImpl(this.seedInstance);
        }
    }

    /**
     * Subcomponent for MessageDialogActivity.
     */
    private final class MessageDialogActivitySubcomponentImpl implements ActivitiesBuilder_BindMessageDialogActivity.MessageDialogActivitySubcomponent {
        private MessageDialogActivitySubcomponentImpl(MessageDialogActivity activity) {
        }

        @Override
        public void inject(MessageDialogActivity activity) {
            injectMessageDialogActivity(activity);
        }

        /**
         * Sets the shared ProfileHelper.
         */
        private MessageDialogActivity injectMessageDialogActivity(MessageDialogActivity instance) {
            MessageDialogActivity_MembersInjector.injectProfileHelper(instance, DaggerApplicationComponent.this.provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider.get());
            return instance;
        }
    }

    /**
     * Builder for ComplainDialogActivity. Build throws IllegalStateException when unseeded.
     */
    private final class ComplainDialogActivitySubcomponentBuilder extends ActivitiesBuilder_BindComplainDialogActivity.ComplainDialogActivitySubcomponent.Builder {
        private ComplainDialogActivity seedInstance;

        @Override
        public void seedInstance(ComplainDialogActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ActivitiesBuilder_BindComplainDialogActivity.ComplainDialogActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(this.seedInstance, ComplainDialogActivity.class);
            return new ComplainDialogActivitySubcomponentImpl(this.seedInstance);
        }
    }

    /**
     * Subcomponent for ComplainDialogActivity.
     */
    private final class ComplainDialogActivitySubcomponentImpl implements ActivitiesBuilder_BindComplainDialogActivity.ComplainDialogActivitySubcomponent {
        private ComplainDialogActivitySubcomponentImpl(ComplainDialogActivity activity) {
        }

        @Override
        public void inject(ComplainDialogActivity activity) {
            injectComplainDialogActivity(activity);
        }

        /**
         * Sets the shared ProfileHelper.
         */
        private ComplainDialogActivity injectComplainDialogActivity(ComplainDialogActivity instance) {
            ComplainDialogActivity_MembersInjector.injectProfileHelper(instance, DaggerApplicationComponent.this.provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider.get());
            return instance;
        }
    }

    /**
     * Builder for PhotoToTopActivity.
     */
    private final class PhotoToTopActivitySubcomponentBuilder extends ActivitiesBuilder_BindPhotoToTopActivity.PhotoToTopActivitySubcomponent.Builder {
        private PhotoToTopActivity seedInstance;

        @Override
        public void seedInstance(PhotoToTopActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ActivitiesBuilder_BindPhotoToTopActivity.PhotoToTopActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(this.seedInstance, PhotoToTopActivity.class);
            return new PhotoToTopActivitySubcomponentImpl(this.seedInstance);
        }
    }

    /**
     * Subcomponent for PhotoToTopActivity.
     */
    private final class PhotoToTopActivitySubcomponentImpl implements ActivitiesBuilder_BindPhotoToTopActivity.PhotoToTopActivitySubcomponent {
        private PhotoToTopActivitySubcomponentImpl(PhotoToTopActivity activity) {
        }

        @Override
        public void inject(PhotoToTopActivity activity) {
            injectPhotoToTopActivity(activity);
        }

        /**
         * Sets the shared ProfileHelper.
         */
        private PhotoToTopActivity injectPhotoToTopActivity(PhotoToTopActivity instance) {
            PhotoToTopActivity_MembersInjector.injectProfileHelper(instance, DaggerApplicationComponent.this.provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider.get());
            return instance;
        }
    }

    /**
     * Builder for ProfileActivity.
     */
    private final class ProfileActivitySubcomponentBuilder extends ActivitiesBuilder_BindProfileActivity.ProfileActivitySubcomponent.Builder {
        private ProfileActivity seedInstance;

        @Override
        public void seedInstance(ProfileActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ActivitiesBuilder_BindProfileActivity.ProfileActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(this.seedInstance, ProfileActivity.class);
            return new ProfileActivitySubcomponentImpl(this.seedInstance);
        }
    }

    /**
     * Subcomponent for ProfileActivity, which needs the view model factory rather than the profile
     * helper.
     */
    private final class ProfileActivitySubcomponentImpl implements ActivitiesBuilder_BindProfileActivity.ProfileActivitySubcomponent {
        private ProfileActivitySubcomponentImpl(ProfileActivity activity) {
        }

        @Override
        public void inject(ProfileActivity activity) {
            injectProfileActivity(activity);
        }

        /**
         * ProfileViewModel is one of the eight map keys, so the shared factory can build it around
         * RepoHelper.
         */
        private ProfileActivity injectProfileActivity(ProfileActivity instance) {
            ProfileActivity_MembersInjector.injectViewModelFactory(instance, DaggerApplicationComponent.this.kotlinViewModelFactoryProvider.get());
            return instance;
        }
    }

    /**
     * Builder for RegistrationActivity.
     */
    private final class RegistrationActivitySubcomponentBuilder extends ActivitiesBuilder_BindRegistrationActivity.RegistrationActivitySubcomponent.Builder {
        private RegistrationActivity seedInstance;

        @Override
        public void seedInstance(RegistrationActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ActivitiesBuilder_BindRegistrationActivity.RegistrationActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(this.seedInstance, RegistrationActivity.class);
            return new RegistrationActivitySubcomponentImpl(this.seedInstance);
        }
    }

    /**
     * Subcomponent for RegistrationActivity.
     */
    private final class RegistrationActivitySubcomponentImpl implements ActivitiesBuilder_BindRegistrationActivity.RegistrationActivitySubcomponent {
        private RegistrationActivitySubcomponentImpl(RegistrationActivity activity) {
        }

        @Override
        public void inject(RegistrationActivity activity) {
            injectRegistrationActivity(activity);
        }

        /**
         * Sets the shared ProfileHelper.
         */
        private RegistrationActivity injectRegistrationActivity(RegistrationActivity instance) {
            RegistrationActivity_MembersInjector.injectProfileHelper(instance, DaggerApplicationComponent.this.provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider.get());
            return instance;
        }
    }

    /**
     * Builder for RegistrationStart, bound among the activity entries of the outer map.
     */
    private final class RegistrationStartSubcomponentBuilder
            extends ActivitiesBuilder_BindRegistrationStart.RegistrationStartSubcomponent.Builder {
        private RegistrationStart seedInstance;

        @Override
        public void seedInstance(RegistrationStart instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ActivitiesBuilder_BindRegistrationStart.RegistrationStartSubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, RegistrationStart.class);
            return new RegistrationStartSubcomponentImpl(seedInstance);
        }
    }

    /**
     * Subcomponent for RegistrationStart.
     */
    private final class RegistrationStartSubcomponentImpl
            implements ActivitiesBuilder_BindRegistrationStart.RegistrationStartSubcomponent {
        private RegistrationStartSubcomponentImpl(RegistrationStart instance) {}

        @Override
        public void inject(RegistrationStart registrationStart) {
            injectRegistrationStart(registrationStart);
        }

        /**
         * Sets the shared ProfileHelper.
         */
        private RegistrationStart injectRegistrationStart(RegistrationStart instance) {
            RegistrationStart_MembersInjector.injectProfileHelper(
                    instance, DaggerApplicationComponent.this.provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider.get());
            return instance;
        }
    }

    /**
     * Builder for SearchSetupActivity.
     */
    private final class SearchSetupActivitySubcomponentBuilder
            extends ActivitiesBuilder_BindSearchSetupActivity.SearchSetupActivitySubcomponent.Builder {
        private SearchSetupActivity seedInstance;

        @Override
        public void seedInstance(SearchSetupActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ActivitiesBuilder_BindSearchSetupActivity.SearchSetupActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, SearchSetupActivity.class);
            return new SearchSetupActivitySubcomponentImpl(seedInstance);
        }
    }

    /**
     * Subcomponent for SearchSetupActivity.
     */
    private final class SearchSetupActivitySubcomponentImpl
            implements ActivitiesBuilder_BindSearchSetupActivity.SearchSetupActivitySubcomponent {
        private SearchSetupActivitySubcomponentImpl(SearchSetupActivity instance) {}

        @Override
        public void inject(SearchSetupActivity searchSetupActivity) {
            injectSearchSetupActivity(searchSetupActivity);
        }

        /**
         * Sets the shared ProfileHelper.
         */
        private SearchSetupActivity injectSearchSetupActivity(SearchSetupActivity instance) {
            SearchSetupActivity_MembersInjector.injectProfileHelper(
                    instance, DaggerApplicationComponent.this.provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider.get());
            return instance;
        }
    }

    /**
     * Builder for SettingsAboutActivity.
     */
    private final class SettingsAboutActivitySubcomponentBuilder
            extends ActivitiesBuilder_BindSettingsAboutActivity.SettingsAboutActivitySubcomponent.Builder {
        private SettingsAboutActivity seedInstance;

        @Override
        public void seedInstance(SettingsAboutActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ActivitiesBuilder_BindSettingsAboutActivity.SettingsAboutActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, SettingsAboutActivity.class);
            return new SettingsAboutActivitySubcomponentImpl(seedInstance);
        }
    }

    /**
     * Subcomponent for SettingsAboutActivity.
     */
    private final class SettingsAboutActivitySubcomponentImpl
            implements ActivitiesBuilder_BindSettingsAboutActivity.SettingsAboutActivitySubcomponent {
        private SettingsAboutActivitySubcomponentImpl(SettingsAboutActivity instance) {}

        @Override
        public void inject(SettingsAboutActivity settingsAboutActivity) {
            injectSettingsAboutActivity(settingsAboutActivity);
        }

        /**
         * Sets the shared ProfileHelper.
         */
        private SettingsAboutActivity injectSettingsAboutActivity(SettingsAboutActivity instance) {
            SettingsAboutActivity_MembersInjector.injectProfileHelper(
                    instance, DaggerApplicationComponent.this.provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider.get());
            return instance;
        }
    }

    /**
     * Builder for SettingsSoundActivity.
     */
    private final class SettingsSoundActivitySubcomponentBuilder
            extends ActivitiesBuilder_BindSettingsSoundActivity.SettingsSoundActivitySubcomponent.Builder {
        private SettingsSoundActivity seedInstance;

        @Override
        public void seedInstance(SettingsSoundActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ActivitiesBuilder_BindSettingsSoundActivity.SettingsSoundActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, SettingsSoundActivity.class);
            return new SettingsSoundActivitySubcomponentImpl(seedInstance);
        }
    }

    /**
     * Subcomponent for SettingsSoundActivity.
     */
    private final class SettingsSoundActivitySubcomponentImpl
            implements ActivitiesBuilder_BindSettingsSoundActivity.SettingsSoundActivitySubcomponent {
        private SettingsSoundActivitySubcomponentImpl(SettingsSoundActivity instance) {}

        @Override
        public void inject(SettingsSoundActivity settingsSoundActivity) {
            injectSettingsSoundActivity(settingsSoundActivity);
        }

        /**
         * Sets the shared ProfileHelper.
         */
        private SettingsSoundActivity injectSettingsSoundActivity(SettingsSoundActivity instance) {
            SettingsSoundActivity_MembersInjector.injectProfileHelper(
                    instance, DaggerApplicationComponent.this.provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider.get());
            return instance;
        }
    }

    /**
     * Builder for ShareActivity.
     */
    private final class ShareActivitySubcomponentBuilder
            extends ActivitiesBuilder_BindShareActivity.ShareActivitySubcomponent.Builder {
        private ShareActivity seedInstance;

        @Override
        public void seedInstance(ShareActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ActivitiesBuilder_BindShareActivity.ShareActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, ShareActivity.class);
            return new ShareActivitySubcomponentImpl(seedInstance);
        }
    }

    /**
     * Subcomponent for ShareActivity.
     */
    private final class ShareActivitySubcomponentImpl
            implements ActivitiesBuilder_BindShareActivity.ShareActivitySubcomponent {
        private ShareActivitySubcomponentImpl(ShareActivity instance) {}

        @Override
        public void inject(ShareActivity shareActivity) {
            injectShareActivity(shareActivity);
        }

        /**
         * Sets the view model factory; ShareViewModel is among its eight keys.
         */
        private ShareActivity injectShareActivity(ShareActivity instance) {
            ShareActivity_MembersInjector.injectViewModelFactory(
                    instance, DaggerApplicationComponent.this.kotlinViewModelFactoryProvider.get());
            return instance;
        }
    }

    /**
     * Builder for SplashActivity.
     */
    private final class SplashActivitySubcomponentBuilder
            extends ActivitiesBuilder_BindSplashActivity.SplashActivitySubcomponent.Builder {
        private SplashActivity seedInstance;

        @Override
        public void seedInstance(SplashActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ActivitiesBuilder_BindSplashActivity.SplashActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, SplashActivity.class);
            return new SplashActivitySubcomponentImpl(seedInstance);
        }
    }

    /**
     * Subcomponent for SplashActivity.
     */
    private final class SplashActivitySubcomponentImpl
            implements ActivitiesBuilder_BindSplashActivity.SplashActivitySubcomponent {
        private SplashActivitySubcomponentImpl(SplashActivity instance) {}

        @Override
        public void inject(SplashActivity splashActivity) {
            injectSplashActivity(splashActivity);
        }

        /**
         * Sets the shared ProfileHelper. If the application was not injected first, this get is
         * what builds the helper chain.
         */
        private SplashActivity injectSplashActivity(SplashActivity instance) {
            SplashActivity_MembersInjector.injectProfileHelper(
                    instance, DaggerApplicationComponent.this.provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider.get());
            return instance;
        }
    }

    /**
     * Builder for StickerActivity.
     */
    private final class StickerActivitySubcomponentBuilder
            extends ActivitiesBuilder_BindStickerActivity.StickerActivitySubcomponent.Builder {
        private StickerActivity seedInstance;

        @Override
        public void seedInstance(StickerActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ActivitiesBuilder_BindStickerActivity.StickerActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, StickerActivity.class);
            return new StickerActivitySubcomponentImpl(seedInstance);
        }
    }

    /**
     * Subcomponent for StickerActivity.
     */
    private final class StickerActivitySubcomponentImpl
            implements ActivitiesBuilder_BindStickerActivity.StickerActivitySubcomponent {
        private StickerActivitySubcomponentImpl(StickerActivity instance) {}

        @Override
        public void inject(StickerActivity stickerActivity) {
            injectStickerActivity(stickerActivity);
        }

        /**
         * Sets the view model factory; StickerViewModel is among its keys.
         */
        private StickerActivity injectStickerActivity(StickerActivity instance) {
            StickerActivity_MembersInjector.injectViewModelFactory(
                    instance, DaggerApplicationComponent.this.kotlinViewModelFactoryProvider.get());
            return instance;
        }
    }

    /**
     * Builder for TransferActivity.
     */
    private final class TransferActivitySubcomponentBuilder
            extends ActivitiesBuilder_BindTransferActivity.TransferActivitySubcomponent.Builder {
        private TransferActivity seedInstance;

        @Override
        public void seedInstance(TransferActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ActivitiesBuilder_BindTransferActivity.TransferActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, TransferActivity.class);
            return new TransferActivitySubcomponentImpl(seedInstance);
        }
    }

    /**
     * Subcomponent for TransferActivity.
     */
    private final class TransferActivitySubcomponentImpl
            implements ActivitiesBuilder_BindTransferActivity.TransferActivitySubcomponent {
        private TransferActivitySubcomponentImpl(TransferActivity instance) {}

        @Override
        public void inject(TransferActivity transferActivity) {
            injectTransferActivity(transferActivity);
        }

        /**
         * Sets the view model factory; TransferViewModel is among its keys.
         */
        private TransferActivity injectTransferActivity(TransferActivity instance) {
            TransferActivity_MembersInjector.injectViewModelFactory(
                    instance, DaggerApplicationComponent.this.kotlinViewModelFactoryProvider.get());
            return instance;
        }
    }

    /**
     * Builder for UpAnketActivity.
     */
    private final class UpAnketActivitySubcomponentBuilder
            extends ActivitiesBuilder_BindUpAnketActivity.UpAnketActivitySubcomponent.Builder {
        private UpAnketActivity seedInstance;

        @Override
        public void seedInstance(UpAnketActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ActivitiesBuilder_BindUpAnketActivity.UpAnketActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, UpAnketActivity.class);
            return new UpAnketActivitySubcomponentImpl(seedInstance);
        }
    }

    /**
     * Subcomponent for UpAnketActivity.
     */
    private final class UpAnketActivitySubcomponentImpl
            implements ActivitiesBuilder_BindUpAnketActivity.UpAnketActivitySubcomponent {
        private UpAnketActivitySubcomponentImpl(UpAnketActivity instance) {}

        @Override
        public void inject(UpAnketActivity upAnketActivity) {
            injectUpAnketActivity(upAnketActivity);
        }

        /**
         * Sets the shared ProfileHelper.
         */
        private UpAnketActivity injectUpAnketActivity(UpAnketActivity instance) {
            UpAnketActivity_MembersInjector.injectProfileHelper(
                    instance, DaggerApplicationComponent.this.provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider.get());
            return instance;
        }
    }

    /**
     * Builder for UpGroupActivity.
     */
    private final class UpGroupActivitySubcomponentBuilder
            extends ActivitiesBuilder_BindUpGroupActivity.UpGroupActivitySubcomponent.Builder {
        private UpGroupActivity seedInstance;

        @Override
        public void seedInstance(UpGroupActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ActivitiesBuilder_BindUpGroupActivity.UpGroupActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, UpGroupActivity.class);
            return new UpGroupActivitySubcomponentImpl(seedInstance);
        }
    }

    /**
     * Subcomponent for UpGroupActivity.
     */
    private final class UpGroupActivitySubcomponentImpl
            implements ActivitiesBuilder_BindUpGroupActivity.UpGroupActivitySubcomponent {
        private UpGroupActivitySubcomponentImpl(UpGroupActivity instance) {}

        @Override
        public void inject(UpGroupActivity upGroupActivity) {
            injectUpGroupActivity(upGroupActivity);
        }

        /**
         * Sets the shared ProfileHelper.
         */
        private UpGroupActivity injectUpGroupActivity(UpGroupActivity instance) {
            UpGroupActivity_MembersInjector.injectProfileHelper(
                    instance, DaggerApplicationComponent.this.provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider.get());
            return instance;
        }
    }

    /**
     * Builder for VideoActivity.
     */
    private final class VideoActivitySubcomponentBuilder
            extends ActivitiesBuilder_BindVideoActivity.VideoActivitySubcomponent.Builder {
        private VideoActivity seedInstance;

        @Override
        public void seedInstance(VideoActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ActivitiesBuilder_BindVideoActivity.VideoActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, VideoActivity.class);
            return new VideoActivitySubcomponentImpl(seedInstance);
        }
    }

    /**
     * Subcomponent for VideoActivity.
     */
    private final class VideoActivitySubcomponentImpl
            implements ActivitiesBuilder_BindVideoActivity.VideoActivitySubcomponent {
        private VideoActivitySubcomponentImpl(VideoActivity instance) {}

        @Override
        public void inject(VideoActivity videoActivity) {
            injectVideoActivity(videoActivity);
        }

        /**
         * Sets the shared ProfileHelper.
         */
        private VideoActivity injectVideoActivity(VideoActivity instance) {
            VideoActivity_MembersInjector.injectProfileHelper(
                    instance, DaggerApplicationComponent.this.provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider.get());
            return instance;
        }
    }

    /**
     * Builder for WallpapersLibraryActivity.
     */
    private final class WallpapersLibraryActivitySubcomponentBuilder
            extends ActivitiesBuilder_BindWallpapersLibraryActivity.WallpapersLibraryActivitySubcomponent.Builder {
        private WallpapersLibraryActivity seedInstance;

        @Override
        public void seedInstance(WallpapersLibraryActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ActivitiesBuilder_BindWallpapersLibraryActivity.WallpapersLibraryActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, WallpapersLibraryActivity.class);
            return new WallpapersLibraryActivitySubcomponentImpl(seedInstance);
        }
    }

    /**
     * Subcomponent for WallpapersLibraryActivity.
     */
    private final class WallpapersLibraryActivitySubcomponentImpl
            implements ActivitiesBuilder_BindWallpapersLibraryActivity.WallpapersLibraryActivitySubcomponent {
        private WallpapersLibraryActivitySubcomponentImpl(WallpapersLibraryActivity instance) {}

        @Override
        public void inject(WallpapersLibraryActivity wallpapersLibraryActivity) {
            injectWallpapersLibraryActivity(wallpapersLibraryActivity);
        }

        /**
         * Sets the shared ProfileHelper.
         */
        private WallpapersLibraryActivity injectWallpapersLibraryActivity(WallpapersLibraryActivity instance) {
            WallpapersLibraryActivity_MembersInjector.injectProfileHelper(
                    instance, DaggerApplicationComponent.this.provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider.get());
            return instance;
        }
    }

    /**
     * Builder for MyFcmListenerService, reached through the service dispatcher's map entry.
     */
    private final class MyFcmListenerServiceSubcomponentBuilder
            extends ActivitiesBuilder_BindMyFcmListenerService.MyFcmListenerServiceSubcomponent.Builder {
        private MyFcmListenerService seedInstance;

        @Override
        public void seedInstance(MyFcmListenerService instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ActivitiesBuilder_BindMyFcmListenerService.MyFcmListenerServiceSubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, MyFcmListenerService.class);
            return new MyFcmListenerServiceSubcomponentImpl(seedInstance);
        }
    }

    /**
     * Subcomponent for MyFcmListenerService.
     */
    private final class MyFcmListenerServiceSubcomponentImpl
            implements ActivitiesBuilder_BindMyFcmListenerService.MyFcmListenerServiceSubcomponent {
        private MyFcmListenerServiceSubcomponentImpl(MyFcmListenerService instance) {}

        @Override
        public void inject(MyFcmListenerService myFcmListenerService) {
            injectMyFcmListenerService(myFcmListenerService);
        }

        /**
         * Gives the service the same ProfileHelper the activities use, so work done in the
         * background and in the UI goes through one helper.
         */
        private MyFcmListenerService injectMyFcmListenerService(MyFcmListenerService instance) {
            MyFcmListenerService_MembersInjector.injectProfileHelper(
                    instance, DaggerApplicationComponent.this.provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider.get());
            return instance;
        }
    }

    /**
     * Builder for UarConnectionService, the second service entry in the class-keyed maps.
     */
    private final class UarConnectionServiceSubcomponentBuilder
            extends ActivitiesBuilder_BindUarConnectionService.UarConnectionServiceSubcomponent.Builder {
        private UarConnectionService seedInstance;

        @Override
        public void seedInstance(UarConnectionService instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ActivitiesBuilder_BindUarConnectionService.UarConnectionServiceSubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, UarConnectionService.class);
            return new UarConnectionServiceSubcomponentImpl(seedInstance);
        }
    }

    /**
     * Subcomponent for UarConnectionService.
     */
    private final class UarConnectionServiceSubcomponentImpl
            implements ActivitiesBuilder_BindUarConnectionService.UarConnectionServiceSubcomponent {
        private UarConnectionServiceSubcomponentImpl(UarConnectionService instance) {}

        @Override
        public void inject(UarConnectionService uarConnectionService) {
            injectUarConnectionService(uarConnectionService);
        }

        /**
         * Sets the shared ProfileHelper on the service.
         */
        private UarConnectionService injectUarConnectionService(UarConnectionService instance) {
            UarConnectionService_MembersInjector.injectProfileHelper(
                    instance, DaggerApplicationComponent.this.provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider.get());
            return instance;
        }
    }
}
