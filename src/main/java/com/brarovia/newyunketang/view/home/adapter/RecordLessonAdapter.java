/*
 * Binds recorded lesson cards in a vertical or horizontal layout chosen once in the constructor,
 * showing a title, a view count, a VIP mark, a free or paid price and a Glide-loaded cover.
 * Horizontal rows also get the teacher name. The viewType field and the layout passed to the
 * parent must agree, and both constructors set them together.
 */
package com.brarovia.newyunketang.view.home.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.brarovia.newyunketang.utils.GlideApp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.enums.RecordLessonViewType;
import com.brarovia.newyunketang.model.dto.RecordLessonInfo;
import com.brarovia.newyunketang.yunxixueyuan.R;


import java.util.List;

public class RecordLessonAdapter extends BaseQuickAdapter<RecordLessonInfo, BaseViewHolder> {

  /**
   * Defaults to vertical, matching the layout the single-argument constructor passes.
   */
  public RecordLessonViewType viewType = RecordLessonViewType.TYPE_VERTICAL;

  public RecordLessonAdapter(List<RecordLessonInfo> data) {
    super(R.layout.item_record_lesson_vertical, data);
  }


  public RecordLessonAdapter(List<RecordLessonInfo> data, RecordLessonViewType viewType) {
    super(viewType == RecordLessonViewType.TYPE_VERTICAL ? R.layout.item_record_lesson_vertical :
            R.layout.item_record_lesson_horizontal, data);
    this.viewType = viewType;
  }

  @Override
  public void convert(BaseViewHolder helper, RecordLessonInfo item) {
    // Only the horizontal layout sets the teacher text; vertical rows skip it.
    if (viewType == RecordLessonViewType.TYPE_HORIZONTAL && item != null)
      helper.setText(R.id.teacher,
              mContext.getString(R.string.teacher_name_2_format, item.getTeacherName()));
    // A null item leaves the row's views as they were last bound.
    if (item == null) return;
    // At 10000 or more, the view count is divided by 10000 as a float, so 25300 gives 2.53 in the
    // larger-count format. Below that, the raw count uses the plain format.
    helper.setVisible(R.id.vip, 1 == item.getIs_vip_free().intValue())
            .setText(R.id.lesson_name, item.getVideo_title())
            .setText(R.id.viewer_count, item.getLearn().intValue() >= 10000 ?
                    mContext.getString(R.string.many_view_count_format,
                            ((float) item.getLearn().intValue()) / 10000) :
                    mContext.getString(R.string.view_count_format, item.getLearn()));

    TextView price = (TextView) helper.getView(R.id.price);
    // Exactly zero shows the free label in green at 13sp with the tag hidden. Any other price
    // shows its number at 16sp with the tag.
    if (item.getV_price() == 0f) {
      helper.setText(R.id.price, mContext.getString(R.string.free))
              .setGone(R.id.price_tag, false)
              .setTextColor(R.id.price, mContext.getResources().getColor(R.color.text_green));
      price.setTextSize(13);
    } else {
      helper.setText(R.id.price, String.valueOf(item.getV_price()))
              .setGone(R.id.price_tag, true)
              .setTextColor(R.id.price, mContext.getResources().getColor(R.color.text_pink));
      price.setTextSize(16);
    }

    ImageView cover = (ImageView) helper.getView(R.id.cover);
    GlideApp.with(mContext).load(item.getCover())
            .placeholder(R.mipmap.img_avatar05).into(cover);

  }
}
