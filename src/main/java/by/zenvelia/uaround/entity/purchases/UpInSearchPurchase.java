package by.zenvelia.uaround.entity.purchases;

/**
 * Raises the user's profile in the search.
 */
public class UpInSearchPurchase {

    private final String profileId;

    public UpInSearchPurchase(String profileId) {
        this.profileId = profileId;
    }

    public ServerBody getBody() {
        return new ServerBody("upInSearch", profileId, null, null, null, null);
    }
}
