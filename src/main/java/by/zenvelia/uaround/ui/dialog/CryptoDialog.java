/*
 * A dialog with a switch that turns message encryption on or off for the chat in
 * ChatBaseActivity.currentChatObjectID. The switch starts checked when MyLittleCrypter already
 * holds a key for that chat. Turning it on opens the password activity and closes the dialog, and
 * turning it off removes the key. Either way the caller's IAction receives the new state. The
 * window is pinned to the top at a caller-supplied offset, and its root view is sized to 90% of
 * the display width.
 */
package by.zenvelia.uaround.ui.dialog;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.Switch;

import by.zenvelia.uaround.R;
import by.zenvelia.uaround.interfaces.IAction;
import by.zenvelia.uaround.ui.activity.MessageCryptoPasswordActivity;
import by.zenvelia.uaround.ui.activity.abstr.ChatBaseActivity;
import by.zenvelia.uaround.utils.MyLittleCrypter;

public class CryptoDialog extends AwesomeDialog{

    /**
     * Receives the switch's new checked state after each toggle has been handled.
     */
    private IAction iAction;

    /**
     * Vertical offset in pixels from the top of the window area, copied into the window attributes
     * by setCoordinates.
     */
    private int yPosition;

    public CryptoDialog(Context context, int yPosition, IAction iAction) {
        super(context);
        this.yPosition = yPosition;
        this.iAction = iAction;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_crypto);

        Switch switcher = findViewById(R.id.switcher);
        // The initial state is set before the listener is attached, so marking an existing key as
        // checked does not start the password activity or remove the key.
        if (MyLittleCrypter.getInstance().findKey(ChatBaseActivity.currentChatObjectID) != null)
                switcher.setChecked(true);

        switcher.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    // Enabling only opens the password screen for this chat; the dialog closes
                    // right after, so the user leaves it to enter the password.
                    MessageCryptoPasswordActivity.startActivityForKey(getContext(), ChatBaseActivity.currentChatObjectID);
                    dismiss();
                }else{
                    // Disabling drops the chat's key at once, with no confirmation.
                    MyLittleCrypter.getInstance().removeKey(ChatBaseActivity.currentChatObjectID);
                }
                // Runs after both branches, so the callback still fires after dismiss() in the
                // enabling case.
                iAction.response(isChecked);
            }
        });
        // Layout is adjusted only after setContentView, because setWidth looks up the root view
        // from the inflated layout.
        setCoordinates();
        setWidth(0.9f);
   }

    /**
     * Changes the window's layout attributes object in place so that it hangs from the top edge,
     * yPosition pixels down.
     */
    public void setCoordinates() {
        WindowManager.LayoutParams wmlp = getWindow().getAttributes();
        wmlp.gravity = Gravity.TOP;
        wmlp.y = yPosition;
    }

    /**
     * Sets the root view's width to the display width times factor, e.g. 1080 px × 0.9 = 972 px;
     * if the root view is not found, nothing changes.
     */
    public void setWidth(float factor) {
        ViewGroup rootView = findViewById(venom.turkey.R.id.root);
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        if (rootView != null) {
            rootView.getLayoutParams().width = (int)(point.x * factor);
        }
    }
}
