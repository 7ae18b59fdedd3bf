package by.zenvelia.uaround.task.requests

/**
 * 1 shows the user in the search, 0 hides them.
 */
class SettingsRequest(val viewInSearch: Int)
