/*
 * Second step of a first-column tap, posted by CategoryLv1ClickListener. It highlights entry 0 of
 * the second column and loads that entry's children into the third column, using the listener's
 * shared lists and the activity's lv1Index as read at run time.
 */
package com.brarovia.newyunketang.view.home.activity;

import app.common.Logger;

public class  SelectFirstLv2Runnable implements Runnable{
    public final CategoryLv1ClickListener listener;

    public SelectFirstLv2Runnable(CategoryLv1ClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Logger.log("\u8bf7\u6c42\u4e8c\u7ea7\u5217\u8868\u9009\u4e2d0");
        listener.lv2Adapter.setSelectedIndex(0);
        listener.lv2Adapter.notifyDataSetChanged();

        if (listener.lv3Items.size() > 0) {
            listener.lv3Items.clear();
        }
        //默认选中二级分类第一个条目，并加载它的三级条目
        listener.activity.lv2Index = 0;
        //判断三级分类 list 是否为 null，防止崩溃
        if (listener.activity.categoryList.get(listener.activity.lv1Index).getChildlist().get(0).getChildlist() != null) {
            listener.lv3Items.addAll(listener.activity.categoryList.get(listener.activity.lv1Index).getChildlist().get(0).getChildlist());
        }
        // Redraws even when nothing was added, so the previous third-column items disappear.
        listener.lv3Adapter.notifyDataSetChanged();
    }
}
