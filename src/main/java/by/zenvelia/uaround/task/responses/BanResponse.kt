/*
 * A ban-list reply with its own type that adds no fields.
 */
package by.zenvelia.uaround.task.responses

class BanResponse : BaseResponse()
