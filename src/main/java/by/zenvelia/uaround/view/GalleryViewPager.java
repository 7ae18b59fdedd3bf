package by.zenvelia.uaround.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.viewpager.widget.ViewPager;

/**
 * The gallery's pager. Its pages zoom with two fingers, which the plain ViewPager does not bear
 * (a pointer index out of range), so such events are dropped here. A single tap anywhere on it
 * is a click on the nearest parent that listens for clicks (the gallery switches its mode).
 */
public class GalleryViewPager extends ViewPager {

    private final GestureDetector tapDetector;

    public GalleryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                for (ViewParent p = getParent(); p instanceof View; p = p.getParent()) {
                    if (((View) p).hasOnClickListeners()) {
                        return ((View) p).performClick();
                    }
                }
                return false;
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        tapDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
