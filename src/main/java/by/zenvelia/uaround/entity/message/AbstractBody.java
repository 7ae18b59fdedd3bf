package by.zenvelia.uaround.entity.message;

import by.zenvelia.uaround.entity.MessageUAround;

import java.io.Serializable;

/**
 * The content of a chat message. toJSON gives the text form that is stored in the database and
 * sent over the socket: plain text for text-like content, JSON for structured content.
 */
public abstract class AbstractBody implements Serializable {

    public abstract String toJSON();

    /**
     * A fresh body built again from the stored text form, without the download state this one may
     * carry, so a screen can change the clone's state without touching the message. The message
     * gives the content kind and the local file, if any.
     */
    public AbstractBody getDeStatedClone(MessageUAround message) {
        return create(message.getContent(), toJSON(), message.getLocalPath());
    }

    /**
     * Builds the body of the given content kind from its text form. Broken JSON gives an empty
     * body of that kind.
     */
    public static AbstractBody create(MessageUAround.CONTENT content, String text, String localPath) {
        switch (content) {
            case CONTACT:
                return new BodyContact(text);
            case FILES:
                return new BodyFiles(text, localPath);
            case REFERRAL:
                return new BodyReferral(text);
            default:
                return new BodyMessage(text);
        }
    }

    @Override
    public String toString() {
        return toJSON();
    }
}
