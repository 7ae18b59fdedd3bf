/*
 * Binds ProfileHelper to the result of AndroidModule's provideProfileHelper, which receives an
 * AppProfileHelper. Calls run in a fixed order: get() resolves the AppProfileHelper, passes it to
 * the module, then checks the returned value for null. The factory itself caches nothing.
 */
package by.zenvelia.uaround.dagger;

import by.zenvelia.uaround.db.profile.AppProfileHelper;
import by.zenvelia.uaround.db.profile.ProfileHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppFactory implements Factory<ProfileHelper> {
  private final AndroidModule module;

  /**
   * Read inside get() only, so constructing this factory does not create an AppProfileHelper.
   */
  private final Provider<AppProfileHelper> appProfileHelperProvider;

  public AndroidModule_ProvideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppFactory(AndroidModule module, Provider<AppProfileHelper> appProfileHelperProvider) {
    this.module = module;
    this.appProfileHelperProvider = appProfileHelperProvider;
  }

  @Override
  public ProfileHelper get() {
    return proxyProvideProfileHelper$app_datingVenomTurkeyReleaseGoogleInApp(module, appProfileHelperProvider.get());
  }

  /**
   * Same result as calling the constructor with these arguments.
   */
  public static AndroidModule_ProvideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppFactory create(AndroidModule module, Provider<AppProfileHelper> appProfileHelperProvider) {
    return new AndroidModule_ProvideProfileHelper$app_datingVenomTurkeyReleaseGoogleInAppFactory(module, appProfileHelperProvider);
  }

  /**
   * Throws NullPointerException with the message below if the module returns null.
   */
  public static ProfileHelper proxyProvideProfileHelper$app_datingVenomTurkeyReleaseGoogleInApp(AndroidModule instance, AppProfileHelper appProfileHelper) {
    return Preconditions.checkNotNull(instance.provideProfileHelper$app_datingVenomTurkeyReleaseGoogleInApp(appProfileHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
