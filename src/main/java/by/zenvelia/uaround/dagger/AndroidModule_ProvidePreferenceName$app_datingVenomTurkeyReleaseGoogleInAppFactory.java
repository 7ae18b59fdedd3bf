/*
 * Supplies the String bound as the preference name, taken from AndroidModule's
 * providePreferenceName on each get(). The module instance is the only dependency.
 */
package by.zenvelia.uaround.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidModule_ProvidePreferenceName$app_datingVenomTurkeyReleaseGoogleInAppFactory implements Factory<String> {
  private final AndroidModule module;

  public AndroidModule_ProvidePreferenceName$app_datingVenomTurkeyReleaseGoogleInAppFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return proxyProvidePreferenceName$app_datingVenomTurkeyReleaseGoogleInApp(module);
  }

  /**
   * Static alternative to the constructor.
   */
  public static AndroidModule_ProvidePreferenceName$app_datingVenomTurkeyReleaseGoogleInAppFactory create(AndroidModule module) {
    return new AndroidModule_ProvidePreferenceName$app_datingVenomTurkeyReleaseGoogleInAppFactory(module);
  }

  /**
   * Only a null return is rejected, with a NullPointerException carrying the message below. Any
   * non-null String is returned unchanged.
   */
  public static String proxyProvidePreferenceName$app_datingVenomTurkeyReleaseGoogleInApp(AndroidModule instance) {
    return Preconditions.checkNotNull(instance.providePreferenceName$app_datingVenomTurkeyReleaseGoogleInApp(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
