package by.zenvelia.uaround.task.requests

/**
 * The editable fields of a group.
 */
class Group(val name: String?, val description: String?, val website: String?, val phone: String?, val tags: List<String>?)
