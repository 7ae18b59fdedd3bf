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
import by.zenvelia.uaround.ui.activity.CommercialActivity;
import by.zenvelia.uaround.ui.activity.ComplainDialogActivity;
import by.zenvelia.uaround.ui.activity.ContactActivity;
import by.zenvelia.uaround.ui.activity.ContactActivity_MembersInjector;
import by.zenvelia.uaround.ui.activity.ContactsActivity;
import by.zenvelia.uaround.ui.activity.ContactsActivity_MembersInjector;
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
import by.zenvelia.uaround.ui.fragment.FragmentContacts;
import by.zenvelia.uaround.ui.fragment.FragmentContacts_MembersInjector;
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
 * Root component. Each Provider field below stands for one activity or service class and gives a
 * builder for that class's subcomponent. The fields are read by the injector maps of nested
 * subcomponents, so they must be assigned before any of those subcomponents injects.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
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
   * Both ContactsActivity and FragmentContacts take their view model factory from this one
   * provider, calling get() once per injection.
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

  private Provider<ActivitiesBuilder_BindRegistrationActivity.RegistrationActivitySubcomponent.Builder>
      registrationActivitySubcomponentBuilderProvider;

  /**
   * Subcomponent for a single ContactsActivity. Besides the activity itself, it owns the fragment
   * injector that the activity hands to its FragmentContacts.
   */
  private final class ContactsActivitySubcomponentImpl
      implements ActivitiesBuilder_BindContactsActivity.ContactsActivitySubcomponent {
    private Provider<ContactsActivityModule_BindFragmentContacts.FragmentContactsSubcomponent.Builder>
        fragmentContactsSubcomponentBuilderProvider;

    /**
     * The activity is not stored. It is only used to set up the fragment builder provider, which
     * the map below needs.
     */
    private ContactsActivitySubcomponentImpl(ContactsActivity contactsActivity) {

      initialize(contactsActivity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ContactsActivity contactsActivity) {
      // Every get() returns a new builder, so each FragmentContacts injection builds its own
      // subcomponent instead of sharing one.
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
     * The second, empty map means no class-name-keyed entries exist, so lookups go only through
     * the class map. An instance whose class has no entry there cannot be injected by this
     * dispatcher.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf(), Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * The map is rebuilt on every call, so each ContactsActivity injection gets a fresh map and
     * dispatcher. The size hint is 42: 41 entries come from the root component's providers, plus
     * the one FragmentContacts entry owned by this subcomponent. The raw Provider casts put every
     * builder provider under one value type, which stops the compiler from checking that each one
     * yields an AndroidInjector.Factory. The outer fields are read when this method runs, not when
     * the subcomponent is built.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(42).put(AbstractMainActivity.class, (Provider) DaggerApplicationComponent.this.abstractMainActivitySubcomponentBuilderProvider).put(ActivityEditPhotos.class, (Provider) DaggerApplicationComponent.this.activityEditPhotosSubcomponentBuilderProvider).put(BlackListActivity.class, (Provider) DaggerApplicationComponent.this.blackListActivitySubcomponentBuilderProvider).put(CallActivity.class, (Provider) DaggerApplicationComponent.this.callActivitySubcomponentBuilderProvider).put(ChatActivity.class, (Provider) DaggerApplicationComponent.this.chatActivitySubcomponentBuilderProvider).put(ChatBaseActivity.class, (Provider) DaggerApplicationComponent.this.chatBaseActivitySubcomponentBuilderProvider).put(ClearActivity.class, (Provider) DaggerApplicationComponent.this.clearActivitySubcomponentBuilderProvider).put(CoinsActivity.class, (Provider) DaggerApplicationComponent.this.coinsActivitySubcomponentBuilderProvider).put(CoinsOutActivity.class, (Provider) DaggerApplicationComponent.this.coinsOutActivitySubcomponentBuilderProvider).put(CommercialActivity.class, (Provider) DaggerApplicationComponent.this.commercialActivitySubcomponentBuilderProvider).put(ContactActivity.class, (Provider) DaggerApplicationComponent.this.contactActivitySubcomponentBuilderProvider).put(ContactsActivity.class, (Provider) DaggerApplicationComponent.this.contactsActivitySubcomponentBuilderProvider).put(CryptoPasswordActivity.class, (Provider) DaggerApplicationComponent.this.cryptoPasswordActivitySubcomponentBuilderProvider).put(EditGalleryItemActivity.class, (Provider) DaggerApplicationComponent.this.editGalleryItemActivitySubcomponentBuilderProvider).put(EditGroupActivity.class, (Provider) DaggerApplicationComponent.this.editGroupActivitySubcomponentBuilderProvider).put(EditProfileActivity.class, (Provider) DaggerApplicationComponent.this.editProfileActivitySubcomponentBuilderProvider).put(GalleryPagerActivity.class, (Provider) DaggerApplicationComponent.this.galleryPagerActivitySubcomponentBuilderProvider).put(GoogleMapActivity.class, (Provider) DaggerApplicationComponent.this.googleMapActivitySubcomponentBuilderProvider).put(GroupActivity.class, (Provider) DaggerApplicationComponent.this.groupActivitySubcomponentBuilderProvider).put(ImageViewActivity.class, (Provider) DaggerApplicationComponent.this.imageViewActivitySubcomponentBuilderProvider).put(MainActivity.class, (Provider) DaggerApplicationComponent.this.mainActivitySubcomponentBuilderProvider).put(MessageCryptoPasswordActivity.class, (Provider) DaggerApplicationComponent.this.messageCryptoPasswordActivitySubcomponentBuilderProvider).put(MessageDialogActivity.class, (Provider) DaggerApplicationComponent.this.messageDialogActivitySubcomponentBuilderProvider).put(ComplainDialogActivity.class, (Provider) DaggerApplicationComponent.this.complainDialogActivitySubcomponentBuilderProvider).put(PhotoToTopActivity.class, (Provider) DaggerApplicationComponent.this.photoToTopActivitySubcomponentBuilderProvider).put(ProfileActivity.class, (Provider) DaggerApplicationComponent.this.profileActivitySubcomponentBuilderProvider).put(RegistrationActivity.class, (Provider) DaggerApplicationComponent.this.registrationActivitySubcomponentBuilderProvider).put(RegistrationStart.class, (Provider) DaggerApplicationComponent.this.registrationStartSubcomponentBuilderProvider).put(SearchSetupActivity.class, (Provider) DaggerApplicationComponent.this.searchSetupActivitySubcomponentBuilderProvider).put(SettingsAboutActivity.class, (Provider) DaggerApplicationComponent.this.settingsAboutActivitySubcomponentBuilderProvider).put(SettingsSoundActivity.class, (Provider) DaggerApplicationComponent.this.settingsSoundActivitySubcomponentBuilderProvider).put(ShareActivity.class, (Provider) DaggerApplicationComponent.this.shareActivitySubcomponentBuilderProvider).put(SplashActivity.class, (Provider) DaggerApplicationComponent.this.splashActivitySubcomponentBuilderProvider).put(StickerActivity.class, (Provider) DaggerApplicationComponent.this.stickerActivitySubcomponentBuilderProvider).put(TransferActivity.class, (Provider) DaggerApplicationComponent.this.transferActivitySubcomponentBuilderProvider).put(UpAnketActivity.class, (Provider) DaggerApplicationComponent.this.upAnketActivitySubcomponentBuilderProvider).put(UpGroupActivity.class, (Provider) DaggerApplicationComponent.this.upGroupActivitySubcomponentBuilderProvider).put(VideoActivity.class, (Provider) DaggerApplicationComponent.this.videoActivitySubcomponentBuilderProvider).put(WallpapersLibraryActivity.class, (Provider) DaggerApplicationComponent.this.wallpapersLibraryActivitySubcomponentBuilderProvider).put(MyFcmListenerService.class, (Provider) DaggerApplicationComponent.this.myFcmListenerServiceSubcomponentBuilderProvider).put(UarConnectionService.class, (Provider) DaggerApplicationComponent.this.uarConnectionServiceSubcomponentBuilderProvider).put(FragmentContacts.class, (Provider) fragmentContactsSubcomponentBuilderProvider).build();
    }

    @Override
    public void inject(ContactsActivity contactsActivity) {
      injectContactsActivity(contactsActivity);
    }

    /**
     * The fragment injector and the view model factory are both set on the activity before it is
     * returned.
     */
    private ContactsActivity injectContactsActivity(ContactsActivity instance) {
      ContactsActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      ContactsActivity_MembersInjector.injectViewModelFactory(instance, kotlinViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Subcomponent for one FragmentContacts inside a ContactsActivity. It reaches the root's view
     * model factory provider through the enclosing instances.
     */
    private final class CAM_BFC_FragmentContactsSubcomponentImpl
        implements ContactsActivityModule_BindFragmentContacts.FragmentContactsSubcomponent {


      /**
       * The fragment is not kept here. It is only passed again to inject().
       */
      private CAM_BFC_FragmentContactsSubcomponentImpl(FragmentContacts fragmentContacts) {

      }

      @Override
      public void inject(FragmentContacts fragmentContacts) {
        injectFragmentContacts(fragmentContacts);
      }

      private FragmentContacts injectFragmentContacts(FragmentContacts instance) {
        FragmentContacts_MembersInjector.injectViewModelFactory(instance, kotlinViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the fragment subcomponent. seedInstance must be called with a non-null fragment
     * before build().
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
   * Builder for the ContactsActivity subcomponent. It follows the same seed-then-build order as
   * the fragment builder.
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
   * Subcomponent for ContactActivity. It injects only the profile helper and holds no fragment
   * injector.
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
     * The helper comes from provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider,
     * and get() is called once on every injection.
     */
    private ContactActivity injectContactActivity(ContactActivity instance) {
      ContactActivity_MembersInjector.injectProfileHelper(instance, provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the ContactActivity subcomponent, with the same seed-then-build rules as the other
   * builders.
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
   * Subcomponent for CommercialActivity. Its three fragment builder providers are held per
   * activity instance, in the same way as the FragmentContacts provider above.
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
     * The providers are assigned in initialize, so they are set once the constructor returns.
     */
    private CommercialActivitySubcomponentImpl(CommercialActivity commercialActivity) {

      initialize(commercialActivity);
    }
  }
}
