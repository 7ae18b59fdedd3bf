package by.zenvelia.uaround.view.mitsekbar;

/**
 * One slider of an AgeSeekBar: its name and where it stands along the bar, from 0 (start) to 1
 * (end).
 */
public class UaroundDraggable {

    private final String name;
    private float position;

    public UaroundDraggable(String name, float position) {
        this.name = name;
        this.position = Math.max(0f, Math.min(1f, position));
    }

    public String getName() {
        return name;
    }

    public float getPosition() {
        return position;
    }

    void setPosition(float position) {
        this.position = Math.max(0f, Math.min(1f, position));
    }
}
