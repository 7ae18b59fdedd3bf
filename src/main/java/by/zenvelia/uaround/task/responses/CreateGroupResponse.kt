package by.zenvelia.uaround.task.responses

/**
 * The id of the group just created (Java reads it as getID()).
 */
class CreateGroupResponse : BaseResponse() {
    @get:JvmName("getID")
    var idGroup: Int? = null
}
