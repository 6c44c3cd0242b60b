/*
 * Draws which page of a paged view is active. updateIndicator stores the current page and the
 * total, clears every child view, and then rebuilds the row. It adds either a single
 * "current/total" text label or one dot image per page, with the current dot bright. The public
 * fields and the setters only change the stored numbers, so nothing is redrawn until
 * updateIndicator runs again. Only the three-argument constructor draws an initial state, which is
 * four dots with the first lit.
 */
package com.dorreTia.play;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jikeyuan.huizhiyun.R;

public class Hui0114PageIndicatorView extends LinearLayout {
    public int pageTotal = 1;
    public int currentPage = 0;

    public Hui0114PageIndicatorView(Context context) {
        super(context);
    }

    public Hui0114PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Hui0114PageIndicatorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        updateIndicator(0, 4);
    }

    // More than 4 pages are shown as "current/total" text, otherwise as dots.
    public void updateIndicator(int current, int total) {
        pageTotal = total;
        currentPage = current;
        removeAllViews();
        // Example: current 2 with total 7 shows the text "3/7", while total 3 shows three dots
        // with the third bright.
        if (pageTotal > 4) {
            TextView tv = new TextView(getContext());
            tv.setTextSize(15);
            // current is zero-based, so one is added for display.
            tv.setText((current+1)+"/"+total);
            tv.setTextColor(getResources().getColor(R.color.huic0114front_black));
            addView(tv);
        } else {
            // A total of 0 or less adds no views, leaving the indicator empty.
            for (int i = 0; i < total; i++) {
                ImageView iv = new ImageView(getContext());
                // Both dimensions are truncated to whole pixels. Because the margin is applied to
                // every side of every dot, neighbouring dots sit twice the margin apart.
                int size = (int) getResources().getDimension(R.dimen.hd0114indicator_width);
                int margin = (int) getResources().getDimension(R.dimen.hd0114gallery_spacing);
                LayoutParams imgParam = new LayoutParams(size, size);
                imgParam.leftMargin = margin;
                imgParam.rightMargin = margin;
                imgParam.topMargin = margin;
                imgParam.bottomMargin = margin;
                iv.setLayoutParams(imgParam);

                // If current is outside 0 to total-1, every dot stays dark.
                if (current == i) {
                    iv.setImageResource(R.drawable.huiic_liveview_skate_bright);
                } else {
                    iv.setImageResource(R.drawable.huiic_liveview_skate_dark);
                }
                addView(iv);
            }
        }

    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getPageTotal() {
        return pageTotal;
    }

    public void setPageTotal(int pageTotal) {
        this.pageTotal = pageTotal;
    }
}
