/*
 * Wraps a newly arrived chat message; Observers.messageReceived publishes it to observerMessages.
 */
package by.zenvelia.uaround.observer.messages

import by.zenvelia.uaround.entity.MessageUAround

class MessageReceived(messageUAround: MessageUAround) : MessageEvent(messageUAround)
