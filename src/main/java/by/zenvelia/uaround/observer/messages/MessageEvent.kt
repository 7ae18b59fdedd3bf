package by.zenvelia.uaround.observer.messages

import by.zenvelia.uaround.entity.MessageUAround

/**
 * Something that happened to a chat message.
 */
abstract class MessageEvent(val messageUAround: MessageUAround)
