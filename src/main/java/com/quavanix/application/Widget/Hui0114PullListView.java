/*
 * Adds a pull-to-refresh gesture to a ListView using a hidden text header. A press starting while
 * the header row is the first visible position records its Y coordinate. On release, a pull
 * greater than 80 dp shows the header and calls the listener once. onRefreshComplete clears the
 * flag and hides the header.
 */
package com.quavanix.application.Widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jikeyuan.huizhiyun.R;

/**
 * A list with a pull-down header: pulling the list down from its top shows the header and, when
 * released far enough, calls the refresh listener; {@link #onRefreshComplete()} hides it again.
 * The header is list position 0.
 */
public class Hui0114PullListView extends ListView {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private OnRefreshListener refreshListener;
    private final TextView header;
    /**
     * A value of -1 means the current press did not start at the top, so its release cannot
     * trigger a refresh.
     */
    private float startY = -1;
    private boolean refreshing;

    public Hui0114PullListView(Context context) {
        this(context, null);
    }

    public Hui0114PullListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        header = new TextView(context);
        header.setText(R.string.devices_pull_refreshing);
        header.setVisibility(View.GONE);
        addHeaderView(header, null, false);
    }

    public void setonRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    public void onRefreshComplete() {
        refreshing = false;
        header.setVisibility(View.GONE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = getFirstVisiblePosition() == 0 ? ev.getY() : -1;
                break;
            case MotionEvent.ACTION_UP:
                // For example, at density 2 the threshold is 160 px, so a press at y=100 released
                // at y=300 pulls 200 px and triggers a refresh.
                float pulled = startY < 0 ? 0 : ev.getY() - startY;
                startY = -1;
                // The refreshing flag blocks any new trigger until onRefreshComplete is called.
                if (!refreshing && pulled > getResources().getDisplayMetrics().density * 80) {
                    refreshing = true;
                    header.setVisibility(View.VISIBLE);
                    if (refreshListener != null) {
                        refreshListener.onRefresh();
                    }
                }
                break;
            default:
                break;
        }
        // The event always reaches the ListView, so normal scrolling and item clicks keep working.
        return super.onTouchEvent(ev);
    }
}
