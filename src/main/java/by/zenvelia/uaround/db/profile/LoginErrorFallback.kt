package by.zenvelia.uaround.db.profile

import by.zenvelia.uaround.task.responses.IpResponse

import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * Replaces any error with one response carrying a fixed address, so this stream never fails.
 */
internal object LoginErrorFallback : Function<Throwable, Observable<IpResponse>> {

    override fun apply(throwable: Throwable) = Observable.just(IpResponse("0.0.0.0"))
}
