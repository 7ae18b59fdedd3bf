/*
 * Exposes NetHelper by handing an AppNetHelper to AndroidModule's provideNetHelper, so consumers
 * depend only on the NetHelper type. Each get() first obtains an AppNetHelper from its provider
 * and then calls the module. Nothing is cached here.
 */
package by.zenvelia.uaround.dagger;

import by.zenvelia.uaround.task.AppNetHelper;
import by.zenvelia.uaround.task.NetHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideNetHelper$app_datingVenomTurkeyReleaseGoogleInAppFactory implements Factory<NetHelper> {
  private final AndroidModule module;

  /**
   * Queried once per get(). Whether it yields a shared or a fresh AppNetHelper depends on how that
   * binding is scoped.
   */
  private final Provider<AppNetHelper> appNetHelperProvider;

  public AndroidModule_ProvideNetHelper$app_datingVenomTurkeyReleaseGoogleInAppFactory(AndroidModule module, Provider<AppNetHelper> appNetHelperProvider) {
    this.module = module;
    this.appNetHelperProvider = appNetHelperProvider;
  }

  @Override
  public NetHelper get() {
    return proxyProvideNetHelper$app_datingVenomTurkeyReleaseGoogleInApp(module, appNetHelperProvider.get());
  }

  /**
   * Equivalent to the constructor, and both just store the module and the provider.
   */
  public static AndroidModule_ProvideNetHelper$app_datingVenomTurkeyReleaseGoogleInAppFactory create(AndroidModule module, Provider<AppNetHelper> appNetHelperProvider) {
    return new AndroidModule_ProvideNetHelper$app_datingVenomTurkeyReleaseGoogleInAppFactory(module, appNetHelperProvider);
  }

  /**
   * Rejects a null return from the module with a NullPointerException.
   */
  public static NetHelper proxyProvideNetHelper$app_datingVenomTurkeyReleaseGoogleInApp(AndroidModule instance, AppNetHelper appNetHelper) {
    return Preconditions.checkNotNull(instance.provideNetHelper$app_datingVenomTurkeyReleaseGoogleInApp(appNetHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
