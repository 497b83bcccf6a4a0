/*
 * Supplies the strings in mDatas as one-line text items, each built from the
 * item_marquee_team_member layout. Item count, ids and items all come straight from the list, so
 * the id of a row is its position; how each row view is produced depends on the platform version
 * checked in getView.
 */
package com.lanvatra.ddzx.ui.mainteammember;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanvatra.ddzx.R;

import java.util.List;

public class TeamMemberMarqueeAdapter extends BaseAdapter {
    public List<String> mDatas;

    public TeamMemberMarqueeAdapter(List<String> datas) {
        mDatas = datas;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public String getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Below API 28 the item view is recycled through a ViewHolder
        if(Build.VERSION.SDK_INT < 28) {
            ViewHolder vh;
            // A newly inflated view gets a ViewHolder stored as its tag, so a recycled view needs
            // only getTag and no findViewById lookup.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_marquee_team_member, null);
                vh = new ViewHolder();
                vh.tv = convertView.findViewById(R.id.tv_marquee_item);
                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }
            vh.tv.setText(mDatas.get(position));
            return convertView;
        } else {
            // From API 28 on, a new item view is inflated every time
            View contentView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_marquee_team_member, null);
            TextView tv = contentView.findViewById(R.id.tv_marquee_item);
            tv.setText(mDatas.get(position));
            return contentView;
        }

    }

    /**
     * Caches the item's TextView on its view's tag so getView can reuse it.
     */
    public static class ViewHolder {
        public TextView tv;
    }
}
