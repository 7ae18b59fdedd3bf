package by.zenvelia.uaround.entity.purchases;

/**
 * Buys a coin pack outside the store; the server answers with the page to pay on.
 */
public class CoinsPurchase {

    private final Monetization.OPERATION operation;

    public CoinsPurchase(Monetization.OPERATION operation) {
        this.operation = operation;
    }

    public ServerBody getBody() {
        return new ServerBody(operation.token, null, null, null, null, null);
    }
}
