/*
 * Wraps a Group so that the request body nests its fields under group.
 */
package by.zenvelia.uaround.task.requests

class GroupRequest(val group: Group)
