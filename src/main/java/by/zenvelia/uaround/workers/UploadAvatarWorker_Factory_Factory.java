package by.zenvelia.uaround.workers;

import by.zenvelia.uaround.db.profile.ProfileHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Makes the UploadAvatarWorker.Factory. The provider itself is handed on, so each worker reads the ProfileHelper when it is created.
 */
public final class UploadAvatarWorker_Factory_Factory implements Factory<UploadAvatarWorker.Factory> {
  private final Provider<ProfileHelper> profileHelperProvider;

  private UploadAvatarWorker_Factory_Factory(Provider<ProfileHelper> profileHelperProvider) {
    this.profileHelperProvider = profileHelperProvider;
  }

  @Override
  public UploadAvatarWorker.Factory get() {
    return new UploadAvatarWorker.Factory(profileHelperProvider);
  }

  public static UploadAvatarWorker_Factory_Factory create(Provider<ProfileHelper> profileHelperProvider) {
    return new UploadAvatarWorker_Factory_Factory(profileHelperProvider);
  }
}
