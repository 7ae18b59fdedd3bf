/*
 * Supplies a Context to the Dagger graph by passing the Application from its provider to
 * AndroidModule's provideContext method. A null result is rejected. Nothing is cached here, so
 * each get() asks the provider for an Application and calls the module again.
 */
package by.zenvelia.uaround.dagger;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideContext$app_datingVenomTurkeyReleaseGoogleInAppFactory implements Factory<Context> {
  private final AndroidModule module;

  /**
   * This provider is read only inside get(), so no Application is requested when the factory is
   * built.
   */
  private final Provider<Application> applicationProvider;

  public AndroidModule_ProvideContext$app_datingVenomTurkeyReleaseGoogleInAppFactory(AndroidModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return proxyProvideContext$app_datingVenomTurkeyReleaseGoogleInApp(module, applicationProvider.get());
  }

  /**
   * The static factory is an alternative to the constructor, and both simply store the two
   * arguments.
   */
  public static AndroidModule_ProvideContext$app_datingVenomTurkeyReleaseGoogleInAppFactory create(AndroidModule module, Provider<Application> applicationProvider) {
    return new AndroidModule_ProvideContext$app_datingVenomTurkeyReleaseGoogleInAppFactory(module, applicationProvider);
  }

  /**
   * Can be called directly with an AndroidModule and an Application. A null from the module throws
   * NullPointerException carrying the message below.
   */
  public static Context proxyProvideContext$app_datingVenomTurkeyReleaseGoogleInApp(AndroidModule instance, Application application) {
    return Preconditions.checkNotNull(instance.provideContext$app_datingVenomTurkeyReleaseGoogleInApp(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
