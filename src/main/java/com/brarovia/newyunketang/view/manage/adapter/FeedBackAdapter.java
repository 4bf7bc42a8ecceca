/*
 * Shows the picked feedback images in a grid-like list with one extra "add" tile after the last
 * image. getItemCount always reports one more item than there are paths, and getItemViewType marks
 * only that final slot as the add type. onBindViewHolder loads images with rounded corners and
 * wires a delete button, or shows the add icon with its click handler. The context and the corner
 * transform are captured in onCreateViewHolder, so onBindViewHolder depends on a holder having
 * been created first.
 */
package com.brarovia.newyunketang.view.manage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.brarovia.newyunketang.utils.GlideApp;
import com.brarovia.newyunketang.yunxixueyuan.R;


import app.common.RoundedCornerTransform;

import feedback.listener.FeedBackDeleteListener;
import feedback.listener.FeedBackItemClickListener;

import java.util.ArrayList;

public class FeedBackAdapter extends RecyclerView.Adapter {

    /**
     * The listener interfaces declare no methods, so these fields only hold a reference for other
     * code to retrieve.
     */
    public OnAddListener addListener;
    public OnDeleteListener deleteListener;

    public int addViewType = 0;
    public int imageViewType = 1;

    public RoundedCornerTransform pickerConfig;
    public ArrayList<String> imagePaths;

    public Context context;

    public FeedBackAdapter(ArrayList<String> imagePaths) {
        this.imagePaths = imagePaths;
    }


    public interface OnAddListener{
    }

    public interface OnDeleteListener {
    }

    /**
     * A null argument is ignored and keeps the previous listener, so this setter cannot clear it.
     */
    public void setOnDeleteListener(OnDeleteListener on) {
        if (null != on)
            this.deleteListener = on;
    }

    public void setOnAddListener(OnAddListener listener){
        if (null != listener)
            this.addListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_feed_back,parent,false);
        // A new transform is built for each created holder, replacing the shared field each time.
        pickerConfig = new RoundedCornerTransform(5, true, 70.0F, 90.0F);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ViewHolder viewHolder = (ViewHolder) holder;
        // The delete listener gets both the adapter and the holder, so it can resolve the holder's
        // current position when tapped.
        if (getItemViewType(position) == imageViewType){
            GlideApp.with(context).asBitmap().transform(pickerConfig)
                    .load(imagePaths.get(position)).into(viewHolder.imgIV);
            viewHolder.deleteIV.setVisibility(View.VISIBLE);
            viewHolder.deleteIV.setOnClickListener(new FeedBackDeleteListener(this,viewHolder));
        }else{
            viewHolder.imgIV.setImageResource(R.mipmap.ic_dhf35);
            viewHolder.imgIV.setOnClickListener(new FeedBackItemClickListener(this));
            viewHolder.deleteIV.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // A null list still yields one item, the add tile. With 3 paths the count is 4.
        return imagePaths == null ? 1 : imagePaths.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {

        // With no paths, the only position, 0, is the add tile.
        if (imagePaths == null || imagePaths.size() == 0)
            return addViewType;

        // With 3 paths, positions 0 to 2 are images and position 3 is the add tile.
        if (position == imagePaths.size())
            return addViewType;
        else
            return imageViewType;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        public ImageView imgIV;
        public ImageView deleteIV;



        public ViewHolder(View itemView) {
            super(itemView);
            // Relies on the generated ViewBinding class to fill imgIV and deleteIV.
            ButterKnife.bind(this,itemView);
        }
    }
}
