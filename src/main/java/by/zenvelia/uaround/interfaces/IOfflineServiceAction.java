package by.zenvelia.uaround.interfaces;

import by.zenvelia.uaround.services.WssManager;

/**
 * Work held back until the message socket is connected.
 */
public interface IOfflineServiceAction {
    void onServiceConnected(WssManager manager);
}
