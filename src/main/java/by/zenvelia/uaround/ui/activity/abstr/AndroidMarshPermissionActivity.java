/*
 * Base activity that asks for runtime permissions and reports the outcome to one IOnPermission
 * listener, which it keeps between the request and the system's answer. requestPermissionIfNeeded
 * checks every permission. When all are granted, or the device is older than Android M, it calls
 * onAccess at once. Otherwise it asks the system, first showing a disclosure dialog with a
 * clickable policy link when contacts are among the permissions. onRequestPermissionsResult maps
 * the request code to a denial text, and message() then calls onAccess or onDenied. Each new
 * request overwrites the listener field, so only the latest request's listener hears a result.
 */
package by.zenvelia.uaround.ui.activity.abstr;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import by.zenvelia.uaround.R;
import by.zenvelia.uaround.interfaces.IOnPermission;
import by.zenvelia.uaround.ui.activity.SplashActivity;
import by.zenvelia.uaround.utils.Constants;

public abstract class AndroidMarshPermissionActivity
        extends AppCompatActivity {

    /**
     * Listener of the most recent request, read by message() when the system answers; it may be
     * null, and every use checks for that.
     */
    private IOnPermission onPermission;

    /**
     * Requests the given permissions if any of them is not granted yet.
     * For the contacts permission a disclosure dialog with a privacy policy link is shown first.
     */
    public void requestPermissionIfNeeded(String[] permissions,
                                          final int requestCode,
                                          @Nullable final IOnPermission onPermission) {
        this.onPermission = onPermission;
        // Starts true and turns false at the first permission not yet granted; with an empty array
        // it stays true and onAccess fires at once.
        boolean isAll = true;

        for (String perm : permissions) {
            if (ContextCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED) {
                isAll = false;
            }
        }

        // Below Android M there is no runtime prompt, so the listener is told access right away;
        // the same happens when every permission is already granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !isAll) {
            boolean asksContacts = false;

            // Any READ_CONTACTS entry in the array brings up the disclosure dialog before the
            // system prompt.
            for (String perm : permissions)
                if (perm.equals(Manifest.permission.READ_CONTACTS))
                    asksContacts = true;

            if (asksContacts) {
                SpannableString spS = new SpannableString(getString(R.string.contact_get_aware));
                // The span runs from the first occurrence of the link text to its end, e.g. a link
                // at index 40 with length 14 covers 40 to 54; the link text must occur inside the
                // disclosure text for the start index to be valid.
                spS.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        try {
                            // Opens the privacy policy in whatever app handles the link; if none
                            // can, the exception is only logged.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/en/privacy-policy/")));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        // Draws the link in the app's black colour, underlined, instead of the
                        // theme's link colour.
                        ds.setColor(ContextCompat.getColor(AndroidMarshPermissionActivity.this, R.color.black));
                        ds.setUnderlineText(true);
                    }
                }, getString(R.string.contact_get_aware).indexOf(getString(R.string.contact_get_aware_link)),
                        getString(R.string.contact_get_aware).indexOf(getString(R.string.contact_get_aware_link)) + getString(R.string.contact_get_aware_link).length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
                dialogBuilder.setMessage(spS);
                // Only OK leads to the system prompt; its answer arrives later in
                // onRequestPermissionsResult.
                dialogBuilder.setPositiveButton(android.R.string.ok,
                        (dialog, which)
                                -> ActivityCompat.requestPermissions(this, permissions, requestCode));

                // Cancel skips the system prompt and reports denial directly, with the contacts
                // toast.
                dialogBuilder.setNegativeButton(android.R.string.cancel,
                        (dialog, which) -> {
                            if (onPermission != null)
                                onPermission.onDenied();

                            Toast.makeText(this, getString(R.string.no_contacts_acess), Toast.LENGTH_LONG)
                                    .show();
                        });
                AlertDialog alertDialog = dialogBuilder.create();
                alertDialog.show();

                // The message view exists only after show(); LinkMovementMethod makes the span
                // react to taps, and a transparent highlight hides the press tint.
                TextView textView = alertDialog.findViewById(android.R.id.message);
                if (textView != null) {
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                    textView.setHighlightColor(Color.TRANSPARENT);
                }
            } else {
                ActivityCompat.requestPermissions(this, permissions, requestCode);
            }
        } else if (onPermission != null)
            onPermission.onAccess();
    }

    /**
     * Combines all grant results with AND, e.g. {GRANTED, DENIED} counts as denied. The toast
     * appears only on denial and only when text is not null.
     */
    private void message(int[] grantResults,
                         String text) {
        boolean isAll = true;

        for (int result : grantResults)
            isAll &= result == PackageManager.PERMISSION_GRANTED;

        if (isAll) {
            if (onPermission != null)
                onPermission.onAccess();

        } else {
            if (onPermission != null)
                onPermission.onDenied();

            if (text != null)
                Toast.makeText(this, text, Toast.LENGTH_LONG)
                        .show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Passes the result on to the fragments' (activity result registry's) requests.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An empty result means the request was interrupted; neither callback is called then.
        if (grantResults.length == 0)
            return;

        // Request codes not listed here reach no callback, so a caller using any other code never
        // learns the outcome.
        switch (requestCode) {
            case Constants.PERMISSION_RECORD_AUDIO:
                message(grantResults, getString(R.string.no_mic_acess));

                break;
            case Constants.PERMISSION_ACCESS_COARSE_LOCATION:
                message(grantResults, getString(R.string.no_location_acess));

                break;
            case 3:
                message(grantResults, getString(R.string.no_contacts_acess));
                break;
            case Constants.PERMISSION_ACCESS_CAMERA:
                message(grantResults, getString(R.string.no_camera_acess));

                break;
            case Constants.PERMISSION_ACCESS_CALL:
                message(grantResults, getString(R.string.no_call_acess));
                break;
            case Constants.PERMISSION_STORAGE:
                message(grantResults, getString(R.string.no_storage_acess));
                break;
            case Constants.PERMISSION_SENSOR:
                message(grantResults, getString(R.string.no_sensor_acess));
                break;
            case Constants.PERMISSION_PHONE_STATE:
                message(grantResults, getString(R.string.no_phone_state_access));
                break;
            case Constants.PERMISSION_COMBINED_COARSE_LOCATION_AND_DEVICE_STATE:
                // The combined request tells the listener without showing a toast.
                message(grantResults, null);
                break;
        }
    }

    /**
     * Tells the user the session is no longer authorised and opens the splash screen; this
     * activity itself is not finished here.
     */
    public void relogin() {
        Toast.makeText(this, getString(R.string.no_auth), Toast.LENGTH_LONG)
                .show();

        SplashActivity.startActivity(this);
    }

    /**
     * Lets subclasses and anonymous listeners get this activity as a Context.
     */
    public Context getContext() {
        return this;
    }

}
