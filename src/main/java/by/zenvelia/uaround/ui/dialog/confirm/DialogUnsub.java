/*
 * A ConfirmDialogPattern without an icon, with its question and button labels taken from string
 * resources; the caller's optionSelected carries out the unsubscribe or the cancel.
 */
package by.zenvelia.uaround.ui.dialog.confirm;

import android.content.Context;

import by.zenvelia.uaround.R;
import by.zenvelia.uaround.interfaces.ConfirmDialogOptionSelected;

/**
 * Asks whether to unsubscribe from a group; confirming unsubscribes.
 */
public class DialogUnsub extends ConfirmDialogPattern {

    public DialogUnsub(Context context, ConfirmDialogOptionSelected optionSelected) {
        super(context,
                context.getString(R.string.unsubscribe_q),
                context.getString(R.string.unsubscribe),
                context.getString(R.string.cancel),
                optionSelected);
    }
}
