package by.zenvelia.uaround.wm;

import by.zenvelia.uaround.repo.RepoHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Makes a new CoinsOutViewModel on each get(); the component does not scope it, so every request gets its own.
 */
public final class CoinsOutViewModel_Factory implements Factory<CoinsOutViewModel> {
  private final Provider<RepoHelper> repositoryProvider;

  private CoinsOutViewModel_Factory(Provider<RepoHelper> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CoinsOutViewModel get() {
    return new CoinsOutViewModel(repositoryProvider.get());
  }

  public static CoinsOutViewModel_Factory create(Provider<RepoHelper> repositoryProvider) {
    return new CoinsOutViewModel_Factory(repositoryProvider);
  }
}
