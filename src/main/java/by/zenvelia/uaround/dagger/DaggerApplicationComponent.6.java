package by.zenvelia.uaround.dagger;
import android.app.Application;
import by.zenvelia.uaround.db.profile.ProfileHelper;
import by.zenvelia.uaround.ui.activity.GroupActivity;
import by.zenvelia.uaround.ui.activity.GroupActivity_MembersInjector;
import by.zenvelia.uaround.ui.activity.ImageViewActivity;
import by.zenvelia.uaround.ui.activity.ImageViewActivity_MembersInjector;
import by.zenvelia.uaround.ui.activity.MainActivity;
import by.zenvelia.uaround.ui.activity.abstr.ChatBaseActivity_MembersInjector;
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
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component. Every subcomponent below is a non-static inner class, so its inject methods read
 * the two provider fields of this enclosing instance. Those fields must be set before any inject
 * call, or get() fails with a NullPointerException.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {

  /**
   * Supplies ProfileHelper to eight fragments, ImageViewActivity and GroupActivity. Each injected
   * field makes its own get() call, so whether these objects share one ProfileHelper depends on
   * what this provider returns on repeated calls.
   */
  private Provider<ProfileHelper> provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider;

  /**
   * Supplies the view model factory only to FragmentContacts, FragmentCoins, EditProfileFragment
   * and RegistrationEditProfileFragment. None of those four receives ProfileHelper from this
   * component.
   */
  private Provider<KotlinViewModelFactory> kotlinViewModelFactoryProvider;


  /**
   * application(...) must be called before build(); androidModule is optional.
   */
  private static final class Builder  implements ApplicationComponent.Builder {
    private AndroidModule androidModule;

    private Application application;

    @Override
    public Builder application(Application application)  {
      // A null application fails here with a NullPointerException, so the error points at the
      // caller rather than at build().
      this.application = Preconditions.checkNotNull(application);
      return this;
    }


    @Override
    public ApplicationComponent build()  {
      // Nothing in this builder assigns androidModule, so build() always creates a default
      // AndroidModule.
      if (androidModule == null) {
        this.androidModule = new AndroidModule();
      }
      // Throws IllegalStateException if application(...) was never called.
      Preconditions.checkBuilderRequirement(application, Application.class);
      return new DaggerApplicationComponent(androidModule, application);
    }
  }

  /**
   * seedInstance(...) must be called before build(). The seed is only checked for null and
   * presence; MainActivitySubcomponentImpl does not keep it.
   */
  private final class MainActivitySubcomponentBuilder  extends ActivitiesBuilder_BindMainActivity.MainActivitySubcomponent.Builder {
    private MainActivity seedInstance;

    @Override
    public void seedInstance(MainActivity instance) {
      // A null seed fails here with a NullPointerException. If seedInstance(...) is skipped,
      // build() fails instead with an IllegalStateException.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
    @Override
    public ActivitiesBuilder_BindMainActivity.MainActivitySubcomponent build()  {
      Preconditions.checkBuilderRequirement(seedInstance, MainActivity.class);
      return new MainActivitySubcomponentImpl(seedInstance);
    }
  }


  /**
   * Holds the builders and implementations for the fragments hosted by MainActivity. They are
   * inner classes of this impl, but they take their dependencies from the enclosing
   * DaggerApplicationComponent, not from here.
   */
  private final class MainActivitySubcomponentImpl implements ActivitiesBuilder_BindMainActivity.MainActivitySubcomponent {
    /**
     * The activity is accepted only to match the builder and is not stored.
     */
    private MainActivitySubcomponentImpl(MainActivity instance) {
    }

    // MainActivity itself has no members to inject
    @Override
    public void inject(MainActivity instance) {
    }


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
     * Every fragment below follows the same pattern. The builder rejects a null or missing seed,
     * the impl constructor ignores the seed, and inject() sets exactly one field.
     */
    private final class SettingsFragmentSubcomponentImpl implements MainActivityModule_BindSettingsFragment.SettingsFragmentSubcomponent {
      private SettingsFragmentSubcomponentImpl(SettingsFragment instance) {
      }


      @Override
      public void inject(SettingsFragment instance) {
        injectSettingsFragment(instance);
      }

      /**
       * Returns its argument unchanged; inject() discards the result.
       */
      private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
        // get() runs on every injection, so each new SettingsFragment asks the provider again.
        SettingsFragment_MembersInjector.injectProfileHelper(instance, DaggerApplicationComponent.this.provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider.get());
        return instance;
      }
    }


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

    private final class RelationshipFragmentSubcomponentImpl implements MainActivityModule_BindRelationshipFragment.RelationshipFragmentSubcomponent {
      private RelationshipFragmentSubcomponentImpl(RelationshipFragment instance) {
      }


      @Override
      public void inject(RelationshipFragment instance) {
        injectRelationshipFragment(instance);
      }

      private RelationshipFragment injectRelationshipFragment(RelationshipFragment instance) {
        RelationshipFragment_MembersInjector.injectProfileHelper(instance, DaggerApplicationComponent.this.provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider.get());
        return instance;
      }
    }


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

    private final class MAM_BFC_FragmentContactsSubcomponentImpl implements MainActivityModule_BindFragmentContacts.FragmentContactsSubcomponent {
      private MAM_BFC_FragmentContactsSubcomponentImpl(FragmentContacts instance) {
      }


      @Override
      public void inject(FragmentContacts instance) {
        injectFragmentContacts(instance);
      }

      private FragmentContacts injectFragmentContacts(FragmentContacts instance) {
        // This fragment receives the view model factory, not ProfileHelper. Moving a fragment
        // between the two groups means changing which provider its inject line reads.
        FragmentContacts_MembersInjector.injectViewModelFactory(instance, DaggerApplicationComponent.this.kotlinViewModelFactoryProvider.get());
        return instance;
      }
    }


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

    private final class MAM_BFC_FragmentCoinsSubcomponentImpl implements MainActivityModule_BindFragmentCoins.FragmentCoinsSubcomponent {
      private MAM_BFC_FragmentCoinsSubcomponentImpl(FragmentCoins instance) {
      }


      @Override
      public void inject(FragmentCoins instance) {
        injectFragmentCoins(instance);
      }

      private FragmentCoins injectFragmentCoins(FragmentCoins instance) {
        FragmentCoins_MembersInjector.injectViewModelFactory(instance, DaggerApplicationComponent.this.kotlinViewModelFactoryProvider.get());
        return instance;
      }
    }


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

    private final class MAM_BRF_ReferralFragmentSubcomponentImpl implements MainActivityModule_BindReferralFragment.ReferralFragmentSubcomponent {
      private MAM_BRF_ReferralFragmentSubcomponentImpl(ReferralFragment instance) {
      }


      @Override
      public void inject(ReferralFragment instance) {
        injectReferralFragment(instance);
      }

      private ReferralFragment injectReferralFragment(ReferralFragment instance) {
        ReferralFragment_MembersInjector.injectProfileHelper(instance, DaggerApplicationComponent.this.provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider.get());
        return instance;
      }
    }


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

    private final class MAM_BRR_ReferralRegistrationSubcomponentImpl implements MainActivityModule_BindReferralRegistration.ReferralRegistrationSubcomponent {
      private MAM_BRR_ReferralRegistrationSubcomponentImpl(ReferralRegistration instance) {
      }


      @Override
      public void inject(ReferralRegistration instance) {
        injectReferralRegistration(instance);
      }

      private ReferralRegistration injectReferralRegistration(ReferralRegistration instance) {
        ReferralRegistration_MembersInjector.injectProfileHelper(instance, DaggerApplicationComponent.this.provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider.get());
        return instance;
      }
    }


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

    private final class GroupFragmentSubcomponentImpl implements MainActivityModule_BindGroupFragment.GroupFragmentSubcomponent {
      private GroupFragmentSubcomponentImpl(GroupFragment instance) {
      }


      @Override
      public void inject(GroupFragment instance) {
        injectGroupFragment(instance);
      }

      private GroupFragment injectGroupFragment(GroupFragment instance) {
        GroupFragment_MembersInjector.injectProfileHelper(instance, DaggerApplicationComponent.this.provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider.get());
        return instance;
      }
    }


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

    private final class GroupMineFragmentSubcomponentImpl implements MainActivityModule_BindGroupMineFragment.GroupMineFragmentSubcomponent {
      private GroupMineFragmentSubcomponentImpl(GroupMineFragment instance) {
      }


      @Override
      public void inject(GroupMineFragment instance) {
        injectGroupMineFragment(instance);
      }

      private GroupMineFragment injectGroupMineFragment(GroupMineFragment instance) {
        GroupMineFragment_MembersInjector.injectProfileHelper(instance, DaggerApplicationComponent.this.provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider.get());
        return instance;
      }
    }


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

    private final class MAM_BCF_ChatFragmentSubcomponentImpl implements MainActivityModule_BindChatFragment.ChatFragmentSubcomponent {
      private MAM_BCF_ChatFragmentSubcomponentImpl(ChatFragment instance) {
      }


      @Override
      public void inject(ChatFragment instance) {
        injectChatFragment(instance);
      }

      private ChatFragment injectChatFragment(ChatFragment instance) {
        ChatFragment_MembersInjector.injectProfileHelper(instance, DaggerApplicationComponent.this.provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider.get());
        return instance;
      }
    }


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

    private final class WhoNearFragmentSubcomponentImpl implements MainActivityModule_BindWhoNearFragment.WhoNearFragmentSubcomponent {
      private WhoNearFragmentSubcomponentImpl(WhoNearFragment instance) {
      }


      @Override
      public void inject(WhoNearFragment instance) {
        injectWhoNearFragment(instance);
      }

      private WhoNearFragment injectWhoNearFragment(WhoNearFragment instance) {
        WhoNearFragment_MembersInjector.injectProfileHelper(instance, DaggerApplicationComponent.this.provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider.get());
        return instance;
      }
    }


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

    private final class MAM_BEPF_EditProfileFragmentSubcomponentImpl implements MainActivityModule_BindEditProfileFragment.EditProfileFragmentSubcomponent {
      private MAM_BEPF_EditProfileFragmentSubcomponentImpl(EditProfileFragment instance) {
      }


      @Override
      public void inject(EditProfileFragment instance) {
        injectEditProfileFragment(instance);
      }

      private EditProfileFragment injectEditProfileFragment(EditProfileFragment instance) {
        // RegistrationEditProfileFragment below goes through this same injector. Any change to
        // what EditProfileFragment receives affects both.
        EditProfileFragment_MembersInjector.injectViewModelFactory(instance, DaggerApplicationComponent.this.kotlinViewModelFactoryProvider.get());
        return instance;
      }
    }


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

    private final class MAM_BREPF_RegistrationEditProfileFragmentSubcomponentImpl implements MainActivityModule_BindRegistrationEditProfileFragment.RegistrationEditProfileFragmentSubcomponent {
      private MAM_BREPF_RegistrationEditProfileFragmentSubcomponentImpl(RegistrationEditProfileFragment instance) {
      }


      @Override
      public void inject(RegistrationEditProfileFragment instance) {
        injectRegistrationEditProfileFragment(instance);
      }

      private RegistrationEditProfileFragment injectRegistrationEditProfileFragment(RegistrationEditProfileFragment instance) {
        // This compiles only because RegistrationEditProfileFragment is an EditProfileFragment. It
        // fills the factory field through the parent's injector, so no field declared only on the
        // subclass is set here.
        EditProfileFragment_MembersInjector.injectViewModelFactory(instance, DaggerApplicationComponent.this.kotlinViewModelFactoryProvider.get());
        return instance;
      }
    }

  }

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
   * ImageViewActivity receives only ProfileHelper.
   */
  private final class ImageViewActivitySubcomponentImpl implements ActivitiesBuilder_BindImageViewActivity.ImageViewActivitySubcomponent {
    private ImageViewActivitySubcomponentImpl(ImageViewActivity instance) {
    }


    @Override
    public void inject(ImageViewActivity instance) {
      injectImageViewActivity(instance);
    }

    private ImageViewActivity injectImageViewActivity(ImageViewActivity instance) {
      // The unqualified name resolves to the enclosing component's field. The fragment impls reach
      // that same field through DaggerApplicationComponent.this.
      ImageViewActivity_MembersInjector.injectProfileHelper(instance, provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider.get());
      return instance;
    }
  }

  /**
   * Injects GroupActivity in two steps: first through the ChatBaseActivity injector, then through
   * its own. The first call compiles only because GroupActivity is assignable to the type that
   * injector takes.
   */
  private final class GroupActivitySubcomponentImpl implements ActivitiesBuilder_BindGroupActivity.GroupActivitySubcomponent {
    private GroupActivitySubcomponentImpl(GroupActivity instance) {
    }


    private GroupActivity injectGroupActivity(GroupActivity instance) {
      // The base-class member is set before the subclass one. These are two separate get() calls,
      // so the two fields hold the same ProfileHelper only if the provider returns the same object
      // each time. Removing either line leaves that field unset.
      ChatBaseActivity_MembersInjector.injectProfileHelper(instance, DaggerApplicationComponent.this.provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider.get());
      GroupActivity_MembersInjector.injectProfileHelper(instance, DaggerApplicationComponent.this.provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider.get());
      return instance;
    }

    @Override
    public void inject(GroupActivity instance) {
      injectGroupActivity(instance);
    }
  }

}
