package by.zenvelia.uaround.task.requests

/**
 * The new description of a gallery photo.
 */
class PhotoDescRequest(val description: String)
