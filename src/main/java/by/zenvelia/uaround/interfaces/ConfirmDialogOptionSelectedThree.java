package by.zenvelia.uaround.interfaces;

/**
 * The answer to a dialog with two actions and a cancel.
 */
public interface ConfirmDialogOptionSelectedThree {
    void onAction1();

    void onAction2();

    void onCancel();
}
