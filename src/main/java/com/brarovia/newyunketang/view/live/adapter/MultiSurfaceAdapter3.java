/*
 * Lays out live video tiles in a RecyclerView, one StreamSlot per tile. Each slot carries a uid
 * and a surfaceView. Binding moves that surface out of its current parent into the holder's
 * container. Tile height depends on the tile count and the screen orientation. Once there are
 * three or more streams the grid is padded to six tiles, so some positions bind with no slot. The
 * screenShareEnabled flag is read on each bind and decides the tile for uid 1: its video is
 * replaced by a notice text and a different icon.
 */
package com.brarovia.newyunketang.view.live.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.brarovia.newyunketang.yunxixueyuan.R;


import app.live.model.StreamSlot;

import java.util.ArrayList;

public class MultiSurfaceAdapter3 extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<StreamSlot> items;
    public boolean screenShareEnabled = false;

    public MultiSurfaceAdapter3(ArrayList<StreamSlot> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // The context is cached from the first parent, and onBindViewHolder uses it later to load
        // icons.
        if (context == null) context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_multi_surface, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder holder = (ViewHolder) viewHolder;
        StreamSlot item;
        // Positions past the list exist only because the count is padded. For example, 4 streams
        // give positions 4 and 5 a null item, which leaves uid at -1 and an empty tile.
        if (i + 1 > items.size()) {
            item = null;
        } else {
            item = items.get(i);
        }
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // With three or more tiles, a tile is 105dp high in portrait or half the screen height in
        // landscape. With fewer tiles it is 210dp high or the full screen height.
        layoutParams.height =
                getItemCount() >= 3 ?
                        (ScreenUtils.isLandscape() ? ScreenUtils.getScreenHeight() / 2 : SizeUtils.dp2px(105f)) :
                        (ScreenUtils.isLandscape() ? ScreenUtils.getScreenHeight() : SizeUtils.dp2px(210f));

        int uid = -1;
        if (item != null) {
            uid = item.uid;
            // Holders are recycled, so any surface left from an earlier bind is removed first.
            if (holder.videoContainer.getChildCount() != 0) {
                holder.videoContainer.removeAllViews();
            }
            // A view can have only one parent, and addView throws if the surface is still attached
            // elsewhere. This call clears every child of that old parent, not only this surface.
            if (item.surfaceView.getParent() != null) {
                ((ViewGroup) item.surfaceView.getParent()).removeAllViews();
            }
            // stream 1 is not shown while screen sharing is on
            if (uid != 1 || !screenShareEnabled) {
                holder.videoContainer.addView(item.surfaceView);
            }
        }

        // The notice appears only on the uid 1 tile while screen sharing is on. Every other tile
        // gets an empty string, so a recycled holder never keeps the notice.
        holder.loadingTV.setText(
                uid == 1 && screenShareEnabled ?
                        "老师屏幕共享中..." :
                        ""
        );

        int drawableId;
        // The icon choice is based on items.size(), with the same threshold of 3 as getItemCount.
        // Within each size band, the uid 1 screen-share tile gets its own icon.
        if (items.size() < 3) {
            drawableId =
                    uid == 1 && screenShareEnabled ?
                            R.mipmap.wdkc_ic038 :
                            R.mipmap.wdkc_ic037;
        } else {
            drawableId =
                    uid == 1 && screenShareEnabled ?
                            R.mipmap.wdkc_ic039 :
                            R.mipmap.wdkc_ic040;
        }
        Drawable drawable = context.getResources().getDrawable(drawableId);
        // setCompoundDrawables draws nothing unless bounds are set, so the drawable's intrinsic
        // minimum size is used.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        holder.loadingTV.setCompoundDrawables(null, drawable, null, null);
        holder.loadingTV.setCompoundDrawablePadding(uid == 1 && screenShareEnabled ? SizeUtils.dp2px(20f) : 0);
    }

    // three or more streams fill a fixed grid of six slots
    @Override
    public int getItemCount() {
        // For example, 2 streams give 2 tiles, while 4 or 7 streams both give 6 tiles. Only the
        // first six items are ever bound.
        return items.size() >= 3 ? 6 : items.size();
    }

    /**
     * The container and the notice text are filled in by the ButterKnife binding in the
     * constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout videoContainer;
        public TextView loadingTV;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
