/*
 * A ConfirmDialogPattern without an icon, with its question and its delete and keep labels taken
 * from string resources; what deleting does is left to the caller's optionSelected.
 */
package by.zenvelia.uaround.ui.dialog.confirm;

import android.content.Context;

import by.zenvelia.uaround.R;
import by.zenvelia.uaround.interfaces.ConfirmDialogOptionSelected;

/**
 * Asks whether to delete the gallery photo on screen; confirming deletes it.
 */
public class DeleteGalleryItemDialog extends ConfirmDialogPattern {

    public DeleteGalleryItemDialog(Context context, ConfirmDialogOptionSelected optionSelected) {
        super(context,
                context.getString(R.string.delete_gallery_photo_q),
                context.getString(R.string.delete),
                context.getString(R.string.dont_delete),
                optionSelected);
    }
}
