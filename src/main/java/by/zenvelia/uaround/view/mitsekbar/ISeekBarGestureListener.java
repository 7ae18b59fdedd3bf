package by.zenvelia.uaround.view.mitsekbar;

/**
 * Hears a slider of an AgeSeekBar taken, moved and let go; index is the slider's value there.
 */
public interface ISeekBarGestureListener {
    void onSeekbarItemFocused(String sliderName, float index);

    void onSeekbarItemReleased(String sliderName, float index);

    void onSeekbarItemMoved(String sliderName, float index);
}
