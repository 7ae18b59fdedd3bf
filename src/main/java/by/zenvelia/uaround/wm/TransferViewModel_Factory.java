package by.zenvelia.uaround.wm;

import by.zenvelia.uaround.repo.RepoHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Makes a new TransferViewModel on each get(); the component does not scope it, so every request gets its own.
 */
public final class TransferViewModel_Factory implements Factory<TransferViewModel> {
  private final Provider<RepoHelper> repositoryProvider;

  private TransferViewModel_Factory(Provider<RepoHelper> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TransferViewModel get() {
    return new TransferViewModel(repositoryProvider.get());
  }

  public static TransferViewModel_Factory create(Provider<RepoHelper> repositoryProvider) {
    return new TransferViewModel_Factory(repositoryProvider);
  }
}
