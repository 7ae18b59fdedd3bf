package by.zenvelia.uaround.task

import by.zenvelia.uaround.task.responses.BaseResponse

/**
 * The one error type every request hands to its error callback: a message and a code
 * (an HTTP status, a server code, or 999 for an unknown host; 0 when none is known).
 */
class ExceptionWrapper(val msg: String? = null, val code: Int = 0) : Exception(msg) {

    constructor(throwable: Throwable) : this(throwable.message, 0)

    /**
     * A reply the server refused: its mess (or, without one, its status) and its code.
     */
    constructor(response: BaseResponse) : this(response.mess ?: response.status, response.code ?: 0)

    override fun toString(): String = "ExceptionWrapper(code=$code, msg=$msg)"
}
