package by.zenvelia.uaround.entity.eventbus;

import by.zenvelia.uaround.entity.GroupMessageUAround;

/**
 * A group message that came over the socket.
 */
public class GroupMessageEventBus {

    public final GroupMessageUAround message;

    public GroupMessageEventBus(GroupMessageUAround message) {
        this.message = message;
    }
}
