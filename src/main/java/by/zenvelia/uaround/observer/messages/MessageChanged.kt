/*
 * Marks a message as changed; Observers.messageChanged publishes it to observerMessages.
 */
package by.zenvelia.uaround.observer.messages

import by.zenvelia.uaround.entity.MessageUAround

class MessageChanged(messageUAround: MessageUAround) : MessageEvent(messageUAround)
