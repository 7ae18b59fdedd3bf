package by.zenvelia.uaround.task.requests

/**
 * What to block: its category (2 is a user) and its id.
 */
class BanRequest(val category: Int, val id: String)
