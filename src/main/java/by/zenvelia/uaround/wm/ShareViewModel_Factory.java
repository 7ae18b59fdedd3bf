package by.zenvelia.uaround.wm;

import by.zenvelia.uaround.repo.RepoHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Makes a new ShareViewModel on each get(); the component does not scope it, so every request gets its own.
 */
public final class ShareViewModel_Factory implements Factory<ShareViewModel> {
  private final Provider<RepoHelper> repositoryProvider;

  private ShareViewModel_Factory(Provider<RepoHelper> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ShareViewModel get() {
    return new ShareViewModel(repositoryProvider.get());
  }

  public static ShareViewModel_Factory create(Provider<RepoHelper> repositoryProvider) {
    return new ShareViewModel_Factory(repositoryProvider);
  }
}
