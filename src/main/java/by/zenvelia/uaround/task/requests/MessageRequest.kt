package by.zenvelia.uaround.task.requests

/**
 * A message posted to a group.
 */
class MessageRequest(val message: String)
