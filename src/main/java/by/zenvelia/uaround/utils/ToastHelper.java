/*
 * One call shows a long toast of a string resource in the given context.
 */
package by.zenvelia.uaround.utils;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.StringRes;

public class ToastHelper {

    public static void show(@StringRes int text, Context context) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }
}
