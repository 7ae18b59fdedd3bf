package by.zenvelia.uaround.task.responses

/**
 * The device's public address as ipify reports it.
 */
class IpResponse(var ip: String? = null) : BaseResponse()
