package by.zenvelia.uaround.wm;

import by.zenvelia.uaround.repo.RepoHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Makes a new BlackListViewModel on each get(); the component does not scope it, so every request gets its own.
 */
public final class BlackListViewModel_Factory implements Factory<BlackListViewModel> {
  private final Provider<RepoHelper> repositoryProvider;

  private BlackListViewModel_Factory(Provider<RepoHelper> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BlackListViewModel get() {
    return new BlackListViewModel(repositoryProvider.get());
  }

  public static BlackListViewModel_Factory create(Provider<RepoHelper> repositoryProvider) {
    return new BlackListViewModel_Factory(repositoryProvider);
  }
}
