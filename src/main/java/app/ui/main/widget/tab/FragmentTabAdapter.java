package app.ui.main.widget.tab;

import android.view.View;

import java.util.List;

/**
 * The tabs of a {@link com.quavanix.application.Widget.Tab.Hui0114MyFragmentTabLayout}: for each
 * position the fragment class it shows, its title and its icon (parallel lists), and the view
 * drawn for it in the tab bar.
 */
public abstract class FragmentTabAdapter {
    private final List<Class> fragments;
    private final List<String> titles;
    private final List<Integer> icons;

    /**
     * The three lists are kept as given, not copied, and must be the same length. getCount reads
     * only the fragment list.
     */
    public FragmentTabAdapter(List<Class> fragments, List<String> titles, List<Integer> icons) {
        this.fragments = fragments;
        this.titles = titles;
        this.icons = icons;
    }

    public int getCount() {
        return fragments.size();
    }

    /**
     * position runs from 0 to getCount() - 1.
     */
    public Class getFragmentClass(int position) {
        return fragments.get(position);
    }

    /** Called after the tab at position has become the shown one. */
    public void onTabSelected(int position) {
    }

    public abstract View createTabView(int position);
}
