package by.zenvelia.uaround.interfaces;

/**
 * The answer to a confirm dialog.
 */
public interface ConfirmDialogOptionSelected {
    void onConfirm(Object... data);

    void onCancel();
}
