package by.zenvelia.uaround.task.requests

/**
 * Second login step: the code the user got and the requestToken of the first step.
 */
class ConfirmRequest(val code: String, val requestToken: String)
