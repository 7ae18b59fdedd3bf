package by.zenvelia.uaround.wm

import androidx.lifecycle.MutableLiveData
import by.zenvelia.uaround.db.beans.RequestType
import by.zenvelia.uaround.entity.purchases.ServerBody
import by.zenvelia.uaround.repo.RepoHelper
import javax.inject.Inject

class ProfileViewModel() : BaseViewModel() {

    /**
     * Carries what the profile screen opens next (a call or a chat) once it is allowed.
     */
    private val navigation = MutableLiveData<String?>()

    @Inject
    constructor(repository: RepoHelper) : this() {
        this.repository = repository
    }

    fun getNavigation(): MutableLiveData<String?> = navigation

    /**
     * Pays for the call or chat; once the payment is through, type goes to navigation.
     */
    fun makePayment(body: ServerBody, type: String) {
        requestWrapper(
            RequestType.COIN,
            repository.makePayment(body),
            { true },
            { navigation.postValue(type) }
        )
    }
}
