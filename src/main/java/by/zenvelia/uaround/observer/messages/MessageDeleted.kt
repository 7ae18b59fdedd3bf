/*
 * Marks a chat message as deleted; subscribers to observerMessages tell it apart by type.
 */
package by.zenvelia.uaround.observer.messages

import by.zenvelia.uaround.entity.MessageUAround

class MessageDeleted(messageUAround: MessageUAround) : MessageEvent(messageUAround)
