package by.zenvelia.uaround.task.responses

/**
 * requestToken goes with the code in the second step; cert encrypts the contact lists; a
 * non-empty register marks a first registration.
 */
class LoginResponse : BaseResponse() {
    var requestToken: String? = null
    var cert: String? = null
    var register: String? = null
}
