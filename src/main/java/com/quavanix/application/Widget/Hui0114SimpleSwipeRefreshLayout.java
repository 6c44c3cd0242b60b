/*
 * A SwipeRefreshLayout that adds nothing of its own: both constructors pass straight to the
 * library's, so in code or inflated from XML it behaves exactly like the base class.
 */
package com.quavanix.application.Widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** The app's pull-to-refresh container for lists. */
public class Hui0114SimpleSwipeRefreshLayout extends SwipeRefreshLayout {

    public Hui0114SimpleSwipeRefreshLayout(Context context) {
        super(context);
    }

    public Hui0114SimpleSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
