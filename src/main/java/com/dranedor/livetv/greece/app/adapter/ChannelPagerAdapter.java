/*
 * Makes one ChannelListFragment per tab, each holding the same channel array in its arguments
 * bundle. Each fragment rebuilds its adapter from those arguments in onViewCreated, so the
 * framework can recreate it from the bundle alone. The hosting activity must implement
 * ChannelAdapter.OnChannelSelectListener, or the cast in onViewCreated throws ClassCastException.
 */
package com.dranedor.livetv.greece.app.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.ListFragment;
import android.os.Bundle;
import android.support.v13.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.ListView;

import com.dranedor.livetv.greece.app.datamodel.Channel;

/**
 * One page a tab, each listing the channels. The hosting activity hears the selected channel.
 */
public class ChannelPagerAdapter extends FragmentPagerAdapter {
    private static final String CHANNELS = "channels";
    /**
     * Number of pages, returned unchanged by getCount; zero gives an empty pager.
     */
    private final int tabs;
    private final Channel[] channels;

    public ChannelPagerAdapter(FragmentManager fragmentManager, int tabs, Channel[] channels) {
        super(fragmentManager);
        this.tabs = tabs;
        this.channels = channels;
    }

    @Override
    public int getCount() {
        return tabs;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle args = new Bundle();
        // The array can go in the bundle because Channel is Serializable. position is ignored, so
        // every tab lists the same channels.
        args.putSerializable(CHANNELS, channels);
        ChannelListFragment fragment = new ChannelListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Kept public and static with the implicit no-argument constructor so the framework can create
     * it again after a restore.
     */
    public static class ChannelListFragment extends ListFragment {
        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            ChannelAdapter adapter = new ChannelAdapter(getActivity(),
                    (Channel[]) getArguments().getSerializable(CHANNELS),
                    (ChannelAdapter.OnChannelSelectListener) getActivity());
            setListAdapter(adapter);
            ListView listView = getListView();
            // Typing on the list filters rows through the adapter's filter, which works on each
            // channel's toString.
            listView.setTextFilterEnabled(true);
            listView.setOnItemClickListener(adapter);
        }
    }
}
