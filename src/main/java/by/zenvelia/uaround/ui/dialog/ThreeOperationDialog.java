/*
 * A titled dialog with three buttons whose labels come from the constructor. Each tap closes the
 * dialog and then calls the matching method of ConfirmDialogOptionSelectedThree. Closing it by
 * back or by a tap outside calls none of the three, because no cancel listener is set.
 */
package by.zenvelia.uaround.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import by.zenvelia.uaround.R;
import by.zenvelia.uaround.interfaces.ConfirmDialogOptionSelectedThree;

/**
 * A question with two actions and a cancel; each button calls its callback and closes the dialog.
 */
public class ThreeOperationDialog extends AwesomeDialog {

    private final String title;
    private final String action1;
    private final String action2;
    private final String cancel;
    /**
     * Receives one call for each button tap: onAction1, onAction2 or onCancel.
     */
    private final ConfirmDialogOptionSelectedThree optionSelected;

    public ThreeOperationDialog(Context context, String title, String action1, String action2, String cancel,
                                ConfirmDialogOptionSelectedThree optionSelected) {
        super(context);
        this.title = title;
        this.action1 = action1;
        this.action2 = action2;
        this.cancel = cancel;
        this.optionSelected = optionSelected;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content is set after super.onCreate, so the no-title request in the base class comes
        // first.
        setContentView(R.layout.dialog_three_operation);

        ((TextView) findViewById(R.id.title)).setText(title);

        Button first = findViewById(R.id.action1);
        first.setText(action1);
        first.setOnClickListener(v -> {
            // Each button dismisses before its callback runs, so the callback may open another
            // dialog without this one still on top.
            dismiss();
            optionSelected.onAction1();
        });

        Button second = findViewById(R.id.action2);
        second.setText(action2);
        second.setOnClickListener(v -> {
            dismiss();
            optionSelected.onAction2();
        });

        Button cancelButton = findViewById(R.id.cancel);
        cancelButton.setText(cancel);
        cancelButton.setOnClickListener(v -> {
            dismiss();
            optionSelected.onCancel();
        });
    }
}
