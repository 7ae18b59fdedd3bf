package by.zenvelia.uaround.entity.message;

/**
 * Text-like content: a text, a status digit, an image url, a "lat,lng" coordinate or a sticker
 * code. Its text form is the text itself.
 */
public class BodyMessage extends AbstractBody {

    private final String messageText;

    public BodyMessage(String messageText) {
        this.messageText = messageText == null ? "" : messageText;
    }

    public String getMessageText() {
        return messageText;
    }

    @Override
    public String toJSON() {
        return messageText;
    }
}
