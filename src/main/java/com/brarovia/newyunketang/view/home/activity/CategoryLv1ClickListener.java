/*
 * Handles taps on the first column of the category popup built in showCategoryPopup. It holds the
 * same list objects that the second- and third-column adapters display, so clearing and refilling
 * them and then calling notifyDataSetChanged redraws those columns. A tap on an ordinary entry
 * refills the second column from that category's children and posts SelectFirstLv2Runnable. A tap
 * on entry 0 clears both columns, closes the popup and reloads lessons with no category filter.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.os.Handler;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.view.home.adapter.TriPopLV1Adapter;
import com.brarovia.newyunketang.view.home.adapter.TriPopLV2Adapter;
import com.brarovia.newyunketang.view.home.adapter.TriPopLV3Adapter;

import app.common.Logger;

import java.util.ArrayList;

public class CategoryLv1ClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final SearchManagerActivity activity;
    public final TriPopLV1Adapter lv1Adapter;
    public final ArrayList lv2Items;
    public final TriPopLV2Adapter lv2Adapter;
    public final ArrayList lv3Items;
    public final TriPopLV3Adapter lv3Adapter;

     public CategoryLv1ClickListener(SearchManagerActivity activity, TriPopLV1Adapter lv1Adapter,
                                     ArrayList lessonLV2s, TriPopLV2Adapter lv2Adapter,
                                     ArrayList lessonLV3s, TriPopLV3Adapter lv3Adapter){
        this.activity = activity;
        this.lv1Adapter = lv1Adapter;
        this.lv2Items = lessonLV2s;
        this.lv2Adapter = lv2Adapter;
        this.lv3Items = lessonLV3s;
        this.lv3Adapter = lv3Adapter;
    }
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        lv1Adapter.setSelectedIndex(position);
        if (lv2Items.size() > 0) {
            lv2Items.clear();
        }
        // Stored on the activity because the second-column listener and SelectFirstLv2Runnable
        // read it to find the tapped category in categoryList.
        activity.lv1Index = position;
        if (position == 0) {  //选中一级分类全部条目 调用全部
            lv2Adapter.notifyDataSetChanged();
            lv3Items.clear();
            lv3Adapter.notifyDataSetChanged();
            activity.categoryPopup.dismiss();
            activity.categoryTypeTV.setText("\u5168\u90e8");
            activity.categoryId = 0;
            activity.loadLessons(true);
            return;
        } else {
            lv2Items.addAll(activity.categoryList.get(position).getChildlist());
            lv2Adapter.notifyDataSetChanged();
        }
        Logger.log("lessonLV2s=" + lv2Items.size());

        // The runnable reads activity.lv1Index when it runs 100 ms later, so a second tap within
        // that window makes it use the newer index.
        if (lv2Items.size() > 0) {
            new Handler().postDelayed(new  SelectFirstLv2Runnable(this), 100);
        } else {
            // Without this the third column would keep showing the previous category's entries.
            lv3Items.clear();
            lv3Adapter.notifyDataSetChanged();
        }
    }

}
