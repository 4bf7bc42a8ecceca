/*
 * Lays out one grid cell per video stream slot and moves that slot's surface view into the cell.
 * Cell size depends on orientation, the number of slots and the teacher-share flag. When sharing
 * is on, the slot with uid 1 takes the full width and height, and the other slots split the width,
 * with up to three to a row. setTeacherShare changes the flag and rebinds every cell so their
 * sizes are worked out again.
 */
package com.brarovia.newyunketang.view.live.adapter;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.yunxixueyuan.R;


import app.common.Logger;
import app.live.model.StreamSlot;

import java.util.List;

/**
 * 多视频传送适配器
 */
@Deprecated
public class MultiSurfaceAdapter extends BaseQuickAdapter<StreamSlot, BaseViewHolder> {


    public MultiSurfaceAdapter(List<StreamSlot> data) {
        super(R.layout.item_multi_surface, data);
    }


    @Override
    public void convert(BaseViewHolder helper, StreamSlot item) {
        int uid = item.uid;
        RelativeLayout container = helper.getView(R.id.container);
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) container.getLayoutParams();
        if (ScreenUtils.isLandscape()) {
            // For example, with sharing on and five slots, a cell whose uid is not 1 has 5-1=4,
            // which is over 3, so it gets half the screen height in landscape or 100dp in
            // portrait, while uid 1 stays at full height.
            if ((!teacherShare && mData.size() <= 3) || (teacherShare && (uid == 1 || mData.size() - 1 <= 3))) {
                layoutParams.height = ScreenUtils.getScreenHeight();
            } else {
                layoutParams.height = ScreenUtils.getScreenHeight() / 2;
            }
        } else {
            if ((!teacherShare && mData.size() <= 3) || (teacherShare && (uid == 1 || mData.size() - 1 <= 3))) {
                layoutParams.height = SizeUtils.dp2px(200);
            } else {
                layoutParams.height = SizeUtils.dp2px(100);
            }
        }
        if (teacherShare) {
            if (uid == 1) {//老师共享
                layoutParams.width = ScreenUtils.getScreenWidth();
            } else {
                if ((mData.size() - 1) > 3) {
                    layoutParams.width = ScreenUtils.getScreenWidth() / 3;
                } else {
                    // The divisor is clamped to 1, so a list holding only the shared slot never
                    // divides by zero; with three slots and sharing, each other cell gets half the
                    // width.
                    layoutParams.width = ScreenUtils.getScreenWidth() / (mData.size() - 1 <= 0 ? 1: mData.size() -1);
                }
            }
        } else {
            if ((mData.size()) > 3) {
                layoutParams.width = ScreenUtils.getScreenWidth() / 3;
            } else {
                // A bound row means the data holds at least one slot, so this divisor is never
                // zero.
                layoutParams.width = ScreenUtils.getScreenWidth() / (mData.size());
            }
        }
        container.setLayoutParams(layoutParams);
        // The placeholder image depends on whether there are three or fewer slots and whether this
        // cell is the teacher's shared screen.
        helper.setImageResource(R.id.loading,
                mData.size() <= 3 ? (uid == 1 && teacherShare) ? R.mipmap.wdkc_ic038 : R.mipmap.wdkc_ic037 :
                       (uid == 1 && teacherShare) ? R.mipmap.wdkc_ic039 : R.mipmap.wdkc_ic040);
        RelativeLayout itemLiveParent = helper.getView(R.id.item_live_parent);
        // A view can have only one parent, so the cell is emptied and the surface is detached from
        // its old container before it is added here. The cast assumes that the old container is a
        // RelativeLayout.
        if (itemLiveParent.getChildCount() != 0) {
            itemLiveParent.removeAllViews();
        }
        if (item.surfaceView.getParent() != null) {
            ((RelativeLayout) item.surfaceView.getParent()).removeAllViews();
        }
        itemLiveParent.addView(item.surfaceView);
        Logger.log("uid:" + item.uid);

    }

    /**
     * This flag is read by convert, and setting it through setTeacherShare makes every cell lay
     * itself out again.
     */
    public boolean teacherShare = false;

    /**
     * 老师共享或关闭共享
     * @param teacherShare true(共享）
     */
    public void setTeacherShare(boolean teacherShare) {
        this.teacherShare = teacherShare;
        notifyDataSetChanged();
    }
}
