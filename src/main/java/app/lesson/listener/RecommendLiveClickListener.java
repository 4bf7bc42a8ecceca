/*
 * Opens the lesson detail screen as a live lesson for a tapped recommended live item, converting
 * the adapter's LiveDto into a BaseLessonInfo for the intent.
 */
package app.lesson.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.model.dto.BaseLessonInfo;
import com.brarovia.newyunketang.model.dto.LiveDto;
import com.brarovia.newyunketang.view.home.activity.LessonDetailActivity;
import com.brarovia.newyunketang.view.home.fragment.RecommendLessonFragment;

public class RecommendLiveClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final RecommendLessonFragment fragment;

    public RecommendLiveClickListener(RecommendLessonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        LiveDto liveInfo = fragment.liveAdapter.getItem(position);
        // Unlike the category list's conversion, the last constructor slot gets the teacher
        // picture instead of an empty string; the seventh slot stays empty.
        BaseLessonInfo lessInfo = new BaseLessonInfo(
                liveInfo.getId(),
                liveInfo.getVideo_title(),
                liveInfo.getCover(),
                liveInfo.getV_price(),
                liveInfo.getIs_vip_free(),
                liveInfo.getTeacherName(),
                "",
                liveInfo.getAuth(),
                liveInfo.getTeacherPic()
        );
        // This is the same fragment-owned intent the banner handler fills, so a URL extra left by
        // a banner tap stays on it alongside these two extras.
        fragment.intent.setClass(fragment.getContext(), LessonDetailActivity.class);
        fragment.intent.putExtra("LessonDetailActivity_EXTRA_LESSON_INFO", lessInfo);
        fragment.intent.putExtra("LessonDetailActivity_EXTRA_LESSON_TYPE", LessonType.LESSON_TYPE_LIVE.getLessonType());
        fragment.startActivity(fragment.intent);
    }
}
