package by.zenvelia.uaround.interfaces;

/**
 * City lookup: the typed text (URL-encoded) to search for, and the place id the user picked.
 */
public interface IGoogleAction {
    void onTextChanged(String text);

    void onPlaceSelected(String placeId);
}
