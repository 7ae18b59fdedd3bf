package by.zenvelia.uaround.dagger;

import android.app.Application;
import by.zenvelia.uaround.db.profile.ProfileHelper;
import by.zenvelia.uaround.ui.activity.ActivityEditPhotos;
import by.zenvelia.uaround.ui.activity.abstr.AbstractMainActivity;
import by.zenvelia.uaround.ui.activity.abstr.AbstractMainActivity_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each activity type gets a builder that must be given its activity instance before it can build
 * the subcomponent that injects that activity.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<ProfileHelper> provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider;

  private final class ActivityEditPhotosSubcomponentBuilder
      extends ActivitiesBuilder_BindActivityEditPhotos.ActivityEditPhotosSubcomponent.Builder {
    private ActivityEditPhotos seedInstance;

    @Override
    public void seedInstance(ActivityEditPhotos instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivitiesBuilder_BindActivityEditPhotos.ActivityEditPhotosSubcomponent build() {
      // The setter rejects null, so this only fires when seedInstance was never called.
      if (seedInstance == null) {
        throw new IllegalStateException(ActivityEditPhotos.class.getCanonicalName() + " must be set");
      }
      return new ActivityEditPhotosSubcomponentImpl(seedInstance);
    }
  }

  private final class AbstractMainActivitySubcomponentImpl
      implements ActivitiesBuilder_BindAbstractMainActivity.AbstractMainActivitySubcomponent {
    /**
     * The seed activity is not kept; the activity to fill is passed to inject instead.
     */
    private AbstractMainActivitySubcomponentImpl(AbstractMainActivity activity) {
    }

    @Override
    public void inject(AbstractMainActivity activity) {
      injectAbstractMainActivity(activity);
    }

    /**
     * The helper is fetched from the provider on every injection, not once per subcomponent, and
     * is set on the same instance that is returned.
     */
    private AbstractMainActivity injectAbstractMainActivity(AbstractMainActivity instance) {
      AbstractMainActivity_MembersInjector.injectProfileHelper(instance,
          provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppProvider.get());
      return instance;
    }
  }

  private final class AbstractMainActivitySubcomponentBuilder
      extends ActivitiesBuilder_BindAbstractMainActivity.AbstractMainActivitySubcomponent.Builder {
    private AbstractMainActivity seedInstance;

    @Override
    public void seedInstance(AbstractMainActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivitiesBuilder_BindAbstractMainActivity.AbstractMainActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AbstractMainActivity.class.getCanonicalName() + " must be set");
      }
      return new AbstractMainActivitySubcomponentImpl(seedInstance);
    }
  }

  private static final class Builder implements ApplicationComponent.Builder {
    private AndroidModule androidModule;

    private Application application;

    @Override
    public Builder application(Application application) {
      // A null Application fails here at once rather than later in build.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public ApplicationComponent build() {
      // No setter exists for the module, so a fresh AndroidModule is always created here; only the
      // Application must be supplied by the caller.
      if (androidModule == null) {
        this.androidModule = new AndroidModule();
      }
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(androidModule, application);
    }
  }
}
