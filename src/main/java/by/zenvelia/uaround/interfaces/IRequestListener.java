package by.zenvelia.uaround.interfaces;

/**
 * The body of a finished request, or what made it fail.
 */
public interface IRequestListener {
    void onResponse(String response);

    void onError(Exception e);
}
