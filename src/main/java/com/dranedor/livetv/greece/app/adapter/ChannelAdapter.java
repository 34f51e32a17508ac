/*
 * ChannelPagerAdapter's list fragment creates one adapter with its hosting activity as the
 * listener. The fragment registers it both as the list adapter and as the item click listener, so
 * a tap goes through onItemClick to that activity.
 */
package com.dranedor.livetv.greece.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.dranedor.livetv.greece.app.datamodel.Channel;

/**
 * Channel rows by name; the list's text filter works on the same names. A row tap selects its
 * channel.
 */
public class ChannelAdapter extends ArrayAdapter<Channel> implements AdapterView.OnItemClickListener {
    public interface OnChannelSelectListener {
        void onChannelSelected(Channel channel);
    }

    private final OnChannelSelectListener listener;

    public ChannelAdapter(Context context, Channel[] channels, OnChannelSelectListener listener) {
        super(context, android.R.layout.simple_list_item_1, channels);
        this.listener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getItem reads the current rows, filtered or not, so the position matches the row the
        // user sees.
        listener.onChannelSelected(getItem(position));
    }
}
