package com.dorreTia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the media details screen. A pinch on a zoomable picture can hand the pager a pointer index it no
 * longer has; the pager then ignores that event instead of failing.
 */
public class Hui0114MediaViewPager extends ViewPager {

    public Hui0114MediaViewPager(Context context) {
        super(context);
    }

    public Hui0114MediaViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A stale pointer index during a pinch makes ViewPager throw here. Returning false leaves
        // the event to the child, so the zoom goes on.
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
