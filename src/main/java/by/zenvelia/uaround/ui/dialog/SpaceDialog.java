package by.zenvelia.uaround.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;

/**
 * A dialog placed on the screen by setCoordinates, which subclasses override and call once their
 * content is set.
 */
public class SpaceDialog extends AwesomeDialog {

    public SpaceDialog(Context context) {
        super(context);
    }

    /**
     * Centres the window; subclasses pin it elsewhere.
     */
    public void setCoordinates() {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        getWindow().setAttributes(layoutParams);
    }
}
