/*
 * Builds AppRepoHelper from five providers. create() only stores them, and get() asks each
 * provider once and passes the results to the constructor in a fixed order: context, Gson,
 * NetHelper, PrefHelper, ProfileHelper.
 */
package by.zenvelia.uaround.repo;

import android.content.Context;

import by.zenvelia.uaround.db.prefs.PrefHelper;
import by.zenvelia.uaround.db.profile.ProfileHelper;
import by.zenvelia.uaround.task.NetHelper;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Makes a new AppRepoHelper on each get(); the component wraps it in DoubleCheck to keep one.
 */
public final class AppRepoHelper_Factory implements Factory<AppRepoHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<NetHelper> netHelperProvider;

  private final Provider<PrefHelper> prefHelperProvider;

  private final Provider<ProfileHelper> profileHelperProvider;

  /**
   * Private, so create() is the only way to obtain a factory; the five providers are fixed from
   * then on.
   */
  private AppRepoHelper_Factory(Provider<Context> contextProvider, Provider<Gson> gsonProvider, Provider<NetHelper> netHelperProvider, Provider<PrefHelper> prefHelperProvider, Provider<ProfileHelper> profileHelperProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.netHelperProvider = netHelperProvider;
    this.prefHelperProvider = prefHelperProvider;
    this.profileHelperProvider = profileHelperProvider;
  }

  @Override
  public AppRepoHelper get() {
    // Every call asks all five providers again, so whether two AppRepoHelpers share a Gson or
    // NetHelper depends on how those providers are scoped, not on this factory.
    return new AppRepoHelper(contextProvider.get(), gsonProvider.get(), netHelperProvider.get(), prefHelperProvider.get(), profileHelperProvider.get());
  }

  /**
   * Takes the providers as they are; none is called here, so nothing is built until get() runs.
   */
  public static AppRepoHelper_Factory create(Provider<Context> contextProvider, Provider<Gson> gsonProvider, Provider<NetHelper> netHelperProvider, Provider<PrefHelper> prefHelperProvider, Provider<ProfileHelper> profileHelperProvider) {
    return new AppRepoHelper_Factory(contextProvider, gsonProvider, netHelperProvider, prefHelperProvider, profileHelperProvider);
  }
}
