package by.zenvelia.uaround.task.responses

import by.zenvelia.uaround.db.beans.Avatar

/**
 * Where an uploaded image now lives: host + dirname + filename + "." + extension. Group uploads
 * also name the group's avatar and background.
 */
class UploadResponse : BaseResponse() {
    var id: Int = 0
    var host: String? = null
    var dirname: String? = null
    var filename: String? = null
    var extension: String? = null
    var avatar: Avatar? = null
    var background: Avatar? = null
}
