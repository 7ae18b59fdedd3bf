/*
 * Pairs a chat message with what happened to it, so that EventBus subscribers can tell a new
 * message from an edit or a removal.
 */
package by.zenvelia.uaround.entity.eventbus;

import by.zenvelia.uaround.entity.MessageUAround;

/**
 * A chat message that was received, updated or removed.
 */
public class MessageEventBusAction {

    public enum PEER_ACTION {
        MESSAGE_UPDATED, MESSAGE_RECEIVED, MESSAGE_REMOVED
    }

    public final PEER_ACTION status;
    public final MessageUAround messageUAround;

    public MessageEventBusAction(PEER_ACTION status, MessageUAround messageUAround) {
        this.status = status;
        this.messageUAround = messageUAround;
    }
}
