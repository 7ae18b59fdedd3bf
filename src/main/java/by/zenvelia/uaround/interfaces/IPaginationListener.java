package by.zenvelia.uaround.interfaces;

/**
 * Hears a list scrolled past its end, so the next page can load.
 */
public interface IPaginationListener {
    void onOverScroll();
}
