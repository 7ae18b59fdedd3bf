package by.zenvelia.uaround.task.responses

/**
 * The files the file host stored, one FileData each.
 */
class UploadFileResponse : BaseResponse() {
    var files: List<FileData>? = null
}
