package com.lanvatra.ddzx.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanvatra.ddzx.R;

import java.util.List;

/**
 * Adapter of a marquee (an AdapterViewFlipper) that shows one line of text per item. It keeps the
 * caller's list, so the caller changes that list and then calls notifyDataSetChanged.
 */
public class MarqueeAdapter extends BaseAdapter {

    /**
     * The caller's own list, not a copy.
     */
    public List<String> mDatas;

    public MarqueeAdapter(List<String> datas) {
        mDatas = datas;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public String getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions stand in for ids, so an item's id changes when items before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated only when no old view is handed back for reuse; parent supplies layout
            // params but the view is not attached to it.
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapter_marquee_item, parent, false);
        }
        TextView tv = convertView.findViewById(R.id.tv_marquee_item);
        tv.setText(mDatas.get(position));
        return convertView;
    }
}
