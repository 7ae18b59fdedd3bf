package by.zenvelia.uaround.entity.purchases;

/**
 * The body of a payment request: the operation paid for and, as it needs them, the user or item
 * it is for, the number of coins, whether it is a referral invitation, the store product and the
 * signed purchase data. Fields left null are not sent.
 */
public class ServerBody {

    private final String operation;
    private final String recipient;
    private final Integer amount;
    private final Boolean invite;
    private final String product;
    private final String data;

    ServerBody(String operation, String recipient, Integer amount, Boolean invite, String product, String data) {
        this.operation = operation;
        this.recipient = recipient;
        this.amount = amount;
        this.invite = invite;
        this.product = product;
        this.data = data;
    }
}
