package by.zenvelia.uaround.interfaces;

/**
 * The outcome of a permission request.
 */
public interface IOnPermission {
    void onAccess();

    void onDenied();
}
