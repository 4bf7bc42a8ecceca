/*
 * Builds the speed list once in the constructor by parsing each resource label into a float rate,
 * then serves it through the standard BaseAdapter contract. Rows are plain TextViews created in
 * code and reused when the recycled view is one. The highlighted row follows defaultSpeedIndex.
 */
package com.brarovia.newyunketang.view.home.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brarovia.newyunketang.yunxixueyuan.R;

import g.f.a.k.a.model.ParcelData;

import java.util.ArrayList;
import java.util.List;

/**
 * The speed choices of the lesson player's popup, one row per entry of R.array.speed_list
 * ("1.25X" gives rate 1.25); the row at defaultSpeedIndex is shown selected.
 */
public class SpeedAdapter extends BaseAdapter {

    public final Context context;
    public final List<ParcelData> speedItems = new ArrayList<>();
    /**
     * Index 2 is highlighted at start. Writing this field does not redraw anything by itself; rows
     * already on screen change only after notifyDataSetChanged.
     */
    public int defaultSpeedIndex = 2;

    public SpeedAdapter(Context context) {
        this.context = context;
        for (String label : context.getResources().getStringArray(R.array.speed_list)) {
            // Only the letter X is removed before parsing, so "1.25X" becomes 1.25f. Any label
            // with another non-numeric character makes Float.parseFloat throw
            // NumberFormatException, which fails construction.
            speedItems.add(new ParcelData(Float.parseFloat(label.replace("X", "")), label));
        }
    }

    @Override
    public int getCount() {
        return speedItems.size();
    }

    @Override
    public ParcelData getItem(int position) {
        return speedItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The convertView is reused only if it is a TextView; otherwise a new one is created, so
        // no layout inflation is needed.
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        textView.setGravity(Gravity.CENTER);
        // The padding is 16 raw pixels, not dp.
        textView.setPadding(0, 16, 0, 16);
        textView.setText(speedItems.get(position).label);
        // The colour is set on every call, so a reused view does not keep green from an earlier
        // position.
        textView.setTextColor(context.getResources().getColor(position == defaultSpeedIndex ? R.color.text_green : R.color.text_white));
        return textView;
    }
}
