package by.zenvelia.uaround.dagger;
import by.zenvelia.uaround.db.profile.ProfileHelper;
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
import by.zenvelia.uaround.ui.activity.abstr.ChatBaseActivity_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires ProfileHelper into each bound activity. Every activity has a Builder that takes the
 * activity as its seed and an Impl that fills its fields.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * This is the one ProfileHelper source for every activity below. Subcomponents reach it through
   * DaggerApplicationComponent.this, so they can only be created from a component instance.
   */
  private Provider<ProfileHelper> provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider;

  private final class GroupActivitySubcomponentImpl
      implements ActivitiesBuilder_BindGroupActivity.GroupActivitySubcomponent {
    /**
     * The seeded instance is accepted but not stored. Injection acts only on the object later
     * passed to inject(), so it need not be the seed.
     */
    private GroupActivitySubcomponentImpl(GroupActivity instance) {}


    @Override
    public void inject(GroupActivity instance) {
      injectGroupActivity(instance);
    }

    /**
     * Returns the same instance it was given. inject() ignores the result, so callers see only the
     * side effects on the fields.
     */
    private GroupActivity injectGroupActivity(GroupActivity instance) {
      // The base-class field in ChatBaseActivity is set before the GroupActivity field, so the
      // subclass assignment runs last. Each get() asks the provider again, so whether both fields
      // hold the same ProfileHelper depends on how that provider is bound.
      ChatBaseActivity_MembersInjector.injectProfileHelper(
          instance, DaggerApplicationComponent.this.provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider.get());
      GroupActivity_MembersInjector.injectProfileHelper(
          instance, DaggerApplicationComponent.this.provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider.get());
      return instance;
    }
  }

  private final class GroupActivitySubcomponentBuilder
      extends ActivitiesBuilder_BindGroupActivity.GroupActivitySubcomponent.Builder {
    private GroupActivity seedInstance;

    @Override
    public void seedInstance(GroupActivity instance) {
      // Null is rejected here with a NullPointerException. Because of this, the check in build()
      // fails only when seedInstance() was skipped, not when it received null.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivitiesBuilder_BindGroupActivity.GroupActivitySubcomponent build() {
      // Throws IllegalStateException if seedInstance() was never called. That way a subcomponent
      // cannot be built without its activity.
      Preconditions.checkBuilderRequirement(seedInstance, GroupActivity.class);
      return new GroupActivitySubcomponentImpl(seedInstance);
    }
  }

  private final class GoogleMapActivitySubcomponentImpl
      implements ActivitiesBuilder_BindGoogleMapActivity.GoogleMapActivitySubcomponent {
    private GoogleMapActivitySubcomponentImpl(GoogleMapActivity instance) {}


    // GoogleMapActivity has no members to inject.
    @Override
    public void inject(GoogleMapActivity instance) {}
  }

  private final class GoogleMapActivitySubcomponentBuilder
      extends ActivitiesBuilder_BindGoogleMapActivity.GoogleMapActivitySubcomponent.Builder {
    private GoogleMapActivity seedInstance;

    @Override
    public void seedInstance(GoogleMapActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivitiesBuilder_BindGoogleMapActivity.GoogleMapActivitySubcomponent build() {
      // The seed is still required here even though GoogleMapActivity gets no fields. This keeps
      // every builder under the same contract.
      Preconditions.checkBuilderRequirement(seedInstance, GoogleMapActivity.class);
      return new GoogleMapActivitySubcomponentImpl(seedInstance);
    }
  }

  private final class GalleryPagerActivitySubcomponentImpl
      implements ActivitiesBuilder_BindGalleryPagerActivity.GalleryPagerActivitySubcomponent {
    private GalleryPagerActivitySubcomponentImpl(GalleryPagerActivity instance) {}


    @Override
    public void inject(GalleryPagerActivity instance) {
      injectGalleryPagerActivity(instance);
    }

    private GalleryPagerActivity injectGalleryPagerActivity(GalleryPagerActivity instance) {
      // Only ProfileHelper is set; there is no base-class injection step for this activity.
      GalleryPagerActivity_MembersInjector.injectProfileHelper(
          instance, DaggerApplicationComponent.this.provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider.get());
      return instance;
    }
  }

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

  private final class EditProfileActivitySubcomponentImpl
      implements ActivitiesBuilder_BindEditProfileActivity.EditProfileActivitySubcomponent {
    private EditProfileActivitySubcomponentImpl(EditProfileActivity instance) {}


    @Override
    public void inject(EditProfileActivity instance) {
      injectEditProfileActivity(instance);
    }

    private EditProfileActivity injectEditProfileActivity(EditProfileActivity instance) {
      EditProfileActivity_MembersInjector.injectProfileHelper(
          instance, DaggerApplicationComponent.this.provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider.get());
      return instance;
    }
  }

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

  private final class EditGroupActivitySubcomponentImpl
      implements ActivitiesBuilder_BindEditGroupActivity.EditGroupActivitySubcomponent {
    private EditGroupActivitySubcomponentImpl(EditGroupActivity instance) {}


    @Override
    public void inject(EditGroupActivity instance) {
      injectEditGroupActivity(instance);
    }

    private EditGroupActivity injectEditGroupActivity(EditGroupActivity instance) {
      EditGroupActivity_MembersInjector.injectProfileHelper(
          instance, DaggerApplicationComponent.this.provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider.get());
      return instance;
    }
  }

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

  private final class EditGalleryItemActivitySubcomponentImpl
      implements ActivitiesBuilder_BindEditGalleryItemActivity.EditGalleryItemActivitySubcomponent {
    private EditGalleryItemActivitySubcomponentImpl(EditGalleryItemActivity instance) {}


    @Override
    public void inject(EditGalleryItemActivity instance) {
      injectEditGalleryItemActivity(instance);
    }

    private EditGalleryItemActivity injectEditGalleryItemActivity(EditGalleryItemActivity instance) {
      EditGalleryItemActivity_MembersInjector.injectProfileHelper(
          instance, DaggerApplicationComponent.this.provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider.get());
      return instance;
    }
  }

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
      // Same rule as every other builder: a missing seed fails here, before any Impl exists.
      Preconditions.checkBuilderRequirement(seedInstance, EditGalleryItemActivity.class);
      return new EditGalleryItemActivitySubcomponentImpl(seedInstance);
    }
  }

  private final class CryptoPasswordActivitySubcomponentImpl
      implements ActivitiesBuilder_BindCryptoPasswordActivity.CryptoPasswordActivitySubcomponent {
    private CryptoPasswordActivitySubcomponentImpl(CryptoPasswordActivity instance) {}


    @Override
    public void inject(CryptoPasswordActivity instance) {
      injectCryptoPasswordActivity(instance);
    }

    private CryptoPasswordActivity injectCryptoPasswordActivity(CryptoPasswordActivity instance) {
      // Only ProfileHelper is set here. No other dependency reaches this activity from this
      // component.
      CryptoPasswordActivity_MembersInjector.injectProfileHelper(
          instance, DaggerApplicationComponent.this.provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider.get());
      return instance;
    }
  }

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
}
