package by.zenvelia.uaround.db.beans

/**
 * The kind of request a NetworkState reports on.
 */
enum class RequestType {
    CONTACTS, UPLOAD, USER, PROFILE, COIN, DELETE
}
