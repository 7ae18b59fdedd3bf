package by.zenvelia.uaround.utils;

/**
 * The app's shared enums.
 */
public class Enums {

    /**
     * The log channel a line is written to.
     */
    public enum LOG_TYPE {
        DEFAULT, FILES_API, MESSAGE_SERVICE, WEB_API, VERSION_CONTROLLER
    }

    /**
     * The state of the message socket. FINALIZED: closed on purpose, no reconnect.
     */
    public enum CONNECTION_STATUS {
        CONNECTED, CONNECTION_IN_PROGRESS, DISCONNECTED, FINALIZED
    }

    /**
     * The user's own group: not created yet, or created.
     */
    public enum GROUP_TYPE {
        MINE_NOT_CREATED, MINE
    }

    /**
     * The profile gallery's view: ordinary or zoomable (full size).
     */
    public enum USER_GALLERY_VIEW_MODE {
        ORDINAL, ZOOMABLE
    }

    /**
     * Paid operations inside a chat. token is the operation's name on the server and in a
     * message's attach.
     */
    public enum OPERATION {
        STICKER_50("sticker50"), STICKER_150("sticker150"), TRANSFER("transfer");

        public final String token;

        OPERATION(String token) {
            this.token = token;
        }
    }
}
