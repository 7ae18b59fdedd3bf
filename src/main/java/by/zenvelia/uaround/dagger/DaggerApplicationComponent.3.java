package by.zenvelia.uaround.dagger;

import by.zenvelia.uaround.UaroundApplication;
import by.zenvelia.uaround.UaroundApplication_MembersInjector;
import by.zenvelia.uaround.db.profile.ProfileHelper;
import by.zenvelia.uaround.services.UarConnectionService;
import by.zenvelia.uaround.services.UarConnectionService_MembersInjector;
import by.zenvelia.uaround.services.push.MyFcmListenerService;
import by.zenvelia.uaround.services.push.MyFcmListenerService_MembersInjector;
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
import by.zenvelia.uaround.ui.fragment.RegistrationStart;
import by.zenvelia.uaround.ui.fragment.RegistrationStart_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger-generated application component. It wires the application and the service and
 * activity subcomponents, injecting their dependencies into them.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
    /**
     * Supplies the view model factory handed to TransferActivity, StickerActivity and
     * ShareActivity. Each injection calls get(), so whether those activities share one factory
     * depends on how this provider is built.
     */
    private Provider<KotlinViewModelFactory> kotlinViewModelFactoryProvider;

    /**
     * Supplies the ProfileHelper that every other injected class receives: the application, both
     * services, the fragment and the remaining activities.
     */
    private Provider<ProfileHelper> provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider;

    /**
     * Read once, when the application itself is injected.
     */
    private Provider<SampleWorkerFactory> sampleWorkerFactoryProvider;

    /**
     * Entry point for the application object. The instance is filled in place and the value
     * returned by the helper is dropped.
     */
    @Override
    public void inject(UaroundApplication uaroundApplication) {
        injectUaroundApplication(uaroundApplication);
    }

    /**
     * Sets four members in a fixed order: the activity injector, the service injector, the
     * ProfileHelper and the worker factory. Each provider is read here, at injection time, not
     * when the component is built.
     */
    private UaroundApplication injectUaroundApplication(UaroundApplication instance) {
        UaroundApplication_MembersInjector.injectActivityDispatchingAndroidInjector(
                instance, getDispatchingAndroidInjectorOfActivity());
        UaroundApplication_MembersInjector.injectDispatchingServiceInjector(
                instance, getDispatchingAndroidInjectorOfService());
        // This and the next line each call get() once per injection, so a second call to inject
        // may receive new objects unless the providers return a shared one.
        UaroundApplication_MembersInjector.injectProfileHelper(instance,
                provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider.get());
        UaroundApplication_MembersInjector.injectWorkerFactory(instance, sampleWorkerFactoryProvider.get());
        return instance;
    }

    /**
     * Subcomponent for UarConnectionService. As a non-static inner class it reads providers
     * through DaggerApplicationComponent.this, so every service instance draws from the parent
     * component's bindings.
     */
    private final class UarConnectionServiceSubcomponentImpl
            implements ActivitiesBuilder_BindUarConnectionService.UarConnectionServiceSubcomponent {
        /**
         * The seed instance is accepted but not stored. The object that gets filled is the one
         * passed to inject.
         */
        private UarConnectionServiceSubcomponentImpl(UarConnectionService instance) {}

        @Override
        public void inject(UarConnectionService uarConnectionService) {
            injectUarConnectionService(uarConnectionService);
        }

        /**
         * Sets only the ProfileHelper on the service and returns the same instance it was given.
         */
        private UarConnectionService injectUarConnectionService(UarConnectionService instance) {
            UarConnectionService_MembersInjector.injectProfileHelper(
                    instance, DaggerApplicationComponent.this.provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider.get());
            return instance;
        }
    }

    /**
     * Builder for the service subcomponent. seedInstance must be called before build.
     */
    private final class UarConnectionServiceSubcomponentBuilder
            extends ActivitiesBuilder_BindUarConnectionService.UarConnectionServiceSubcomponent.Builder {
        private UarConnectionService seedInstance;

        /**
         * A null instance fails here with a NullPointerException instead of later in build. A
         * second call replaces the earlier instance.
         */
        @Override
        public void seedInstance(UarConnectionService instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        /**
         * Throws IllegalStateException naming UarConnectionService if seedInstance was never
         * called, so a subcomponent never exists without a seed.
         */
        @Override
        public ActivitiesBuilder_BindUarConnectionService.UarConnectionServiceSubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, UarConnectionService.class);
            return new UarConnectionServiceSubcomponentImpl(seedInstance);
        }
    }

    /**
     * Subcomponent for MyFcmListenerService. Like the other services it takes its ProfileHelper
     * from the parent's provider.
     */
    private final class MyFcmListenerServiceSubcomponentImpl
            implements ActivitiesBuilder_BindMyFcmListenerService.MyFcmListenerServiceSubcomponent {
        private MyFcmListenerServiceSubcomponentImpl(MyFcmListenerService instance) {}

        @Override
        public void inject(MyFcmListenerService myFcmListenerService) {
            injectMyFcmListenerService(myFcmListenerService);
        }

        /**
         * Sets only the ProfileHelper on the listener service.
         */
        private MyFcmListenerService injectMyFcmListenerService(MyFcmListenerService instance) {
            MyFcmListenerService_MembersInjector.injectProfileHelper(
                    instance, DaggerApplicationComponent.this.provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider.get());
            return instance;
        }
    }

    /**
     * Builder for the FCM listener subcomponent, with the same seed rules as the connection
     * service builder.
     */
    private final class MyFcmListenerServiceSubcomponentBuilder
            extends ActivitiesBuilder_BindMyFcmListenerService.MyFcmListenerServiceSubcomponent.Builder {
        private MyFcmListenerService seedInstance;

        @Override
        public void seedInstance(MyFcmListenerService instance) {
            // Rejects null at once with a NullPointerException.
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ActivitiesBuilder_BindMyFcmListenerService.MyFcmListenerServiceSubcomponent build() {
            // Fails with IllegalStateException when no seed was given.
            Preconditions.checkBuilderRequirement(seedInstance, MyFcmListenerService.class);
            return new MyFcmListenerServiceSubcomponentImpl(seedInstance);
        }
    }

    /**
     * Subcomponent for WallpapersLibraryActivity, which receives only the ProfileHelper.
     */
    private final class WallpapersLibraryActivitySubcomponentImpl
            implements ActivitiesBuilder_BindWallpapersLibraryActivity.WallpapersLibraryActivitySubcomponent {
        private WallpapersLibraryActivitySubcomponentImpl(WallpapersLibraryActivity instance) {}

        @Override
        public void inject(WallpapersLibraryActivity wallpapersLibraryActivity) {
            injectWallpapersLibraryActivity(wallpapersLibraryActivity);
        }

        private WallpapersLibraryActivity injectWallpapersLibraryActivity(WallpapersLibraryActivity instance) {
            WallpapersLibraryActivity_MembersInjector.injectProfileHelper(
                    instance, DaggerApplicationComponent.this.provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider.get());
            return instance;
        }
    }

    /**
     * Builder that requires a non-null WallpapersLibraryActivity before build.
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
            // Throws IllegalStateException if seedInstance was skipped.
            Preconditions.checkBuilderRequirement(seedInstance, WallpapersLibraryActivity.class);
            return new WallpapersLibraryActivitySubcomponentImpl(seedInstance);
        }
    }

    /**
     * Subcomponent for VideoActivity, which receives only the ProfileHelper.
     */
    private final class VideoActivitySubcomponentImpl
            implements ActivitiesBuilder_BindVideoActivity.VideoActivitySubcomponent {
        private VideoActivitySubcomponentImpl(VideoActivity instance) {}

        @Override
        public void inject(VideoActivity videoActivity) {
            injectVideoActivity(videoActivity);
        }

        private VideoActivity injectVideoActivity(VideoActivity instance) {
            VideoActivity_MembersInjector.injectProfileHelper(
                    instance, DaggerApplicationComponent.this.provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider.get());
            return instance;
        }
    }

    /**
     * Builder that requires a non-null VideoActivity before build.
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
     * Subcomponent for UpGroupActivity, which receives only the ProfileHelper.
     */
    private final class UpGroupActivitySubcomponentImpl
            implements ActivitiesBuilder_BindUpGroupActivity.UpGroupActivitySubcomponent {
        private UpGroupActivitySubcomponentImpl(UpGroupActivity instance) {}

        @Override
        public void inject(UpGroupActivity upGroupActivity) {
            injectUpGroupActivity(upGroupActivity);
        }

        private UpGroupActivity injectUpGroupActivity(UpGroupActivity instance) {
            UpGroupActivity_MembersInjector.injectProfileHelper(
                    instance, DaggerApplicationComponent.this.provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider.get());
            return instance;
        }
    }

    /**
     * Builder that requires a non-null UpGroupActivity before build.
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
     * Subcomponent for UpAnketActivity, which receives only the ProfileHelper.
     */
    private final class UpAnketActivitySubcomponentImpl
            implements ActivitiesBuilder_BindUpAnketActivity.UpAnketActivitySubcomponent {
        private UpAnketActivitySubcomponentImpl(UpAnketActivity instance) {}

        @Override
        public void inject(UpAnketActivity upAnketActivity) {
            injectUpAnketActivity(upAnketActivity);
        }

        private UpAnketActivity injectUpAnketActivity(UpAnketActivity instance) {
            UpAnketActivity_MembersInjector.injectProfileHelper(
                    instance, DaggerApplicationComponent.this.provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider.get());
            return instance;
        }
    }

    /**
     * Builder that requires a non-null UpAnketActivity before build.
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
     * Subcomponent for TransferActivity. Unlike most activities here it gets the view model
     * factory and no ProfileHelper.
     */
    private final class TransferActivitySubcomponentImpl
            implements ActivitiesBuilder_BindTransferActivity.TransferActivitySubcomponent {
        private TransferActivitySubcomponentImpl(TransferActivity instance) {}

        @Override
        public void inject(TransferActivity transferActivity) {
            injectTransferActivity(transferActivity);
        }

        private TransferActivity injectTransferActivity(TransferActivity instance) {
            // Reads kotlinViewModelFactoryProvider from the parent each time an activity instance
            // is injected.
            TransferActivity_MembersInjector.injectViewModelFactory(
                    instance, DaggerApplicationComponent.this.kotlinViewModelFactoryProvider.get());
            return instance;
        }
    }

    /**
     * Builder that requires a non-null TransferActivity before build.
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
     * Subcomponent for StickerActivity, which also gets the view model factory instead of the
     * ProfileHelper.
     */
    private final class StickerActivitySubcomponentImpl
            implements ActivitiesBuilder_BindStickerActivity.StickerActivitySubcomponent {
        private StickerActivitySubcomponentImpl(StickerActivity instance) {}

        @Override
        public void inject(StickerActivity stickerActivity) {
            injectStickerActivity(stickerActivity);
        }

        private StickerActivity injectStickerActivity(StickerActivity instance) {
            StickerActivity_MembersInjector.injectViewModelFactory(
                    instance, DaggerApplicationComponent.this.kotlinViewModelFactoryProvider.get());
            return instance;
        }
    }

    /**
     * Builder that requires a non-null StickerActivity before build.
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
     * Subcomponent for SplashActivity, which receives only the ProfileHelper.
     */
    private final class SplashActivitySubcomponentImpl
            implements ActivitiesBuilder_BindSplashActivity.SplashActivitySubcomponent {
        private SplashActivitySubcomponentImpl(SplashActivity instance) {}

        @Override
        public void inject(SplashActivity splashActivity) {
            injectSplashActivity(splashActivity);
        }

        private SplashActivity injectSplashActivity(SplashActivity instance) {
            SplashActivity_MembersInjector.injectProfileHelper(
                    instance, DaggerApplicationComponent.this.provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider.get());
            return instance;
        }
    }

    /**
     * Builder that requires a non-null SplashActivity before build.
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
     * Subcomponent for ShareActivity, the third class here that gets the view model factory
     * instead of the ProfileHelper.
     */
    private final class ShareActivitySubcomponentImpl
            implements ActivitiesBuilder_BindShareActivity.ShareActivitySubcomponent {
        private ShareActivitySubcomponentImpl(ShareActivity instance) {}

        @Override
        public void inject(ShareActivity shareActivity) {
            injectShareActivity(shareActivity);
        }

        private ShareActivity injectShareActivity(ShareActivity instance) {
            ShareActivity_MembersInjector.injectViewModelFactory(
                    instance, DaggerApplicationComponent.this.kotlinViewModelFactoryProvider.get());
            return instance;
        }
    }

    /**
     * Builder that requires a non-null ShareActivity before build.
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
     * Subcomponent for SettingsSoundActivity, which receives only the ProfileHelper.
     */
    private final class SettingsSoundActivitySubcomponentImpl
            implements ActivitiesBuilder_BindSettingsSoundActivity.SettingsSoundActivitySubcomponent {
        private SettingsSoundActivitySubcomponentImpl(SettingsSoundActivity instance) {}

        @Override
        public void inject(SettingsSoundActivity settingsSoundActivity) {
            injectSettingsSoundActivity(settingsSoundActivity);
        }

        private SettingsSoundActivity injectSettingsSoundActivity(SettingsSoundActivity instance) {
            SettingsSoundActivity_MembersInjector.injectProfileHelper(
                    instance, DaggerApplicationComponent.this.provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider.get());
            return instance;
        }
    }

    /**
     * Builder that requires a non-null SettingsSoundActivity before build.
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
     * Subcomponent for SettingsAboutActivity, which receives only the ProfileHelper.
     */
    private final class SettingsAboutActivitySubcomponentImpl
            implements ActivitiesBuilder_BindSettingsAboutActivity.SettingsAboutActivitySubcomponent {
        private SettingsAboutActivitySubcomponentImpl(SettingsAboutActivity instance) {}

        @Override
        public void inject(SettingsAboutActivity settingsAboutActivity) {
            injectSettingsAboutActivity(settingsAboutActivity);
        }

        private SettingsAboutActivity injectSettingsAboutActivity(SettingsAboutActivity instance) {
            SettingsAboutActivity_MembersInjector.injectProfileHelper(
                    instance, DaggerApplicationComponent.this.provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider.get());
            return instance;
        }
    }

    /**
     * Builder that requires a non-null SettingsAboutActivity before build.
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
     * Subcomponent for SearchSetupActivity, which receives only the ProfileHelper.
     */
    private final class SearchSetupActivitySubcomponentImpl
            implements ActivitiesBuilder_BindSearchSetupActivity.SearchSetupActivitySubcomponent {
        private SearchSetupActivitySubcomponentImpl(SearchSetupActivity instance) {}

        @Override
        public void inject(SearchSetupActivity searchSetupActivity) {
            injectSearchSetupActivity(searchSetupActivity);
        }

        private SearchSetupActivity injectSearchSetupActivity(SearchSetupActivity instance) {
            SearchSetupActivity_MembersInjector.injectProfileHelper(
                    instance, DaggerApplicationComponent.this.provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider.get());
            return instance;
        }
    }

    /**
     * Builder that requires a non-null SearchSetupActivity before build.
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
     * Subcomponent for the RegistrationStart fragment. It is declared through ActivitiesBuilder
     * like the activities and receives the same ProfileHelper provider.
     */
    private final class RegistrationStartSubcomponentImpl
            implements ActivitiesBuilder_BindRegistrationStart.RegistrationStartSubcomponent {
        private RegistrationStartSubcomponentImpl(RegistrationStart instance) {}

        @Override
        public void inject(RegistrationStart registrationStart) {
            injectRegistrationStart(registrationStart);
        }

        /**
         * Sets only the ProfileHelper on the fragment instance passed in.
         */
        private RegistrationStart injectRegistrationStart(RegistrationStart instance) {
            RegistrationStart_MembersInjector.injectProfileHelper(
                    instance, DaggerApplicationComponent.this.provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider.get());
            return instance;
        }
    }

    /**
     * Builder that requires a non-null RegistrationStart before build. A missing seed makes build
     * throw IllegalStateException.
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
     * Subcomponent for RegistrationActivity, which receives only the ProfileHelper from the parent
     * component.
     */
    private final class RegistrationActivitySubcomponentImpl
            implements ActivitiesBuilder_BindRegistrationActivity.RegistrationActivitySubcomponent {
        private RegistrationActivitySubcomponentImpl(RegistrationActivity instance) {}

        @Override
        public void inject(RegistrationActivity registrationActivity) {
            injectRegistrationActivity(registrationActivity);
        }

        /**
         * Fills the given activity in place and returns the same object.
         */
        private RegistrationActivity injectRegistrationActivity(RegistrationActivity instance) {
            RegistrationActivity_MembersInjector.injectProfileHelper(
                    instance, DaggerApplicationComponent.this.provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider.get());
            return instance;
        }
    }
}
