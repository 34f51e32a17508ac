// Stand-in for the support library's FragmentPagerAdapter (framework fragments): the pages that a
// ViewPager shows.
package android.support.v13.app;

import android.app.Fragment;
import android.app.FragmentManager;
import android.view.ViewGroup;

public abstract class FragmentPagerAdapter {
    private final FragmentManager fragmentManager;

    public FragmentPagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public abstract int getCount();

    public abstract Fragment getItem(int position);

    /** Puts the page of the given position into the container. */
    public void showPage(ViewGroup container, int position) {
        // getItem runs on every show here; the real adapter reuses fragments it already added.
        fragmentManager.beginTransaction().replace(container.getId(), getItem(position)).commit();
    }
}
