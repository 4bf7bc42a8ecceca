/*
 * Lists locally stored lessons passed in through the intent. Each lesson row is followed by its
 * videos as expandable sub-items, sorted by video name. initViews rebuilds the items list shared
 * with the adapter, sets the title from the first lesson, expands the first row and attaches the
 * click listener.
 */
package com.brarovia.newyunketang.view.myLessons.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brarovia.newyunketang.view.home.adapter.LocalLessonVideoAdapter;
import com.brarovia.newyunketang.yunxixueyuan.R;
import com.brarovia.video.dto.LocalLessonDto;
import com.brarovia.video.dto.LocalVideoDto;

import d.v.AppHelper;

import app.base.BaseActivity;
import app.common.Logger;
import app.lesson.catalog.LocalVideoClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class LocalVideoDetailActivity extends BaseActivity {

    public ArrayList<LocalLessonDto> lessons = new ArrayList<>();

    public final ArrayList<MultiItemEntity> items = new ArrayList<>();
    public final LocalLessonVideoAdapter adapter = new LocalLessonVideoAdapter(items);

    public RecyclerView recyclerView;

    public TextView titleTV;

    @Override
    public void initInjector() {

    }

    @Override
    public int attachLayoutRes() {
        return R.layout.activity_lesson_catalog;
    }

    @Override
    public void initViews() {
        AppHelper.setStatusBar(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        Intent intent = getIntent();
        if (lessons.size() > 0) lessons.clear();
        // The extra must be present, because addAll needs a non-null list.
        lessons.addAll(intent.getParcelableArrayListExtra("LocalVideoDetailActivity_EXTRA_LOCAL_LESSONS"));
        for (LocalLessonDto dto : lessons) {
            // Sorting happens before the sub-items are added, so the list shows the sorted order.
            Collections.sort(dto.getLocalVideoInfos(), new VideoNameComparator());
        }
        if (items.size() > 0) items.clear();
        Logger.log(new StringBuilder("lessons=").append(lessons.size()).toString());
        for (LocalLessonDto dto : lessons) {
            items.add(dto);
            if (dto.getSubItems() != null && dto.getSubItems().size() > 0) {
                // Existing sub-items are cleared first, so building the list again does not
                // duplicate videos under a lesson.
                dto.getSubItems().clear();
            }
            for (LocalVideoDto video : dto.getLocalVideoInfos()) {
                dto.addSubItem(video);
            }
        }
        if (lessons.size() > 0) titleTV.setText(lessons.get(0).getLessonName());
        adapter.notifyDataSetChanged();
        // Only the first lesson is expanded.
        adapter.expand(0);
        adapter.setClickListener(new LocalVideoClickListener(this));
    }

    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    /**
     * Compares video names with String.compareTo, which is character by character, so "10.mp4"
     * sorts before "2.mp4". Both arguments must be LocalVideoDto, or the cast throws.
     */
    public class VideoNameComparator implements Comparator {

        @Override
        public int compare(Object o1, Object o2) {
            LocalVideoDto dto1 = (LocalVideoDto) o1;
            LocalVideoDto dto2 = (LocalVideoDto) o2;
            return dto1.getVideoName().compareTo(dto2.getVideoName());
        }
    }
}
