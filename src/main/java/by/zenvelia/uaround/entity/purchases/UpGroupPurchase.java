package by.zenvelia.uaround.entity.purchases;

import by.zenvelia.uaround.entity.GroupEntity;

/**
 * Raises the user's group in the group lists.
 */
public class UpGroupPurchase {

    private final GroupEntity group;

    public UpGroupPurchase(GroupEntity group) {
        this.group = group;
    }

    public ServerBody getBody() {
        return new ServerBody("upGroup", String.valueOf(group.getID()), null, null, null, null);
    }
}
