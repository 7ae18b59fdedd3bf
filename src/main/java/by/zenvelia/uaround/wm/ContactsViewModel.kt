/*
 * Gets its RepoHelper through the @Inject constructor and otherwise adds nothing to BaseViewModel.
 */
package by.zenvelia.uaround.wm

import by.zenvelia.uaround.repo.RepoHelper
import javax.inject.Inject

class ContactsViewModel() : BaseViewModel() {

    @Inject
    constructor(repository: RepoHelper) : this() {
        this.repository = repository
    }
}
