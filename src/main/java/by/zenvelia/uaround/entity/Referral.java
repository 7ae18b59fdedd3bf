package by.zenvelia.uaround.entity;

/**
 * One user invited by the current user (a row of the referral list): the name, the avatar url and
 * how many users this one invited in turn.
 */
public class Referral {

    private String name;
    private String avatar;
    private int referrals;

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getReferrals() {
        return referrals;
    }
}
