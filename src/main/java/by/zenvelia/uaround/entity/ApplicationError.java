package by.zenvelia.uaround.entity;

/**
 * An application-wide error posted on the EventBus, identified by its code (2281: file too big for
 * Wi-Fi, 2282: file too big for the mobile network).
 */
public class ApplicationError {

    private final int code;

    public ApplicationError(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
