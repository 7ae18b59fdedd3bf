package by.zenvelia.uaround.entity.purchases;

/**
 * A paid operation as a referral message carries it: the operation, its transaction id, the
 * currency and the amount.
 */
public class RetardedIOSRequest {

    private final String operation;
    private final String transactionID;
    private final String currency;
    private final int amount;

    public RetardedIOSRequest(String operation, String transactionID, String currency, int amount) {
        this.operation = operation;
        this.transactionID = transactionID;
        this.currency = currency;
        this.amount = amount;
    }

    public String getOperation() {
        return operation;
    }

    public String getTransactionID() {
        return transactionID;
    }

    public String getCurrency() {
        return currency;
    }

    public int getAmount() {
        return amount;
    }
}
