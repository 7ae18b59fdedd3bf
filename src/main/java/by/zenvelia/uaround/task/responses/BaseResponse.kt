package by.zenvelia.uaround.task.responses

/**
 * What every reply carries: status ("OK" on success, "noauth" when the session is gone), the
 * server's code and message, and statusCode, which the file host sends instead of status.
 */
open class BaseResponse {
    var status: String? = null
    var code: Int? = null
    var mess: String? = null
    var statusCode: Int? = null
}
