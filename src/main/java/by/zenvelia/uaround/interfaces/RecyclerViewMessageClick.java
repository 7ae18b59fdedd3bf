package by.zenvelia.uaround.interfaces;

import android.view.View;

import by.zenvelia.uaround.entity.MessageUAround;
import by.zenvelia.uaround.ui.adapter.chat.AbstractChatHolder;

/**
 * Taps on a chat message: on the message, a long press, on the sender's avatar, and on its
 * delete button.
 */
public interface RecyclerViewMessageClick {
    void onItemClick(MessageUAround message, AbstractChatHolder holder);

    void onLongItemClick(MessageUAround message, View view);

    void onAvatarClick(MessageUAround message);

    void deleteMessage(MessageUAround message);
}
