/*
 * Builds AppProfileHelper from a Context, a PrefHelper, a NetHelper and a Gson, so the profile
 * helper gets its preference, network and JSON helpers from the graph rather than making them
 * itself.
 */
package by.zenvelia.uaround.db.profile;

import android.content.Context;

import by.zenvelia.uaround.db.prefs.PrefHelper;
import by.zenvelia.uaround.task.NetHelper;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Makes a new AppProfileHelper on each get(); the component wraps it in DoubleCheck to keep one.
 */
public final class AppProfileHelper_Factory implements Factory<AppProfileHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<PrefHelper> preferencesHelperProvider;

  private final Provider<NetHelper> netHelperProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Only stores the providers; nothing is resolved until get, so creating this factory never
   * builds the helpers it depends on.
   */
  private AppProfileHelper_Factory(Provider<Context> contextProvider, Provider<PrefHelper> preferencesHelperProvider, Provider<NetHelper> netHelperProvider, Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.netHelperProvider = netHelperProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AppProfileHelper get() {
    // Providers are called in the constructor's parameter order, once each per call; an exception
    // from any of them ends get before an AppProfileHelper exists.
    return new AppProfileHelper(contextProvider.get(), preferencesHelperProvider.get(), netHelperProvider.get(), gsonProvider.get());
  }

  public static AppProfileHelper_Factory create(Provider<Context> contextProvider, Provider<PrefHelper> preferencesHelperProvider, Provider<NetHelper> netHelperProvider, Provider<Gson> gsonProvider) {
    return new AppProfileHelper_Factory(contextProvider, preferencesHelperProvider, netHelperProvider, gsonProvider);
  }
}
