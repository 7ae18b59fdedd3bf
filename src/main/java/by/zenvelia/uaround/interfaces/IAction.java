package by.zenvelia.uaround.interfaces;

/**
 * Hands back one result, which may be null.
 */
public interface IAction<T> {
    void response(T result);
}
