package by.zenvelia.uaround.entity.eventbus;

/**
 * A change of the message socket's connection, posted on the EventBus.
 */
public class ConnectionEventBus {

    public enum CONNECTION {
        LOST
    }

    public final CONNECTION connection;

    public ConnectionEventBus(CONNECTION connection) {
        this.connection = connection;
    }
}
