/*
 * On a tap in the local video list, opens the detail page for that single lesson and waits for a
 * result, then records the lesson as just watched in the view-history store.
 */
package app.myLessons.listeners;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.view.myLessons.activity.LocalVideoDetailActivity;
import com.brarovia.newyunketang.view.myLessons.fragment.LocalMovieFragment;
import com.brarovia.video.dto.LocalLessonDto;
import com.brarovia.video.dto.ViewLessonDto;

import java.util.ArrayList;

import app.store.ViewLessonStore;

public class LocalMovieItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final LocalMovieFragment fragment;

    public LocalMovieItemClickListener(LocalMovieFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // 跳转到本地文件详细信息页面
        Intent intent = new Intent();
        // The detail page takes a list extra, so the one tapped lesson is wrapped in a new
        // one-element ArrayList.
        ArrayList<LocalLessonDto> lessonDtoArrayList = new ArrayList<>();
        lessonDtoArrayList.add(fragment.localLessons.get(position));
        intent.putParcelableArrayListExtra("LocalVideoDetailActivity_EXTRA_LOCAL_LESSONS", lessonDtoArrayList);
        intent.setClass(fragment.getContext(), LocalVideoDetailActivity.class);
        // The fragment's result handling has to check for this same fragment.requestCode to pick
        // up the detail page's answer.
        fragment.startActivityForResult(intent, fragment.requestCode);
        //本地视频，刷新观看记录
        LocalLessonDto lessonDto = fragment.localLessons.get(position);
        ViewLessonStore store = ViewLessonStore.getInstance();
        // The history row takes the id, name and cover from the local lesson; the remaining fields
        // are fixed values (1, an empty string, 1.0f) plus the current time in milliseconds.
        ViewLessonDto viewLessonDto = new ViewLessonDto(
                lessonDto.getLessonId(),
                lessonDto.getLessonName(),
                1,
                "",
                lessonDto.getLessonCover(),
                1.0f,
                System.currentTimeMillis()
        );
        // insertOrReplace writes the row even when one with the same key already exists, replacing
        // it instead of failing.
        store.daoSession.getViewLessonDtoDao().insertOrReplace(viewLessonDto);
    }
}
