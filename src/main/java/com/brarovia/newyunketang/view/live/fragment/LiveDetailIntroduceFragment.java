/*
 * Shows a live lesson's title, teacher, start time and online viewer count. initView reads the
 * static details from the host activity's intent. The count is driven by the host's LiveData,
 * which onAttach observes with this fragment as lifecycle owner. The text views are bound by
 * LiveDetailIntroduceFragment_ViewBinding.
 */
package com.brarovia.newyunketang.view.live.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.brarovia.newyunketang.model.dto.BaseLessonInfo;
import com.brarovia.newyunketang.model.entity.LessonDetailIntroEntity;
import com.brarovia.newyunketang.utils.GlideApp;
import com.brarovia.newyunketang.view.live.activity.MultiFunctionLiveActivity;
import com.brarovia.newyunketang.view.live.activity.MultiFunctionLiveRTMActivity2;
import com.brarovia.newyunketang.yunxixueyuan.R;


import app.local.store.DateFormatter;
import app.base.BaseFragment;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class LiveDetailIntroduceFragment extends BaseFragment {
    public TextView titleTV;
    public TextView livePersonTV;
    public TextView teacherTitleTV;
    public TextView teacherNameTV;
    public ImageView teacherHeadIV;
    public TextView liveTimeTV;

    /**
     * The time is formatted as year-month-day hour:minute in the device's default locale.
     */
    public final DateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

    /**
     * Each delivered count is formatted into livePersonTV through a string resource. LiveData
     * delivers only while the owner is started, by which point the views are bound.
     */
    public Observer<Integer> onlineCountObserver = new Observer<Integer>() {
        @Override
        public void onChanged(Integer integer) {
            livePersonTV.setText(getString(R.string.live_online_person_count_format, integer));
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_live_detail_introduce;
    }

    @Override
    public void initInjector() {

    }

    @Override
    public void initView(View v, Bundle savedInstanceState) {
        if (getActivity() != null) {
            // Both extras come from the host intent. The view is filled only when the lesson
            // entity is present, and introInfo is then used without its own check.
            LessonDetailIntroEntity.LessonDetailIntroInfo introInfo = getActivity().getIntent().getParcelableExtra("MultiFunctionLive_RTM_Activity2_EXTRA_LESSON_DETAIL_INFO");
            BaseLessonInfo entity = getActivity().getIntent().getParcelableExtra("MultiFunctionLive_RTM_Activity2_EXTRA_LESSON_INFO");
            if (entity != null) {
                titleTV.setText(entity.getVideo_title());
                // The count shows 0 until the host's LiveData delivers a value.
                livePersonTV.setText(getString(R.string.live_online_person_count_format, 0));
                teacherTitleTV.setText(introInfo.getTeacherIntro());
                teacherNameTV.setText(entity.getTeacherName());
                // startTime is in seconds. Multiplying by 1000L keeps the math in long:
                // 1,700,000,000 × 1000 would overflow an int.
                long timeMillis = introInfo.getStartTime() * 1000L;
                liveTimeTV.setText(getString(R.string.live_start_time_format, DateFormatter.format(timeMillis, timeFormat)));
                GlideApp.with(getContext()).load(introInfo.getTeacherPic()).circleCrop().into(teacherHeadIV);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be one of the two live activities. Any other host is cast to
        // MultiFunctionLiveRTMActivity2 and throws ClassCastException.
        if (getActivity() instanceof MultiFunctionLiveActivity) {
            ((MultiFunctionLiveActivity) getActivity()).intLiveData.observe(this, onlineCountObserver);
        } else {
            ((MultiFunctionLiveRTMActivity2) getActivity()).getIntegerLiveData().observe(this, onlineCountObserver);
        }
    }
}
