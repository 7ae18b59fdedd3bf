/*
 * A Dagger factory that builds an AppNetHelper from two providers, one for a Gson and one for a
 * PrefHelper.
 */
package by.zenvelia.uaround.task;

import by.zenvelia.uaround.db.prefs.PrefHelper;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Makes a new AppNetHelper on each get(); the component wraps it in DoubleCheck to keep one.
 */
public final class AppNetHelper_Factory implements Factory<AppNetHelper> {
  private final Provider<Gson> gsonProvider;

  private final Provider<PrefHelper> preferencesHelperProvider;

  /**
   * Only the providers are stored, so no Gson or PrefHelper is fetched until get() runs.
   */
  private AppNetHelper_Factory(Provider<Gson> gsonProvider, Provider<PrefHelper> preferencesHelperProvider) {
    this.gsonProvider = gsonProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public AppNetHelper get() {
    // Each call asks both providers afresh, so the helper receives whatever scope those two
    // bindings have in the component.
    return new AppNetHelper(gsonProvider.get(), preferencesHelperProvider.get());
  }

  /**
   * The constructor is private, so the component builds the factory through create() with its own
   * providers.
   */
  public static AppNetHelper_Factory create(Provider<Gson> gsonProvider, Provider<PrefHelper> preferencesHelperProvider) {
    return new AppNetHelper_Factory(gsonProvider, preferencesHelperProvider);
  }
}
