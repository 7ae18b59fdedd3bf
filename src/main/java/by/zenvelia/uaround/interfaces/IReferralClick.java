package by.zenvelia.uaround.interfaces;

import by.zenvelia.uaround.entity.Referral;

/**
 * Hears a tap on a row of the referral list.
 */
public interface IReferralClick {
    void onReferralClick(Referral referral);
}
