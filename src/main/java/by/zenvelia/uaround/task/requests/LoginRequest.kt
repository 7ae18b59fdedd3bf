package by.zenvelia.uaround.task.requests

/**
 * First login step: the phone with its country code ("+375..."), the push token and the device's
 * public address.
 */
class LoginRequest(val phone: String, val pushToken: String, val ip: String)
