package by.zenvelia.uaround.entity;

import android.view.View;

/**
 * The greeting wave played on a view after a greeting sticker was sent: the view swings a few
 * times around its centre and comes back to rest.
 */
public class LukasAnimation {

    private static final float[] ANGLES = {-20f, 20f, -15f, 15f, -8f, 8f, 0f};
    private static final long STEP_MS = 80;

    private final View view;

    public LukasAnimation(View view) {
        this.view = view;
    }

    public void animate() {
        view.animate().cancel();
        view.setRotation(0f);
        swing(0);
    }

    private void swing(int step) {
        if (step >= ANGLES.length) return;
        view.animate()
                .rotation(ANGLES[step])
                .setDuration(STEP_MS)
                .withEndAction(() -> swing(step + 1))
                .start();
    }
}
