/*
 * Base of the yes/no dialogs. Subclasses pass the strings and a ConfirmDialogOptionSelected, and
 * this class inflates the shared layout, fills in the title and the two buttons, and hides the
 * icon when given 0. Each button dismisses the dialog first and then calls its callback, if one is
 * set.
 */
package by.zenvelia.uaround.ui.dialog.confirm;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import by.zenvelia.uaround.R;
import by.zenvelia.uaround.interfaces.ConfirmDialogOptionSelected;
import by.zenvelia.uaround.ui.dialog.AwesomeDialog;

/**
 * A question with two answers, an optional icon above it. The first button calls onConfirm, the
 * second onCancel; either closes the dialog. Closing it otherwise (back, a tap outside) calls
 * neither.
 */
public class ConfirmDialogPattern extends AwesomeDialog {

    /**
     * 0 means no icon; Android never assigns resource id 0.
     */
    @DrawableRes
    private final int icon;
    private final String title;
    private final String ok;
    private final String cancel;
    /**
     * May be null; the buttons then only close the dialog.
     */
    private final ConfirmDialogOptionSelected optionSelected;

    public ConfirmDialogPattern(Context context, @DrawableRes int icon, String title, String ok, String cancel,
                                ConfirmDialogOptionSelected optionSelected) {
        super(context);
        this.icon = icon;
        this.title = title;
        this.ok = ok;
        this.cancel = cancel;
        this.optionSelected = optionSelected;
    }

    /**
     * Without an icon.
     */
    public ConfirmDialogPattern(Context context, String title, String ok, String cancel,
                                ConfirmDialogOptionSelected optionSelected) {
        // Passes 0, so onCreate hides the icon view.
        this(context, 0, title, ok, cancel, optionSelected);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate, so the base class's no-title request comes before the content.
        setContentView(R.layout.dialog_confirm_pattern);

        ImageView iconView = findViewById(R.id.icon);
        // GONE removes the icon from the layout, so the title takes its place instead of leaving a
        // gap.
        if (icon != 0)
            iconView.setImageResource(icon);
        else
            iconView.setVisibility(View.GONE);

        ((TextView) findViewById(R.id.title)).setText(title);

        Button okButton = findViewById(R.id.ok);
        okButton.setText(ok);
        okButton.setOnClickListener(v -> {
            dismiss();
            // onConfirm accepts varargs data, but it is called here with none.
            if (optionSelected != null)
                optionSelected.onConfirm();
        });

        Button cancelButton = findViewById(R.id.cancel);
        cancelButton.setText(cancel);
        cancelButton.setOnClickListener(v -> {
            dismiss();
            if (optionSelected != null)
                optionSelected.onCancel();
        });
    }
}
