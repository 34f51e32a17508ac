// Stand-in for the design library's TabLayout (shrunk names): a strip of tab labels. A tap or the
// pager (h) selects a tab; listeners (d) hear c = selected, b = unselected, a = reselected.
package android.support.design.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TabLayout extends LinearLayout {
    public static final int MODE_SCROLLABLE = 0;
    private static final int IDLE = 0xFF78909C;
    private final List<g> tabs = new ArrayList<>();
    private final List<d> listeners = new ArrayList<>();
    private g selected;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** New tab. */
    public g b() {
        return new g();
    }

    /** Adds a tab; the first one is selected. */
    public void a(final g tab) {
        tab.position = tabs.size();
        tabs.add(tab);
        addView(tab.view);
        tab.view.setOnClickListener(v -> select(tab));
        if (selected == null) {
            select(tab);
        } else {
            tab.view.setBackgroundColor(IDLE);
        }
    }

    /** Adds a listener. */
    public void a(d listener) {
        listeners.add(listener);
    }

    public int getTabCount() {
        return tabs.size();
    }

    /** Tabs always take their own width here, as in scrollable mode. */
    public void setTabMode(int mode) {
    }

    private void select(g tab) {
        g previous = selected;
        selected = tab;
        for (g each : tabs) {
            each.view.setBackgroundColor(each == tab ? 0xFF1565C0 : IDLE);
        }
        // Unselect and select go to one listener before the next; the library tells all listeners
        // of the unselect first, then all of the select.
        for (d listener : listeners) {
            if (previous == tab) {
                listener.a(tab);
            } else {
                if (previous != null) {
                    listener.b(previous);
                }
                listener.c(tab);
            }
        }
    }

    public class g {
        private final TextView view = new TextView(getContext());
        private int position;

        /** Sets the label. */
        public g b(CharSequence text) {
            view.setText(text);
            view.setTextColor(Color.WHITE);
            view.setPadding(32, 24, 32, 24);
            return this;
        }

        /** Position. */
        public int c() {
            return position;
        }
    }

    public interface d {
        void c(g tab);

        void b(g tab);

        void a(g tab);
    }

    /** Selects the tab of the pager's page. */
    public static class h implements ViewPager.OnPageChangeListener {
        private final TabLayout tabLayout;

        public h(TabLayout tabLayout) {
            this.tabLayout = tabLayout;
        }

        @Override
        public void onPageSelected(int position) {
            // Selects even an already selected position, so listeners hear a reselect, and a
            // position past the tabs throws; the design library's listener skips both.
            tabLayout.select(tabLayout.tabs.get(position));
        }
    }
}
