/*
 * Renders an expandable multi-type list that mixes catalog headers, video entries, recorded and
 * live course groups, and live session rows. It picks the binding by the holder's view type (0, 1,
 * 10, 11, 12), and each branch also checks the item's class; an item whose class doesn't match its
 * view type is left unbound. Group rows expand or collapse through the base adapter on click, and
 * course-group rows collapse every other position before expanding. The public selectedFid, set
 * from outside, marks the current video by matching fid.
 */
package com.brarovia.newyunketang.view.home.adapter;

import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brarovia.newyunketang.model.entity.ClassCategoryEntity;
import com.brarovia.newyunketang.model.entity.LessonCatalogEntity;
import com.brarovia.newyunketang.model.entity.LiveVideosEntity;
import com.brarovia.newyunketang.yunxixueyuan.R;

/**
 * 已废弃此代码
 */
@Deprecated
public class ClassLessonCategoryAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity,BaseViewHolder> {

    /**
     * Holds the fid of the selected video; type-1 rows whose fid equals it are drawn green and
     * show the selected marker.
     */
    public int selectedFid;

    public CategoryCallback callback;

    protected ClassLessonCategoryAdapter() {
        super(null);
    }


    @Override
    public void convert(BaseViewHolder helper, MultiItemEntity item) {
       switch (helper.getItemViewType()) {
           case 0:
               if(item instanceof LessonCatalogEntity.LessonInfo.LessonCatalogInfo){
                   LessonCatalogEntity.LessonInfo.LessonCatalogInfo data = (LessonCatalogEntity.LessonInfo.LessonCatalogInfo)item;
                   helper.setText(R.id.header_name,data.getName());
                   helper.setVisible(R.id.arrow,false);
                   helper.itemView.setOnClickListener(new View.OnClickListener() {
                       @Override
                       public void onClick(View view) {
                           // The position is read at click time rather than at bind time, because
                           // expanding or collapsing rows above this one shifts its position after
                           // it was bound.
                           int pos = helper.getAdapterPosition();
                           if (data.isExpanded()) {
                               collapse(pos);
                           } else {
                               expand(pos);
                           }
                       }
                   });
               }
               break;
           case 1:
               if(item instanceof LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo){
                   LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo data = (LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo)item;
                   // Strips a trailing .m3u8 and then a trailing .vep for display. For example,
                   // "lesson1.vep.m3u8" first loses .m3u8 and then .vep, giving "lesson1". A null
                   // or empty name skips the stripping and is set as it stands.
                   String fileName = data.getVideo_name();
                   if (!TextUtils.isEmpty(fileName)) {
                       if (fileName.endsWith(".m3u8")) {
                           fileName = fileName.replace(".m3u8", "");
                       }
                       if (fileName.endsWith(".vep")) {
                           fileName = fileName.replace(".vep", "");
                       }
                   }
                   helper.setText(R.id.video_name, fileName);
                   helper.itemView.setOnClickListener(new View.OnClickListener() {
                       @Override
                       public void onClick(View view) {
                           CategoryCallback current = callback;
                       }
                   });
                   // Colour and marker are set in both the selected and unselected case, so a
                   // recycled row drops a stale highlight.
                   helper.setTextColor(R.id.video_name, (selectedFid == data.getFid() ? mContext.getResources().getColor(R.color.text_green) : mContext.getResources().getColor(R.color.text_black)))
                           .setVisible(R.id.is_selected, selectedFid==data.getFid())
                           .setVisible(R.id.is_free, data.getProbation() == 1);
               }
               break;
           case 10:
               if(item instanceof ClassCategoryEntity.DataBean.VideoBean){
                   ClassCategoryEntity.DataBean.VideoBean videoBean = (ClassCategoryEntity.DataBean.VideoBean) item;
                   // The arrow is shown only when the group has at least one sub item; null or
                   // empty sub lists hide it.
                   helper.setText(R.id.class_name, videoBean.getVideo_title())
                           .setText(R.id.lesson_type, "[录播课]")
                           .setImageResource(R.id.class_arrow, videoBean.isExpanded() ? R.mipmap.kcnr_ic21 : R.mipmap.kcnr_ic20)
                           .setVisible(R.id.class_arrow, videoBean.getSubItems()!=null && videoBean.getSubItems().size()>0);
                   helper.itemView.setOnClickListener(new View.OnClickListener() {
                       @Override
                       public void onClick(View view) {
                           int pos = helper.getAdapterPosition();
                           if (videoBean.isExpanded()) {
                               collapse(pos);
                               helper.setImageResource(R.id.class_arrow,R.mipmap.kcnr_ic21);
                           } else {
                               // Collapsing a group above this row removes that group's children
                               // and moves this row up, so pos is re-read after each collapse. For
                               // example, if the group at 0 has 3 open children and this row is at
                               // 4, collapsing 0 moves this row to 1, and the final expand targets
                               // 1.
                               for (int i=0; i<mData.size(); i++){
                                   if(i!=pos) {
                                       collapse(i);
                                       pos = helper.getAdapterPosition();
                                   }
                               }
                               expand(pos);
                               helper.setImageResource(R.id.class_arrow, R.mipmap.kcnr_ic20);
                           }
                       }
                   });
               }
               break;
           case 11:
               if(item instanceof ClassCategoryEntity.DataBean.LiveBean){
                   ClassCategoryEntity.DataBean.LiveBean liveBean = (ClassCategoryEntity.DataBean.LiveBean) item;
                   // This branch works like the recorded-course branch; only the label text
                   // differs.
                   helper.setText(R.id.class_name, liveBean.getVideo_title()).setText(R.id.lesson_type, "[直播课]")
                           .setImageResource(R.id.class_arrow, liveBean.isExpanded() ? R.mipmap.kcnr_ic21 : R.mipmap.kcnr_ic20)
                           .setVisible(R.id.class_arrow, liveBean.getSubItems()!=null && liveBean.getSubItems().size()>0);
                   helper.itemView.setOnClickListener(new View.OnClickListener() {
                       @Override
                       public void onClick(View view) {
                           int pos = helper.getAdapterPosition();
                           if (liveBean.isExpanded()) {
                               collapse(pos);
                               helper.setImageResource(R.id.class_arrow,R.mipmap.kcnr_ic21);
                           } else {
                               for (int i=0; i<mData.size(); i++){
                                   if(i!=pos) {
                                       collapse(i);
                                       pos = helper.getAdapterPosition();
                                   }
                               }
                               expand(pos);
                               helper.setImageResource(R.id.class_arrow, R.mipmap.kcnr_ic20);
                           }
                       }
                   });
               }
               break;
           case 12:
               if(item instanceof LiveVideosEntity.LiveVideoInfo){
                   LiveVideosEntity.LiveVideoInfo liveVideoInfo = (LiveVideosEntity.LiveVideoInfo) item;
                   // Status 2 means ended, 1 means live now and 0 means not started, and each sets
                   // every colour, the badge background, the text and the icon. Any other status
                   // changes none of these views, so a recycled holder keeps its earlier state.
                   if(liveVideoInfo.getStatus() == 2){
                       helper.setTextColor(R.id.number, mContext.getResources().getColor(R.color.text_black));
                       helper.setTextColor(R.id.program_name, mContext.getResources().getColor(R.color.text_black));
                       helper.setTextColor(R.id.play_time, mContext.getResources().getColor(R.color.text_gray));
                       helper.setTextColor(R.id.play_state, mContext.getResources().getColor(R.color.text_gray));
                       helper.setBackgroundRes(R.id.play_state, R.drawable.shape_play_state_bg);
                       helper.setText(R.id.play_state, "已结束");
                       helper.setGone(R.id.play_state_icon,false);
                   }else if(liveVideoInfo.getStatus() == 1){
                       helper.setTextColor(R.id.number, mContext.getResources().getColor(R.color.text_green));
                       helper.setTextColor(R.id.program_name, mContext.getResources().getColor(R.color.text_green));
                       helper.setTextColor(R.id.play_time, mContext.getResources().getColor(R.color.text_green));
                       helper.setTextColor(R.id.play_state, mContext.getResources().getColor(R.color.text_green));
                       // A colour of 0 is fully transparent, which clears the badge background
                       // that the other statuses set.
                       helper.setBackgroundColor(R.id.play_state, 0);
                       helper.setText(R.id.play_state, "正在直播");
                       helper.setGone(R.id.play_state_icon,true);
                   }else if(liveVideoInfo.getStatus() == 0){
                       helper.setTextColor(R.id.number, mContext.getResources().getColor(R.color.text_black));
                       helper.setTextColor(R.id.program_name, mContext.getResources().getColor(R.color.text_black));
                       helper.setTextColor(R.id.play_time, mContext.getResources().getColor(R.color.text_gray));
                       helper.setTextColor(R.id.play_state, mContext.getResources().getColor(R.color.text_gray));
                       helper.setBackgroundRes(R.id.play_state, R.drawable.shape_play_state_bg);
                       helper.setText(R.id.play_state, "未开始");
                       helper.setGone(R.id.play_state_icon,false);
                   }

                   // Subtracting the parent's adapter position gives the row's 1-based rank under
                   // its group. For example, with the parent at 5 and this row at 7, the index is
                   // 2.
                   int index = getParentPosition(item);
                   index = helper.getAdapterPosition() - index;

                   // Ranks below 10 are zero-padded to two digits, so 2 becomes "02" while 12
                   // stays "12".
                   helper.setText(R.id.number, (index < 10 ? "0"+index : ""+index))
                           .setText(R.id.program_name, liveVideoInfo.getTitle())
                           .setText(R.id.play_time, DateUtils.getRelativeTimeSpanString(liveVideoInfo.getStart_time()*1000L));
               }
               break;
       }
    }

    public interface CategoryCallback{
    }
}
