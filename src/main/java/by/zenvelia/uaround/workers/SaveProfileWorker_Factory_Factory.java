package by.zenvelia.uaround.workers;

import by.zenvelia.uaround.repo.RepoHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Makes the SaveProfileWorker.Factory. The provider itself is handed on, so each worker reads the RepoHelper when it is created.
 */
public final class SaveProfileWorker_Factory_Factory implements Factory<SaveProfileWorker.Factory> {
  private final Provider<RepoHelper> repoHelperProvider;

  private SaveProfileWorker_Factory_Factory(Provider<RepoHelper> repoHelperProvider) {
    this.repoHelperProvider = repoHelperProvider;
  }

  @Override
  public SaveProfileWorker.Factory get() {
    return new SaveProfileWorker.Factory(repoHelperProvider);
  }

  public static SaveProfileWorker_Factory_Factory create(Provider<RepoHelper> repoHelperProvider) {
    return new SaveProfileWorker_Factory_Factory(repoHelperProvider);
  }
}
