package by.zenvelia.uaround.task

/**
 * Result of one request: onSuccess with the answer, or onError with what went wrong.
 */
interface Callback<T> {
    fun onSuccess(result: T)
    fun onError(throwable: ExceptionWrapper)
}
