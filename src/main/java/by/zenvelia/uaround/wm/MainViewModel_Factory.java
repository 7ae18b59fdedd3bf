package by.zenvelia.uaround.wm;

import by.zenvelia.uaround.repo.RepoHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Makes a new MainViewModel on each get(); the component does not scope it, so every request gets its own.
 */
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<RepoHelper> repositoryProvider;

  private MainViewModel_Factory(Provider<RepoHelper> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MainViewModel get() {
    return new MainViewModel(repositoryProvider.get());
  }

  public static MainViewModel_Factory create(Provider<RepoHelper> repositoryProvider) {
    return new MainViewModel_Factory(repositoryProvider);
  }
}
