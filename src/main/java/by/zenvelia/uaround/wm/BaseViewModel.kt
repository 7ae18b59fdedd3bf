/*
 * Runs repository requests as RxJava observables and reports their progress and outcome through
 * the requestState LiveData. requestWrapper posts a start state and subscribes through the request
 * extension. Each response then either posts LOADED and calls success, or goes to checkError,
 * which can also log the user out. Every subscription joins one CompositeDisposable that is
 * disposed in onCleared. The injected repository must be set before any member that reads it is
 * used.
 */
package by.zenvelia.uaround.wm

import android.location.Location

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import by.zenvelia.uaround.UaroundApplication
import by.zenvelia.uaround.db.beans.NetworkState
import by.zenvelia.uaround.db.beans.RequestType
import by.zenvelia.uaround.db.profile.EmptyProfileException
import by.zenvelia.uaround.db.profile.ProfileHelper
import by.zenvelia.uaround.entity.Profile
import by.zenvelia.uaround.flawor.toEditRequest
import by.zenvelia.uaround.repo.RepoHelper
import by.zenvelia.uaround.services.WssManager
import by.zenvelia.uaround.task.ExceptionWrapper
import by.zenvelia.uaround.task.request
import by.zenvelia.uaround.task.responses.BaseResponse
import by.zenvelia.uaround.utils.Enums
import by.zenvelia.uaround.utils.Utils

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

open class BaseViewModel : ViewModel() {

    @Inject
    lateinit var repository: RepoHelper

    val requestState = MutableLiveData<NetworkState>()

    /**
     * Gathers every subscription made by requestWrapper so onCleared can dispose them all at once
     * and stop callbacks after the ViewModel is gone.
     */
    private var subscription: CompositeDisposable = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        subscription.dispose()
    }

    val profileId: String
        get() = repository.currentProfileId

    val token: String
        get() = repository.loadSessionToken()

    val cert: String
        get() = repository.loadCryptCert()

    val profile: Profile
        @Throws(EmptyProfileException::class)
        get() = repository.currentProfile

    val helper: ProfileHelper
        get() = repository.helper

    fun getAccount(mode: Int) {
        // Only code 200 counts as success, and the account is then saved under the same mode that
        // was requested; there is no fail callback.
        requestWrapper(RequestType.USER, repository.getAccountData(mode), { it.code == 200 }, { repository.saveAccount(it, mode) }, null)
    }


    fun saveCurrentProfile(callback: MainViewModel.Callback<BaseResponse>) {
        var profile: Profile? = null
        // The profile getter can throw EmptyProfileException; any exception here leaves profile
        // null, which leads to the 801 branch below.
        try {
            profile = this.profile
        } catch (ignored: Exception) {

        }

        if (profile != null) {
            var position: Location? = null
            // The location is sent only once, on the first save after registration
            if (repository.loadUserFirstReg()) {
                position = Utils.getLastKnownLocation(UaroundApplication.getInstance())
                // The first-registration flag is cleared only when a location was found, so a save
                // without one tries again on the next save.
                if (position != null)
                    repository.setUserFirstReg(false)

            }
            requestWrapper(RequestType.PROFILE, repository.editAccount(profile.toEditRequest(position)), { it.code == 200 }, { callback.onDone(it) }, null)
        } else {
            // 801 is a local code with no request behind it; checkError maps it to clearing the
            // user.
            checkError(ExceptionWrapper("Empty profile", 801), RequestType.PROFILE)
        }
    }

    protected fun <T : BaseResponse> requestWrapper(type: RequestType, observable: Observable<T>, predicate: ((T) -> Boolean),
                                                    success: ((T) -> Unit),
                                                    fail: ((ExceptionWrapper)
                                                    -> Unit)? = null) {

        // UPLOAD requests start with an explicit 0 argument, while other types use the
        // one-argument start state.
        requestState.postValue(if (type == RequestType.UPLOAD) NetworkState.start(type, 0) else NetworkState.start(type))


        subscription.add(
            observable.request(
                {
                    if (predicate(it)) {
                        requestState.postValue(NetworkState.LOADED)
                        success(it)
                    } else {
                        // A response that fails the predicate becomes an error with its own
                        // message and code, or "Error" and 0 when those are null; fail is not
                        // called on this path.
                        checkError(ExceptionWrapper(it.mess ?: "Error", it.code ?: 0), type)
                    }
                },
                {
                    checkError(it, type)
                    // fail runs after checkError, so the error state has already been posted when
                    // it is called.
                    if (fail != null) fail(it)
                }
            )
        )
    }

    protected fun checkError(error: ExceptionWrapper, type: RequestType) {
        // 403 and 401 also set a time ban, and all three codes clear the user; any other code only
        // posts the error state.
        when (error.code) {
            403 -> {
                repository.setTimeBan()
                UaroundApplication.LOG(Enums.LOG_TYPE.DEFAULT, "uaround", "Fail aauth--> you were disconnected, LOGOUT")
                clearUser()
            }
            401 -> {
                repository.setTimeBan()
                UaroundApplication.LOG(Enums.LOG_TYPE.DEFAULT, "uaround", "Expired token--> you were disconnected, LOGOUT")
                clearUser()
            }
            801 -> {
                UaroundApplication.LOG(Enums.LOG_TYPE.DEFAULT, "uaround", "No profile--> you were disconnected, LOGOUT")
                clearUser()
            }
        }
        // This runs for every code, including the ones that log the user out.
        requestState.postValue(NetworkState.error(error.msg, error.code, type))
    }

    /**
     * Removes the stored user and profile, then closes the socket connection.
     */
    private fun clearUser() {
        repository.clearUser()
        repository.clearProfile()
        WssManager.getInstance().closeConnection("APP PROFILE")

    }

}
