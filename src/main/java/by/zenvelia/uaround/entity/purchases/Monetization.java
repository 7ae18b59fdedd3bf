package by.zenvelia.uaround.entity.purchases;

/**
 * What can be bought for money.
 */
public class Monetization {

    /**
     * The coin packs. token is the pack's product id, in the store and on the server.
     */
    public enum OPERATION {
        COINS50("coins50"), COINS150("coins150"), COINS500("coins500"), COINS2000("coins2000"), COINS2500("coins2500");

        public final String token;

        OPERATION(String token) {
            this.token = token;
        }
    }
}
