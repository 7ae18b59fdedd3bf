package by.zenvelia.uaround.db.beans

/**
 * The state of a view model's request: running (with the upload's progress, if any), done, or
 * failed with a message and code.
 */
data class NetworkState(val status: Status, val type: RequestType? = null, val progress: Int? = null,
                        val msg: String? = null, val code: Int? = null) {

    enum class Status { RUNNING, SUCCESS, FAILED }

    companion object {
        @JvmField
        val LOADED = NetworkState(Status.SUCCESS)

        @JvmStatic
        @JvmOverloads
        fun start(type: RequestType, progress: Int? = null) = NetworkState(Status.RUNNING, type, progress)

        @JvmStatic
        fun error(msg: String?, code: Int?, type: RequestType) = NetworkState(Status.FAILED, type, msg = msg, code = code)
    }
}
