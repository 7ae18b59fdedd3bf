/*
 * A confirm dialog without an icon, with its question and button labels taken from string
 * resources. Confirming sends a BanRequest for objectID through ProfileHelper, and the outcome
 * reaches result as true on success and false on error. The base dialog dismisses before onConfirm
 * runs, so the result arrives after the dialog is closed.
 */
package by.zenvelia.uaround.ui.dialog.confirm;

import android.app.Activity;

import by.zenvelia.uaround.R;
import by.zenvelia.uaround.db.profile.ProfileHelper;
import by.zenvelia.uaround.interfaces.ConfirmDialogOptionSelected;
import by.zenvelia.uaround.interfaces.IAction;
import by.zenvelia.uaround.task.Callback;
import by.zenvelia.uaround.task.ExceptionWrapper;
import by.zenvelia.uaround.task.requests.BanRequest;
import by.zenvelia.uaround.task.responses.BaseResponse;

/**
 * Asks whether to block a user; confirming puts the user on the ban list (category 2, a user) and
 * reports true when the server takes it, false when it refuses.
 */
public class BlockUserDialog extends ConfirmDialogPattern {

    public BlockUserDialog(Activity activity, ProfileHelper profileHelper, String objectID, IAction<Boolean> result) {
        super(activity,
                activity.getString(R.string.block_user_q),
                activity.getString(R.string.block2),
                activity.getString(R.string.cancel),
                new ConfirmDialogOptionSelected() {
                    @Override
                    public void onConfirm(Object... data) {
                        // The request is asynchronous; result is called only from the callback,
                        // once per request.
                        profileHelper.insertToBanList(new BanRequest(2, objectID), new Callback<BaseResponse>() {
                            @Override
                            public void onSuccess(BaseResponse response) {
                                result.response(true);
                            }

                            @Override
                            public void onError(ExceptionWrapper exc) {
                                result.response(false);
                            }
                        });
                    }

                    // Nothing beyond the dismissal that ConfirmDialogPattern already performs.
                    @Override
                    public void onCancel() {

                    }
                });
    }
}
