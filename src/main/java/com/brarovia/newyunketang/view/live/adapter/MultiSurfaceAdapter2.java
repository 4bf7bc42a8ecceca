/*
 * Stream-grid variant that reports six cells whenever there are at least three slots. Cells past
 * the end of the data bind with a null item, so they stay empty and use uid -1. The protected
 * constructor passes layout 0, so instances come from a subclass. A slot with uid 1 is not
 * attached while teacherShare is set, and its cell shows a text label instead.
 */
package com.brarovia.newyunketang.view.live.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.yunxixueyuan.R;


import app.common.Logger;
import app.live.model.StreamSlot;

/**
 * 多视频传送适配器
 */
@Deprecated
public class MultiSurfaceAdapter2 extends BaseQuickAdapter<StreamSlot, BaseViewHolder> {

    public boolean teacherShare;


    @Override
    public int getItemCount() {
        // For example, four slots report six cells, while two slots report two.
        if (getData().size() >= 3) {//如果个数大于等于3显示6个
            return  6;
        }

        return  getData().size();
    }

    protected MultiSurfaceAdapter2() {
        super(0);
    }


    @Override
    public void convert(BaseViewHolder helper, StreamSlot item) {
        Logger.log("开始绘制视频：" + helper.getAdapterPosition());
        View container =  helper.getView(R.id.container);
        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
        // The half-height layout follows the reported cell count, so any count of three or more
        // gives smaller cells.
        if (getItemCount() >= 3) {
            layoutParams.height = ScreenUtils.isLandscape() ? ScreenUtils.getScreenHeight() / 2: SizeUtils.dp2px(105);
        } else {
            layoutParams.height = ScreenUtils.isLandscape() ? ScreenUtils.getScreenHeight() : SizeUtils.dp2px(210);
        }
        int uid = -1;
        if (item != null) {
             uid = item.uid;
            RelativeLayout itemLiveParent = helper.getView(R.id.item_live_parent);
            if (itemLiveParent.getChildCount() != 0) {
                itemLiveParent.removeAllViews();
            }
            // A view can have only one parent, so the surface is removed from its previous
            // container before it is added here.
            if (item.surfaceView.getParent() != null) {
                ((ViewGroup) item.surfaceView.getParent()).removeAllViews();
            }
            // While the teacher is sharing, the uid 1 surface is left out and the label below is
            // shown instead.
            if (!(uid == 1 && teacherShare)) {
                itemLiveParent.addView(item.surfaceView);
                Logger.log("添加绘制远端视频成功" + helper.getAdapterPosition(), "ItemCount:" + getItemCount());
            }
        }
        helper.setText(R.id.loading, (uid == 1 && teacherShare) ? "老师屏幕共享中..." : "");
        TextView loading = helper.getView(R.id.loading);
        // This test uses the data size rather than getItemCount, but both cross the threshold at
        // three, so the icon size matches the cell height.
        Drawable wantReadyLive = mContext.getResources().getDrawable(getData().size() < 3 ?
                (uid == 1 && teacherShare) ? R.mipmap.wdkc_ic038 : R.mipmap.wdkc_ic037 :
                (uid == 1 && teacherShare) ? R.mipmap.wdkc_ic039 : R.mipmap.wdkc_ic040);
        // Bounds must be set for setCompoundDrawables to draw anything; here they are set to the
        // drawable's minimum size.
        wantReadyLive.setBounds(0, 0, wantReadyLive.getMinimumWidth(), wantReadyLive.getMinimumHeight());
        loading.setCompoundDrawables(null, wantReadyLive, null, null);
    }
}
