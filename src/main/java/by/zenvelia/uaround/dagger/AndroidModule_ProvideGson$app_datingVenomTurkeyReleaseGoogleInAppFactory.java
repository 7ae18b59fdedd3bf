/*
 * Supplies Gson by calling AndroidModule's provideGson method on every get(). The module is the
 * only input, and no instance is kept between calls.
 */
package by.zenvelia.uaround.dagger;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidModule_ProvideGson$app_datingVenomTurkeyReleaseGoogleInAppFactory implements Factory<Gson> {
  private final AndroidModule module;

  /**
   * Stores the module, and get() calls the module method each time.
   */
  public AndroidModule_ProvideGson$app_datingVenomTurkeyReleaseGoogleInAppFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return proxyProvideGson$app_datingVenomTurkeyReleaseGoogleInApp(module);
  }

  public static AndroidModule_ProvideGson$app_datingVenomTurkeyReleaseGoogleInAppFactory create(AndroidModule module) {
    return new AndroidModule_ProvideGson$app_datingVenomTurkeyReleaseGoogleInAppFactory(module);
  }

  public static Gson proxyProvideGson$app_datingVenomTurkeyReleaseGoogleInApp(AndroidModule instance) {
    return Preconditions.checkNotNull(instance.provideGson$app_datingVenomTurkeyReleaseGoogleInApp(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
