package by.zenvelia.uaround.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The root of a screen that resizes for the soft keyboard: when it gets shorter, the keyboard has
 * opened and the listener hears of it.
 */
public class MySoftLinearLayout extends LinearLayout {

    public interface OnSoftKeyboardListener {
        void onSoftKeyboardShown();
    }

    private OnSoftKeyboardListener onSoftKeyboardListener;

    public MySoftLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSoftKeyboardListener(OnSoftKeyboardListener listener) {
        this.onSoftKeyboardListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // oldh is 0 on the first layout, which is no keyboard.
        if (oldh != 0 && h < oldh && onSoftKeyboardListener != null) {
            onSoftKeyboardListener.onSoftKeyboardShown();
        }
    }
}
