package com.quavanix.application.Widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh container of the playback tab's device list.
 */
public class Hui0114SimpleSwipeRefreshLayout extends SwipeRefreshLayout {

    public Hui0114SimpleSwipeRefreshLayout(Context context) {
        super(context);
    }

    public Hui0114SimpleSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
