/*
 * Reads the lesson from its arguments once in initView and writes three text views. Nothing
 * updates them afterwards.
 */
package com.brarovia.newyunketang.view.home.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.brarovia.newyunketang.model.entity.LessonInfoEntity;
import com.brarovia.newyunketang.yunxixueyuan.R;

import app.base.BaseFragment;

/**
 * DiscoverDetailActivity tab 0: title, teacher and intro of the lesson passed as
 * DiscoverDetailActivity_EXTRA_LESSON_INFO.
 */
public class LessonDetailFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_lesson_detail_info;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // getArguments() itself must be non-null. Only a missing or null lesson entry is
        // tolerated, and in that case the layout's default texts stay.
        LessonInfoEntity.LessonInfo info = getArguments().getParcelable("DiscoverDetailActivity_EXTRA_LESSON_INFO");
        if (info == null) {
            return;
        }
        ((TextView) view.findViewById(R.id.lesson_name)).setText(info.getVideo_title());
        ((TextView) view.findViewById(R.id.teacher)).setText(getString(R.string.teacher_name_2_format, info.getTeacherName()));
        ((TextView) view.findViewById(R.id.intro)).setText(info.getVideo_intro() == null ? "" : Html.fromHtml(info.getVideo_intro()));
    }
}
