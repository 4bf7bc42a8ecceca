/*
 * Finds its views once in initView, then observes two LiveData streams from the hosting activity:
 * lesson info fills the title, teacher and price, and intro info fills the intro. With this
 * fragment as lifecycle owner, updates arrive only while it is started, and the observers are
 * removed when it is destroyed. The lesson count view is bound here but written by the activity,
 * not by this fragment.
 */
package com.brarovia.newyunketang.view.home.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.brarovia.newyunketang.model.dto.BaseLessonInfo;
import com.brarovia.newyunketang.model.entity.LessonDetailIntroEntity;
import com.brarovia.newyunketang.view.home.activity.LessonDetailActivity;
import com.brarovia.newyunketang.yunxixueyuan.R;

import app.base.BaseFragment;

/**
 * Lesson detail tab 0: title, price, teacher and lesson count of the lesson, and the intro text
 * from Video&GetIntroOfVideo, both taken from the activity's LiveData.
 */
public class LessonDetailInfoFragment extends BaseFragment {

    public TextView lessonNameTV, lessonCountTV, priceTV, teacherTV, introTV;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_lesson_detail_info;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        lessonNameTV = view.findViewById(R.id.lesson_name);
        lessonCountTV = view.findViewById(R.id.lesson_count);
        priceTV = view.findViewById(R.id.price);
        teacherTV = view.findViewById(R.id.teacher);
        introTV = view.findViewById(R.id.intro);
        // The cast requires this fragment to be hosted by LessonDetailActivity; any other host
        // throws ClassCastException.
        LessonDetailActivity activity = (LessonDetailActivity) getActivity();
        // setLessonCount writes lessonCountTV through this slot.
        activity.fragments[0] = this;
        // LiveData delivers its current value on observe, so info set before this view was created
        // still fills the fields.
        activity.getLessonInfoData().observe(this, new Observer<BaseLessonInfo>() {
            @Override
            public void onChanged(BaseLessonInfo info) {
                lessonNameTV.setText(info.getVideo_title());
                teacherTV.setText(getString(R.string.teacher_name_2_format, info.getTeacherName()));
                // The lesson is free when the price is null or ≤ 0. Otherwise price_format formats
                // the value, for example 99.
                boolean free = info.getV_price() == null || info.getV_price() <= 0;
                priceTV.setText(free ? getString(R.string.free) : getString(R.string.price_format, info.getV_price()));
            }
        });
        activity.getIntroInfoData().observe(this, new Observer<LessonDetailIntroEntity.LessonDetailIntroInfo>() {
            @Override
            public void onChanged(LessonDetailIntroEntity.LessonDetailIntroInfo intro) {
                // A null intro gives empty text; otherwise the intro is parsed as HTML.
                introTV.setText(intro.getIntro() == null ? "" : Html.fromHtml(intro.getIntro()));
            }
        });
    }
}
