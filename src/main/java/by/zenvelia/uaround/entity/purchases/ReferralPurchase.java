package by.zenvelia.uaround.entity.purchases;

import by.zenvelia.uaround.utils.Enums;

/**
 * Transfers coins to another user; invite marks the transfer that goes with a referral
 * invitation.
 */
public class ReferralPurchase {

    private final String recipient;
    private final int amount;
    private final boolean invite;

    public ReferralPurchase(String recipient, int amount, boolean invite) {
        this.recipient = recipient;
        this.amount = amount;
        this.invite = invite;
    }

    public ServerBody getBody() {
        return new ServerBody(Enums.OPERATION.TRANSFER.token, recipient, amount, invite, null, null);
    }
}
