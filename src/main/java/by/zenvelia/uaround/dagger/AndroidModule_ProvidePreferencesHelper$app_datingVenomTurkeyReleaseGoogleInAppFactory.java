/*
 * Maps the PrefHelper interface onto the object that AndroidModule's providePreferencesHelper
 * builds from an AppPrefHelper. On get(), the AppPrefHelper provider is asked first, its result is
 * passed to the module, and the return is checked for null. No instance is kept between calls.
 */
package by.zenvelia.uaround.dagger;

import by.zenvelia.uaround.db.prefs.AppPrefHelper;
import by.zenvelia.uaround.db.prefs.PrefHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvidePreferencesHelper$app_datingVenomTurkeyReleaseGoogleInAppFactory implements Factory<PrefHelper> {
  private final AndroidModule module;

  /**
   * Held as a Provider so no AppPrefHelper is obtained until get() runs.
   */
  private final Provider<AppPrefHelper> appPreferencesHelperProvider;

  public AndroidModule_ProvidePreferencesHelper$app_datingVenomTurkeyReleaseGoogleInAppFactory(AndroidModule module, Provider<AppPrefHelper> appPreferencesHelperProvider) {
    this.module = module;
    this.appPreferencesHelperProvider = appPreferencesHelperProvider;
  }

  @Override
  public PrefHelper get() {
    return proxyProvidePreferencesHelper$app_datingVenomTurkeyReleaseGoogleInApp(module, appPreferencesHelperProvider.get());
  }

  /**
   * Static factory used in place of the constructor, and both just store the two arguments.
   */
  public static AndroidModule_ProvidePreferencesHelper$app_datingVenomTurkeyReleaseGoogleInAppFactory create(AndroidModule module, Provider<AppPrefHelper> appPreferencesHelperProvider) {
    return new AndroidModule_ProvidePreferencesHelper$app_datingVenomTurkeyReleaseGoogleInAppFactory(module, appPreferencesHelperProvider);
  }

  /**
   * A null from the module surfaces as NullPointerException rather than being injected.
   */
  public static PrefHelper proxyProvidePreferencesHelper$app_datingVenomTurkeyReleaseGoogleInApp(AndroidModule instance, AppPrefHelper appPreferencesHelper) {
    return Preconditions.checkNotNull(instance.providePreferencesHelper$app_datingVenomTurkeyReleaseGoogleInApp(appPreferencesHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
