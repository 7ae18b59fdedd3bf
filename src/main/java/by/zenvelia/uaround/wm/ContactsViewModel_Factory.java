package by.zenvelia.uaround.wm;

import by.zenvelia.uaround.repo.RepoHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Makes a new ContactsViewModel on each get(); the component does not scope it, so every request gets its own.
 */
public final class ContactsViewModel_Factory implements Factory<ContactsViewModel> {
  private final Provider<RepoHelper> repositoryProvider;

  private ContactsViewModel_Factory(Provider<RepoHelper> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ContactsViewModel get() {
    return new ContactsViewModel(repositoryProvider.get());
  }

  public static ContactsViewModel_Factory create(Provider<RepoHelper> repositoryProvider) {
    return new ContactsViewModel_Factory(repositoryProvider);
  }
}
