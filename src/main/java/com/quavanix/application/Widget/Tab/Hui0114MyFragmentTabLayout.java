/*
 * Lays out a weighted content frame above a horizontal bar of equal-width tabs, and switches the
 * fragments in that frame by tab position. The fragment manager and the adapter must both be set
 * before build(). build() asks the adapter for one view per position and then selects tab 0.
 * setCurrentTab looks up each fragment by its position tag. On first visit it creates the chosen
 * fragment through the fragment factory, and it hides or shows all the others within one
 * transaction that is committed at once.
 */
package com.quavanix.application.Widget.Tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jikeyuan.huizhiyun.R;

import app.ui.main.widget.tab.FragmentTabAdapter;

/**
 * Fragment area over a bottom tab bar. build() makes one tab view per adapter position; a click
 * on a tab shows its fragment (made once, then hidden and shown again) and marks that tab view
 * selected, so the icon's state list draws the selected state.
 */
public class Hui0114MyFragmentTabLayout extends LinearLayout {
    private FragmentManager fragmentManager;
    private FragmentTabAdapter adapter;
    private final FrameLayout content;
    private final LinearLayout tabBar;
    /**
     * -1 means no tab is shown yet, so the first setCurrentTab(0) from build is not skipped as a
     * repeat.
     */
    private int current = -1;

    public Hui0114MyFragmentTabLayout(Context context) {
        this(context, null);
    }

    public Hui0114MyFragmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        content = new FrameLayout(context);
        // The frame needs an id because transaction.add places fragments into their container by
        // view id.
        content.setId(R.id.home_tab_content);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        tabBar = new LinearLayout(context);
        tabBar.setOrientation(HORIZONTAL);
        addView(tabBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public Hui0114MyFragmentTabLayout setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    public Hui0114MyFragmentTabLayout setFragmentTabAdapter(FragmentTabAdapter adapter) {
        this.adapter = adapter;
        return this;
    }

    /** Adds the tab views and shows the first tab. */
    public void build() {
        // Clearing first keeps a second build from adding the tab views twice.
        tabBar.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tab = adapter.createTabView(i);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentTab(position);
                }
            });
            tabBar.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        setCurrentTab(0);
    }

    public void setCurrentTab(int position) {
        // Clicking the tab that is already shown does nothing, and the adapter's onTabSelected is
        // not called again.
        if (position == current) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Tags are "tab_" plus the position, so a fragment made earlier is found again in the
            // manager and reused instead of being created a second time.
            Fragment fragment = fragmentManager.findFragmentByTag(tag(i));
            if (i == position) {
                if (fragment == null) {
                    fragment = fragmentManager.getFragmentFactory().instantiate(
                            getContext().getClassLoader(), adapter.getFragmentClass(i).getName());
                    transaction.add(content.getId(), fragment, tag(i));
                } else {
                    transaction.show(fragment);
                }
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
            // Tab child i lines up with adapter position i because build added the views in
            // adapter order.
            tabBar.getChildAt(i).setSelected(i == position);
        }
        // commitNow applies the transaction before it returns, so the fragment is already added or
        // shown when onTabSelected runs.
        transaction.commitNow();
        current = position;
        adapter.onTabSelected(position);
    }

    private static String tag(int position) {
        return "tab_" + position;
    }
}
