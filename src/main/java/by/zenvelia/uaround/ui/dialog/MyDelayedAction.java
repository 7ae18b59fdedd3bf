/*
 * A spinner progress dialog that, once created, fetches a user by profile ID through ProfileHelper
 * and hands the first returned user to the callback before closing. If the request fails, the
 * spinner's text is replaced with a connectivity hint, posted through a handler that holds the
 * dialog only weakly. A stopped flag set in onStop makes any success that arrives later do
 * nothing.
 */
package by.zenvelia.uaround.ui.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import by.zenvelia.uaround.R;
import by.zenvelia.uaround.db.beans.User;
import by.zenvelia.uaround.db.profile.ProfileHelper;
import by.zenvelia.uaround.interfaces.IAction;
import by.zenvelia.uaround.task.Callback;
import by.zenvelia.uaround.task.ExceptionWrapper;
import by.zenvelia.uaround.task.responses.UserResponse;

import java.lang.ref.WeakReference;

public class MyDelayedAction extends ProgressDialog {

    /**
     * Posts error text back to the thread that built the dialog, since a Handler created without a
     * Looper binds to the creating thread's looper.
     */
    private DelayedHandler handler;

    private ProfileHelper profileHelper;
    private String profileID;
    private IAction<User> action;

    /**
     * Set once the dialog stops; it is checked only on the success path.
     */
    private boolean stopped;

    /**
     * Sets only the context; the profile fields and handler stay unset, while onCreate reads
     * profileHelper and the callbacks use action and handler.
     */
    public MyDelayedAction(Context context) {
        super(context);
    }

    public MyDelayedAction(Context context, ProfileHelper profileHelper, String profileID, IAction<User> action) {
        this(context);
        this.profileID = profileID;
        this.action = action;
        this.profileHelper = profileHelper;

        handler = new DelayedHandler(this);
        stopped = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setProgressStyle(ProgressDialog.STYLE_SPINNER);
        setMessage(getContext().getString(R.string.wait));
        // The request is sent from onCreate, so each creation of the dialog issues one fetch.
        profileHelper.getUser(profileID, new Callback<UserResponse>() {
            @Override
            public void onSuccess(UserResponse response) {
                // A response arriving after onStop is dropped: no callback, no dismiss.
                if (stopped) return;

                // Only a non-empty user list counts. With null or empty data the callback is never
                // called and the dialog stays open.
                if (response.getUsers() != null && response.getUsers().getData() != null && response.getUsers().getData().size() > 0) {
                    User user = response.getUsers().getData().get(0);
                    action.response(user);
                    dismiss();
                }
            }

            @Override
            public void onError(ExceptionWrapper wrapper) {
                // The error text is carried in msg.obj, which handleMessage casts back to String.
                Message msg = new Message();
                msg.obj = getContext().getString(R.string.check_inet_and_try_later);
                handler.sendMessage(msg);
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopped = true;
    }

    /**
     * Static, with a weak reference, so pending messages do not keep the dialog alive; once it has
     * been collected, a message is simply ignored.
     */
    private static class DelayedHandler extends Handler{

        private WeakReference<MyDelayedAction> reference;

        DelayedHandler(MyDelayedAction myDelayedAction) {
            reference = new WeakReference<>(myDelayedAction);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (reference == null || reference.get() == null) return;

            reference.get().setMessage((String) msg.obj);
        }
    }
}
