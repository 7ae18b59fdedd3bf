/*
 * Provides RepoHelper by passing an AppRepoHelper from its provider into AndroidModule's
 * provideRepoHelper. Each get() repeats that lookup and call, so any reuse of one instance must
 * come from the bindings' scoping and not from this class.
 */
package by.zenvelia.uaround.dagger;

import by.zenvelia.uaround.repo.AppRepoHelper;
import by.zenvelia.uaround.repo.RepoHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideRepoHelper$app_datingVenomTurkeyReleaseGoogleInAppFactory implements Factory<RepoHelper> {
  private final AndroidModule module;

  /**
   * Resolved lazily inside get(), not at construction.
   */
  private final Provider<AppRepoHelper> appRepoHelperProvider;

  public AndroidModule_ProvideRepoHelper$app_datingVenomTurkeyReleaseGoogleInAppFactory(AndroidModule module, Provider<AppRepoHelper> appRepoHelperProvider) {
    this.module = module;
    this.appRepoHelperProvider = appRepoHelperProvider;
  }

  @Override
  public RepoHelper get() {
    return proxyProvideRepoHelper$app_datingVenomTurkeyReleaseGoogleInApp(module, appRepoHelperProvider.get());
  }

  /**
   * Static counterpart of the constructor, storing the same two references.
   */
  public static AndroidModule_ProvideRepoHelper$app_datingVenomTurkeyReleaseGoogleInAppFactory create(AndroidModule module, Provider<AppRepoHelper> appRepoHelperProvider) {
    return new AndroidModule_ProvideRepoHelper$app_datingVenomTurkeyReleaseGoogleInAppFactory(module, appRepoHelperProvider);
  }

  public static RepoHelper proxyProvideRepoHelper$app_datingVenomTurkeyReleaseGoogleInApp(AndroidModule instance, AppRepoHelper appRepoHelper) {
    return Preconditions.checkNotNull(instance.provideRepoHelper$app_datingVenomTurkeyReleaseGoogleInApp(appRepoHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
