package by.zenvelia.uaround.dagger;

import by.zenvelia.uaround.db.profile.ProfileHelper;
import by.zenvelia.uaround.ui.activity.ComplainDialogActivity;
import by.zenvelia.uaround.ui.activity.ComplainDialogActivity_MembersInjector;
import by.zenvelia.uaround.ui.activity.CryptoPasswordActivity_MembersInjector;
import by.zenvelia.uaround.ui.activity.MainActivity;
import by.zenvelia.uaround.ui.activity.MessageCryptoPasswordActivity;
import by.zenvelia.uaround.ui.activity.MessageDialogActivity;
import by.zenvelia.uaround.ui.activity.MessageDialogActivity_MembersInjector;
import by.zenvelia.uaround.ui.activity.PhotoToTopActivity;
import by.zenvelia.uaround.ui.activity.PhotoToTopActivity_MembersInjector;
import by.zenvelia.uaround.ui.activity.ProfileActivity;
import by.zenvelia.uaround.ui.activity.ProfileActivity_MembersInjector;
import by.zenvelia.uaround.ui.activity.RegistrationActivity;
import by.zenvelia.uaround.ui.activity.RegistrationActivity_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dependency graph component implementation, with the activity subcomponent
 * implementations and builders.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
    private Provider<KotlinViewModelFactory> kotlinViewModelFactoryProvider;
    /**
     * Read by several activity injectors below. Each injection calls get() on it, so whether
     * activities share one ProfileHelper depends on how this provider was bound, not on the
     * injectors.
     */
    private Provider<ProfileHelper> provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider;

    /**
     * This is a non-static inner class. Every subcomponent keeps a reference to the enclosing
     * component, which is how it reaches the shared providers.
     */
    private final class RegistrationActivitySubcomponentImpl implements ActivitiesBuilder_BindRegistrationActivity.RegistrationActivitySubcomponent {
        private RegistrationActivitySubcomponentImpl(RegistrationActivity activity) {
        }

        @Override // dagger.android.AndroidInjector
        public void inject(RegistrationActivity activity) {
            // The return value is dropped; injection works by mutating the activity in place.
            injectRegistrationActivity(activity);
        }

        private RegistrationActivity injectRegistrationActivity(RegistrationActivity instance) {
            // The helper is fetched from the enclosing component when inject() runs, not when the
            // subcomponent is built. A provider swapped in before injection is therefore the one
            // used.
            RegistrationActivity_MembersInjector.injectProfileHelper(instance, DaggerApplicationComponent.this.provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider.get());
            // Returns the same activity that was passed in, now with its helper field set.
            return instance;
        }
    }

    /**
     * Seeding and building happen in two steps. The same builder must see seedInstance() before
     * build().
     */
    private final class RegistrationActivitySubcomponentBuilder extends ActivitiesBuilder_BindRegistrationActivity.RegistrationActivitySubcomponent.Builder {
        /**
         * Stays null until seedInstance() runs. build() rejects that state instead of passing null
         * on.
         */
        private RegistrationActivity seedInstance;

        @Override // dagger.android.AndroidInjector.Builder
        public void seedInstance(RegistrationActivity instance) {
            // A null activity throws NullPointerException here, so the builder never stores null.
            this.seedInstance = (RegistrationActivity) Preconditions.checkNotNull(instance);
        }

        @Override // dagger.android.AndroidInjector.Builder
        public ActivitiesBuilder_BindRegistrationActivity.RegistrationActivitySubcomponent build() {
            // Throws IllegalStateException when seedInstance() was never called. build() must come
            // after seeding.
            Preconditions.checkBuilderRequirement(this.seedInstance, RegistrationActivity.class);
            return new RegistrationActivitySubcomponentImpl(this.seedInstance);
        }
    }

    private final class ProfileActivitySubcomponentImpl implements ActivitiesBuilder_BindProfileActivity.ProfileActivitySubcomponent {
        private ProfileActivitySubcomponentImpl(ProfileActivity activity) {
        }

        @Override // dagger.android.AndroidInjector
        public void inject(ProfileActivity activity) {
            injectProfileActivity(activity);
        }

        private ProfileActivity injectProfileActivity(ProfileActivity instance) {
            // Unlike its sibling activities, this one receives the view model factory rather than
            // a ProfileHelper.
            ProfileActivity_MembersInjector.injectViewModelFactory(instance, DaggerApplicationComponent.this.kotlinViewModelFactoryProvider.get());
            return instance;
        }
    }

    /**
     * Same seed-then-build rules as the registration builder: a null seed is rejected, and an
     * unseeded build throws.
     */
    private final class ProfileActivitySubcomponentBuilder extends ActivitiesBuilder_BindProfileActivity.ProfileActivitySubcomponent.Builder {
        private ProfileActivity seedInstance;

        @Override // dagger.android.AndroidInjector.Builder
        public void seedInstance(ProfileActivity instance) {
            // A null activity throws NullPointerException.
            this.seedInstance = (ProfileActivity) Preconditions.checkNotNull(instance);
        }

        @Override // dagger.android.AndroidInjector.Builder
        public ActivitiesBuilder_BindProfileActivity.ProfileActivitySubcomponent build() {
            // Throws IllegalStateException if no activity was seeded.
            Preconditions.checkBuilderRequirement(this.seedInstance, ProfileActivity.class);
            return new ProfileActivitySubcomponentImpl(this.seedInstance);
        }
    }

    private final class PhotoToTopActivitySubcomponentImpl implements ActivitiesBuilder_BindPhotoToTopActivity.PhotoToTopActivitySubcomponent {
        private PhotoToTopActivitySubcomponentImpl(PhotoToTopActivity activity) {
        }

        @Override // dagger.android.AndroidInjector
        public void inject(PhotoToTopActivity activity) {
            injectPhotoToTopActivity(activity);
        }

        private PhotoToTopActivity injectPhotoToTopActivity(PhotoToTopActivity instance) {
            // Fetched per injection from the shared provider, as for the other helper-injected
            // activities.
            PhotoToTopActivity_MembersInjector.injectProfileHelper(instance, DaggerApplicationComponent.this.provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider.get());
            return instance;
        }
    }

    private final class PhotoToTopActivitySubcomponentBuilder extends ActivitiesBuilder_BindPhotoToTopActivity.PhotoToTopActivitySubcomponent.Builder {
        private PhotoToTopActivity seedInstance;

        @Override // dagger.android.AndroidInjector.Builder
        public void seedInstance(PhotoToTopActivity instance) {
            // A null activity throws NullPointerException.
            this.seedInstance = (PhotoToTopActivity) Preconditions.checkNotNull(instance);
        }

        @Override // dagger.android.AndroidInjector.Builder
        public ActivitiesBuilder_BindPhotoToTopActivity.PhotoToTopActivitySubcomponent build() {
            // Throws IllegalStateException if no activity was seeded.
            Preconditions.checkBuilderRequirement(this.seedInstance, PhotoToTopActivity.class);
            return new PhotoToTopActivitySubcomponentImpl(this.seedInstance);
        }
    }

    private final class ComplainDialogActivitySubcomponentImpl implements ActivitiesBuilder_BindComplainDialogActivity.ComplainDialogActivitySubcomponent {
        private ComplainDialogActivitySubcomponentImpl(ComplainDialogActivity activity) {
        }

        @Override // dagger.android.AndroidInjector
        public void inject(ComplainDialogActivity activity) {
            injectComplainDialogActivity(activity);
        }

        private ComplainDialogActivity injectComplainDialogActivity(ComplainDialogActivity instance) {
            // Fetched per injection from the shared provider.
            ComplainDialogActivity_MembersInjector.injectProfileHelper(instance, DaggerApplicationComponent.this.provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider.get());
            return instance;
        }
    }

    private final class ComplainDialogActivitySubcomponentBuilder extends ActivitiesBuilder_BindComplainDialogActivity.ComplainDialogActivitySubcomponent.Builder {
        private ComplainDialogActivity seedInstance;

        @Override // dagger.android.AndroidInjector.Builder
        public void seedInstance(ComplainDialogActivity instance) {
            // A null activity throws NullPointerException.
            this.seedInstance = (ComplainDialogActivity) Preconditions.checkNotNull(instance);
        }

        @Override // dagger.android.AndroidInjector.Builder
        public ActivitiesBuilder_BindComplainDialogActivity.ComplainDialogActivitySubcomponent build() {
            // Throws IllegalStateException if no activity was seeded.
            Preconditions.checkBuilderRequirement(this.seedInstance, ComplainDialogActivity.class);
            return new ComplainDialogActivitySubcomponentImpl(this.seedInstance);
        }
    }

    private final class MessageDialogActivitySubcomponentImpl implements ActivitiesBuilder_BindMessageDialogActivity.MessageDialogActivitySubcomponent {
        private MessageDialogActivitySubcomponentImpl(MessageDialogActivity activity) {
        }

        @Override // dagger.android.AndroidInjector
        public void inject(MessageDialogActivity activity) {
            injectMessageDialogActivity(activity);
        }

        private MessageDialogActivity injectMessageDialogActivity(MessageDialogActivity instance) {
            // Fetched per injection from the shared provider.
            MessageDialogActivity_MembersInjector.injectProfileHelper(instance, DaggerApplicationComponent.this.provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider.get());
            return instance;
        }
    }

    private final class MessageDialogActivitySubcomponentBuilder extends ActivitiesBuilder_BindMessageDialogActivity.MessageDialogActivitySubcomponent.Builder {
        private MessageDialogActivity seedInstance;

        @Override // dagger.android.AndroidInjector.Builder
        public void seedInstance(MessageDialogActivity instance) {
            // A null activity throws NullPointerException.
            this.seedInstance = (MessageDialogActivity) Preconditions.checkNotNull(instance);
        }

        @Override // dagger.android.AndroidInjector.Builder
        public ActivitiesBuilder_BindMessageDialogActivity.MessageDialogActivitySubcomponent build() {
            // Throws IllegalStateException if no activity was seeded.
            Preconditions.checkBuilderRequirement(this.seedInstance, MessageDialogActivity.class);
            return new MessageDialogActivitySubcomponentImpl(this.seedInstance);
        }
    }

    private final class MessageCryptoPasswordActivitySubcomponentImpl implements ActivitiesBuilder_BindMessageCryptoPasswordActivity.MessageCryptoPasswordActivitySubcomponent {
        private MessageCryptoPasswordActivitySubcomponentImpl(MessageCryptoPasswordActivity activity) {
        }

        @Override // dagger.android.AndroidInjector
        public void inject(MessageCryptoPasswordActivity activity) {
            injectMessageCryptoPasswordActivity(activity);
        }

        private MessageCryptoPasswordActivity injectMessageCryptoPasswordActivity(MessageCryptoPasswordActivity instance) {
            // This activity's profile helper is set through the CryptoPasswordActivity injector,
            // not one named after this activity. Renaming or splitting that type changes which
            // injector must be called.
            CryptoPasswordActivity_MembersInjector.injectProfileHelper(instance, DaggerApplicationComponent.this.provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider.get());
            return instance;
        }
    }

    private final class MessageCryptoPasswordActivitySubcomponentBuilder extends ActivitiesBuilder_BindMessageCryptoPasswordActivity.MessageCryptoPasswordActivitySubcomponent.Builder {
        private MessageCryptoPasswordActivity seedInstance;

        @Override // dagger.android.AndroidInjector.Builder
        public void seedInstance(MessageCryptoPasswordActivity instance) {
            // A null activity throws NullPointerException.
            this.seedInstance = (MessageCryptoPasswordActivity) Preconditions.checkNotNull(instance);
        }

        @Override // dagger.android.AndroidInjector.Builder
        public ActivitiesBuilder_BindMessageCryptoPasswordActivity.MessageCryptoPasswordActivitySubcomponent build() {
            // Throws IllegalStateException if no activity was seeded.
            Preconditions.checkBuilderRequirement(this.seedInstance, MessageCryptoPasswordActivity.class);
            return new MessageCryptoPasswordActivitySubcomponentImpl(this.seedInstance);
        }
    }

    /**
     * The fragment subcomponent builders live on this activity's subcomponent. Fragments injected
     * through them resolve bindings inside this activity's graph.
     */
    private final class MainActivitySubcomponentImpl implements ActivitiesBuilder_BindMainActivity.MainActivitySubcomponent {
        /**
         * A Provider is held instead of a builder instance, so a builder is requested only when a
         * fragment is actually injected.
         */
        private Provider<MainActivityModule_BindChatFragment.ChatFragmentSubcomponent.Builder> chatFragmentSubcomponentBuilderProvider;
        private Provider<MainActivityModule_BindEditProfileFragment.EditProfileFragmentSubcomponent.Builder> editProfileFragmentSubcomponentBuilderProvider;
        private Provider<MainActivityModule_BindFragmentCoins.FragmentCoinsSubcomponent.Builder> fragmentCoinsSubcomponentBuilderProvider;
        private Provider<MainActivityModule_BindFragmentContacts.FragmentContactsSubcomponent.Builder> fragmentContactsSubcomponentBuilderProvider;
        private Provider<MainActivityModule_BindGroupFragment.GroupFragmentSubcomponent.Builder> groupFragmentSubcomponentBuilderProvider;
        private Provider<MainActivityModule_BindGroupMineFragment.GroupMineFragmentSubcomponent.Builder> groupMineFragmentSubcomponentBuilderProvider;
        private Provider<MainActivityModule_BindReferralFragment.ReferralFragmentSubcomponent.Builder> referralFragmentSubcomponentBuilderProvider;
        private Provider<MainActivityModule_BindReferralRegistration.ReferralRegistrationSubcomponent.Builder> referralRegistrationSubcomponentBuilderProvider;
        private Provider<MainActivityModule_BindRegistrationEditProfileFragment.RegistrationEditProfileFragmentSubcomponent.Builder> registrationEditProfileFragmentSubcomponentBuilderProvider;
        private Provider<MainActivityModule_BindRelationshipFragment.RelationshipFragmentSubcomponent.Builder> relationshipFragmentSubcomponentBuilderProvider;
        private Provider<MainActivityModule_BindSettingsFragment.SettingsFragmentSubcomponent.Builder> settingsFragmentSubcomponentBuilderProvider;
        private Provider<MainActivityModule_BindWhoNearFragment.WhoNearFragmentSubcomponent.Builder> whoNearFragmentSubcomponentBuilderProvider;

        private MainActivitySubcomponentImpl(MainActivity mainActivity) {
            // The providers are wired in the constructor, so they are set before any inject call
            // can read them.
            initialize(mainActivity);
        }
    }
}
