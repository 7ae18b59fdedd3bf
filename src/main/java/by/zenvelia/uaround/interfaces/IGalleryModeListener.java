package by.zenvelia.uaround.interfaces;

import by.zenvelia.uaround.utils.Enums;

/**
 * Hears the profile gallery switch between its ordinary and zoomable view.
 */
public interface IGalleryModeListener {
    void onGalleryModeChange(Enums.USER_GALLERY_VIEW_MODE mode);
}
