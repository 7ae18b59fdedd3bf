package by.zenvelia.uaround.entity.purchases;

/**
 * Hands a store purchase to the server to check and credit: the product bought and the purchase
 * data with its signature.
 */
public class ValidatePurchase {

    private final String product;
    private final String signedData;

    public ValidatePurchase(String product, String signedData) {
        this.product = product;
        this.signedData = signedData;
    }

    public ServerBody getBody() {
        return new ServerBody("validate", null, null, null, product, signedData);
    }
}
