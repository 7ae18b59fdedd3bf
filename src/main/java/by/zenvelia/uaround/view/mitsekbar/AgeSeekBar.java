/*
 * Each UaroundDraggable keeps a position from 0 to 1, and valueOf maps it to a whole age. onDraw
 * draws the track near the bottom, shades it between the lowest and highest slider, and labels
 * each circle with its age. A gesture runs DOWN, then MOVE, then UP or CANCEL. The slider picked
 * on DOWN stays in taken until the gesture ends. The listener hears focused, moved and released in
 * that order, each with the age at that moment.
 */
package by.zenvelia.uaround.view.mitsekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import by.zenvelia.uaround.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A bar of ages (MIN_AGE to MAX_AGE) with sliders on it, such as the two ends of an age range.
 * A touch takes the nearest slider; a slider cannot pass its neighbours. Values are whole years.
 */
public class AgeSeekBar extends View {

    public static final int MIN_AGE = 18;
    public static final int MAX_AGE = 80;

    private final List<UaroundDraggable> sliders = new ArrayList<>();
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private ISeekBarGestureListener listener;
    private UaroundDraggable taken;

    public AgeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This is one dp in pixels, so the sizes follow screen density. At density 2, the thumb
        // radius is 20 px.
        float dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        thumbRadius = 10 * dp;
        trackPaint.setColor(ContextCompat.getColor(context, R.color.seekbar_track));
        trackPaint.setStrokeWidth(4 * dp);
        rangePaint.setColor(ContextCompat.getColor(context, R.color.seekbar_range));
        rangePaint.setStrokeWidth(4 * dp);
        thumbPaint.setColor(ContextCompat.getColor(context, R.color.seekbar_range));
        textPaint.setColor(ContextCompat.getColor(context, R.color.seekbar_text));
        textPaint.setTextSize(12 * dp);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void addSlider(UaroundDraggable slider) {
        sliders.add(slider);
        invalidate();
    }

    public void setISeekBarGestureListener(ISeekBarGestureListener listener) {
        this.listener = listener;
    }

    /**
     * The age the named slider stands at, or MIN_AGE when there is no such slider.
     */
    public float getSliderValue(String name) {
        for (UaroundDraggable slider : sliders) {
            if (slider.getName().equals(name)) {
                return valueOf(slider);
            }
        }
        return MIN_AGE;
    }

    private float valueOf(UaroundDraggable slider) {
        // At position 0.5 the age is 18 + 0.5 × 62 = 49. At 0.25 it is 33.5, which rounds to 34.
        return Math.round(MIN_AGE + slider.getPosition() * (MAX_AGE - MIN_AGE));
    }

    private float trackStart() {
        // The track is inset by one thumb radius at each end, so circles at 0 and 1 stay inside
        // the padding.
        return getPaddingLeft() + thumbRadius;
    }

    private float trackWidth() {
        // With width 300, no padding and radius 20, the track starts at 20 and is 260 wide.
        return getWidth() - getPaddingRight() - thumbRadius - trackStart();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The wanted height is a thumb diameter plus two text sizes, for the label and the gap
        // above it, plus padding. resolveSize lets an exact height from the layout win.
        int height = (int) (thumbRadius * 2 + textPaint.getTextSize() * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Circle centres and both lines sit one radius above the bottom padding.
        float y = getHeight() - getPaddingBottom() - thumbRadius;
        canvas.drawLine(trackStart(), y, trackStart() + trackWidth(), y, trackPaint);
        if (sliders.size() > 1) {
            // from starts at 1 and to starts at 0, so the first slider sets both. A single slider
            // draws no range.
            float from = 1f, to = 0f;
            for (UaroundDraggable slider : sliders) {
                from = Math.min(from, slider.getPosition());
                to = Math.max(to, slider.getPosition());
            }
            canvas.drawLine(trackStart() + from * trackWidth(), y, trackStart() + to * trackWidth(), y, rangePaint);
        }
        for (UaroundDraggable slider : sliders) {
            float x = trackStart() + slider.getPosition() * trackWidth();
            canvas.drawCircle(x, y, thumbRadius, thumbPaint);
            // The label is centred over the circle, half a text size above its top. The int cast
            // shows 49 rather than 49.0.
            canvas.drawText(String.valueOf((int) valueOf(slider)), x, y - thumbRadius - textPaint.getTextSize() / 2, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no sliders, or no width yet, the event is refused, so no gesture starts and the
        // division below never sees a zero width.
        if (sliders.isEmpty() || trackWidth() <= 0) return false;
        // This is negative or above 1 when the finger is past a track end; move clamps it.
        float position = (event.getX() - trackStart()) / trackWidth();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                taken = nearest(position);
                // This keeps a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                // On touch-down, the nearest slider jumps to the finger.
                move(position);
                if (listener != null) listener.onSeekbarItemFocused(taken.getName(), valueOf(taken));
                return true;
            case MotionEvent.ACTION_MOVE:
                // A MOVE with no slider taken on DOWN is refused.
                if (taken == null) return false;
                move(position);
                if (listener != null) listener.onSeekbarItemMoved(taken.getName(), valueOf(taken));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (taken == null) return false;
                move(position);
                UaroundDraggable released = taken;
                // taken is cleared before the callback, and the released slider stays in a local
                // for its name and value.
                taken = null;
                if (listener != null) listener.onSeekbarItemReleased(released.getName(), valueOf(released));
                return true;
        }
        return false;
    }

    private UaroundDraggable nearest(float position) {
        UaroundDraggable nearest = sliders.get(0);
        for (UaroundDraggable slider : sliders) {
            // The strict comparison keeps the earlier slider on a tie, so of two stacked sliders
            // the one added first is taken.
            if (Math.abs(slider.getPosition() - position) < Math.abs(nearest.getPosition() - position)) {
                nearest = slider;
            }
        }
        return nearest;
    }

    /**
     * Moves the taken slider, kept between the sliders next to it along the bar.
     */
    private void move(float position) {
        // Each other slider at or below taken's position raises low, and each one above lowers
        // high. With sliders at 0.2 and 0.6, taking 0.2 and touching 0.9 stops it at 0.6.
        float low = 0f, high = 1f;
        for (UaroundDraggable slider : sliders) {
            if (slider == taken) continue;
            if (slider.getPosition() <= taken.getPosition()) low = Math.max(low, slider.getPosition());
            else high = Math.min(high, slider.getPosition());
        }
        taken.setPosition(Math.max(low, Math.min(high, position)));
        invalidate();
    }
}
