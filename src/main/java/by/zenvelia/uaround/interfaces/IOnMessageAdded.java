package by.zenvelia.uaround.interfaces;

import by.zenvelia.uaround.entity.MessageUAround;

/**
 * Adds messages to a chat: at its end (send: also send it), or at its start, as older messages
 * load.
 */
public interface IOnMessageAdded {
    void addMessage(MessageUAround messageUAround, boolean send);

    void addMessageToStart(MessageUAround messageUAround);

    void addMessageToStartWithScroll(MessageUAround messageUAround);
}
