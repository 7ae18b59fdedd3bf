package by.zenvelia.uaround.interfaces;

import by.zenvelia.uaround.entity.GroupEntity;

/**
 * What the user did in a list of groups.
 */
public interface IGroupClickListener {
    void onGroupSelectedEvent(GroupEntity group);

    void onGroupUnsubscribeEvent(GroupEntity group);

    void onGroupDeleteEvent(GroupEntity group);

    void onCreateMyGroupRequest();

    void onEditMyGroupRequest(GroupEntity group);
}
