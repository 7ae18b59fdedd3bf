package by.zenvelia.uaround.wm;

import by.zenvelia.uaround.repo.RepoHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Makes a new StickerViewModel on each get(); the component does not scope it, so every request gets its own.
 */
public final class StickerViewModel_Factory implements Factory<StickerViewModel> {
  private final Provider<RepoHelper> repositoryProvider;

  private StickerViewModel_Factory(Provider<RepoHelper> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public StickerViewModel get() {
    return new StickerViewModel(repositoryProvider.get());
  }

  public static StickerViewModel_Factory create(Provider<RepoHelper> repositoryProvider) {
    return new StickerViewModel_Factory(repositoryProvider);
  }
}
