package by.zenvelia.uaround;

import android.app.Activity;
import android.app.Service;

import by.zenvelia.uaround.dagger.SampleWorkerFactory;
import by.zenvelia.uaround.db.profile.ProfileHelper;

import dagger.android.DispatchingAndroidInjector;

/**
 * Sets the @Inject fields of a UaroundApplication. The component calls these static methods
 * directly, so each one only assigns the field of the same name.
 */
public final class UaroundApplication_MembersInjector {

  private UaroundApplication_MembersInjector() {}

  public static void injectActivityDispatchingAndroidInjector(UaroundApplication instance, DispatchingAndroidInjector<Activity> activityDispatchingAndroidInjector) {
    instance.activityDispatchingAndroidInjector = activityDispatchingAndroidInjector;
  }

  public static void injectDispatchingServiceInjector(UaroundApplication instance, DispatchingAndroidInjector<Service> dispatchingServiceInjector) {
    instance.dispatchingServiceInjector = dispatchingServiceInjector;
  }

  public static void injectProfileHelper(UaroundApplication instance, ProfileHelper profileHelper) {
    instance.profileHelper = profileHelper;
  }

  public static void injectWorkerFactory(UaroundApplication instance, SampleWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }
}
