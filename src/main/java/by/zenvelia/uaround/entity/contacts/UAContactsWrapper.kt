/*
 * Wraps the device phone book in RxJava observables. One emits the local contacts, read on the io
 * scheduler. The other posts them through ApiPhoneBook and passes on its single result or its
 * error.
 */
package by.zenvelia.uaround.entity.contacts

import by.zenvelia.uaround.entity.getContacts
import by.zenvelia.uaround.entity.retrofit.ApiPhoneBook

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.schedulers.Schedulers

class UAContactsWrapper() {

    /**
     * Each access gives a new cold Observable. Contacts are read only on subscription; then one
     * list is emitted and the stream completes.
     */
    val localPhoneBookObservable: Observable<ArrayList<UAContact>> get() {
        return Observable.create(ObservableOnSubscribe<ArrayList<UAContact>> {
            it.onNext(readLocalPhoneBook())
            it.onComplete()
        }).subscribeOn(Schedulers.io())
    }

    fun getServerPhoneBookObservable(userId: String, token: String, cert: String):
            Observable<ArrayList<UAContact>> {
        // No scheduler is set here, so the local read and the request setup run on the subscribing
        // thread.
        return Observable.create<ArrayList<UAContact>> { emitter ->
            ApiPhoneBook(userId, token, cert).getBuilder(readLocalPhoneBook())
                    .subscribe({
                        emitter.onNext(it)
                        emitter.onComplete()
                    }, {
                        emitter.onError(it)
                    })
        }
    }

    private fun readLocalPhoneBook(): ArrayList<UAContact> {
        return getContacts()
    }
}
