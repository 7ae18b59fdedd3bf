package by.zenvelia.uaround.entity.eventbus;

/**
 * The login code, as it arrived by push.
 */
public class Confirmation {

    private final String code;

    public Confirmation(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "Confirmation{code='" + code + "'}";
    }
}
