/*
 * Builds AppPrefHelper from a Context, a preference file name and a Gson, all taken from providers
 * at get time.
 */
package by.zenvelia.uaround.db.prefs;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Makes a new AppPrefHelper on each get(); the component wraps it in DoubleCheck to keep one.
 */
public final class AppPrefHelper_Factory implements Factory<AppPrefHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<String> prefFileNameProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Private, so instances come only from create, which stores the three providers without calling
   * them.
   */
  private AppPrefHelper_Factory(Provider<Context> contextProvider, Provider<String> prefFileNameProvider, Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.prefFileNameProvider = prefFileNameProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AppPrefHelper get() {
    // Arguments go in AppPrefHelper's constructor order: context, file name, then Gson. Each
    // provider is asked once per call, and if one throws, no helper is made.
    return new AppPrefHelper(contextProvider.get(), prefFileNameProvider.get(), gsonProvider.get());
  }

  public static AppPrefHelper_Factory create(Provider<Context> contextProvider, Provider<String> prefFileNameProvider, Provider<Gson> gsonProvider) {
    return new AppPrefHelper_Factory(contextProvider, prefFileNameProvider, gsonProvider);
  }
}
