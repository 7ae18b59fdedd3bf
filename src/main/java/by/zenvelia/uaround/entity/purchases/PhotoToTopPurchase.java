package by.zenvelia.uaround.entity.purchases;

/**
 * Puts the user's photo at the top of the ladder (the top list the socket sends).
 */
public class PhotoToTopPurchase {

    private final String profileId;

    public PhotoToTopPurchase(String profileId) {
        this.profileId = profileId;
    }

    public ServerBody getBody() {
        return new ServerBody("photoToTop", profileId, null, null, null, null);
    }
}
