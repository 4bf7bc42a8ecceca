/*
 * Binds each online lesson to a row showing a rounded cover, title, learner count, teacher and a
 * download summary. For that summary it queries the download DAO for rows whose LessonId matches
 * the lesson's vid, and it counts them. A permission badge shows when the lesson's way value is
 * present.
 */
package com.brarovia.newyunketang.view.home.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.brarovia.newyunketang.utils.GlideApp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.model.entity.OnLineVideoEntity;
import com.brarovia.newyunketang.yunxixueyuan.R;
import com.brarovia.video.dto.DownloadDto;
import com.brarovia.video.dto.DownloadDtoDao;


import com.bumptech.glide.request.RequestOptions;
import app.common.RoundedCornerTransform;
import app.store.DownloadDtoStore;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

public class LessonAdapter extends BaseQuickAdapter<OnLineVideoEntity.OnLineVideo,BaseViewHolder> {

    protected LessonAdapter() {
        super(0);
    }

    @Override
    public void convert(BaseViewHolder helper, OnLineVideoEntity.OnLineVideo item) {
        // A null item returns early, so the row keeps whatever a previous bind left in its views.
        if (item == null) return;
        int vid = item.getVid();
        // Unlike the adapter with a shared field, this builds a new corner transform on every
        // bind.
        GlideApp.with(mContext)
                .asBitmap()
                .apply(RequestOptions.bitmapTransform(new RoundedCornerTransform(5)))
                .load(item.getCover())
                .error(R.mipmap.img_avatar05)
                .placeholder(R.mipmap.img_avatar05)
                .into((ImageView) helper.getView(R.id.cover));
        // downloads already stored for this lesson
        QueryBuilder<DownloadDto> qb = DownloadDtoStore.getInstance().daoSession.getDownloadDtoDao().queryBuilder();
        // The match runs against the lesson's vid, and the query executes on every bind of the
        // row.
        qb.where(DownloadDtoDao.Properties.LessonId.eq(vid));
        List<DownloadDto> list = qb.list();
        // The learner text is shown only when the count's string form is all digits, e.g. 42 gives
        // "42人在学"; otherwise the text is empty.
        helper.setText(R.id.title, item.getTitle())
                .setText(R.id.study_count, TextUtils.isDigitsOnly(String.valueOf(item.getOnLearn())) ? item.getOnLearn()+"人在学" : "")
                .setText(R.id.teacher_name, item.getTeacherName())
                .setText(R.id.msg, mContext.getString(R.string.download_format, item.getAll(), (list != null ? list.size() : 0)));
        // The badge shows only when way is non-null and its string form is non-empty; otherwise it
        // becomes invisible but still takes space.
        helper.setVisible(R.id.permission_state, item.getWay() != null && !TextUtils.isEmpty(String.valueOf(item.getWay())));
    }
}
