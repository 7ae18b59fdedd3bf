package by.zenvelia.uaround.entity.purchases;

/**
 * Pays for contacting a user who has not been talked to yet.
 */
public class CallPurchase {

    private final String recipient;

    public CallPurchase(String recipient) {
        this.recipient = recipient;
    }

    public ServerBody getBody() {
        return new ServerBody("call", recipient, null, null, null, null);
    }
}
