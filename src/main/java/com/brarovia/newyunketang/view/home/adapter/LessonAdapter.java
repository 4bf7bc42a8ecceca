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


import g.c.a.u.f_2;
import app.common.RoundedCornerTransform;
import app.store.DownloadDtoStore;
import n.a.a.l.QueryBuilder;

import java.util.List;

public class LessonAdapter extends BaseQuickAdapter<OnLineVideoEntity.OnLineVideo,BaseViewHolder> {

    protected LessonAdapter() {
        super(0);
    }

    @Override
    public void convert(BaseViewHolder helper, OnLineVideoEntity.OnLineVideo item) {
        // A null item skips binding entirely, so the row keeps its previous content.
        if (item == null) return;
        int vid = item.getVid();
        GlideApp.with(mContext)
                .c()
                .a_7(f_2.b(new RoundedCornerTransform(5)))
                .a_8(item.getCover())
                .b(R.mipmap.img_avatar05)
                .a(R.mipmap.img_avatar05)
                .a((ImageView) helper.getView(R.id.cover));
        // downloads already stored for this lesson
        QueryBuilder<DownloadDto> qb = DownloadDtoStore.getInstance().session.getDownloadDtoDao().queryBuilder();
        qb.a(DownloadDtoDao.Properties.LessonId.a(vid));
        List<DownloadDto> list = qb.b();
        helper.setText(butterknife.R.id.title, item.getTitle())
                .setText(R.id.study_count, TextUtils.isDigitsOnly(String.valueOf(item.getOnLearn())) ? item.getOnLearn()+"人在学" : "")
                .setText(R.id.teacher_name, item.getTeacherName())
                .setText(R.id.msg, mContext.getString(R.string.download_format, item.getAll(), (list != null ? list.size() : 0)));
        helper.setVisible(R.id.permission_state,!TextUtils.isEmpty(String.valueOf(item.getWay())));
    }
}
