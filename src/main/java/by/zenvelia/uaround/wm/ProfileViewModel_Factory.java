package by.zenvelia.uaround.wm;

import by.zenvelia.uaround.repo.RepoHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Makes a new ProfileViewModel on each get(); the component does not scope it, so every request gets its own.
 */
public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<RepoHelper> repositoryProvider;

  private ProfileViewModel_Factory(Provider<RepoHelper> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ProfileViewModel get() {
    return new ProfileViewModel(repositoryProvider.get());
  }

  public static ProfileViewModel_Factory create(Provider<RepoHelper> repositoryProvider) {
    return new ProfileViewModel_Factory(repositoryProvider);
  }
}
