package by.zenvelia.uaround.task.responses

/**
 * The session token and the id of the account the code belongs to.
 */
class ConfirmResponse : BaseResponse() {
    var token: String = ""
    var objectID: String? = null
}
