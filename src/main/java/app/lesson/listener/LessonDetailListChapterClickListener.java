/*
 * Plays the live video behind a tapped chapter row in the lesson detail list.
 */
package app.lesson.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.view.home.fragment.LessonDetailListFragment;

public class LessonDetailListChapterClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final LessonDetailListFragment fragment;

    public LessonDetailListChapterClickListener(LessonDetailListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the fragment's liveVideos list, not the adapter argument, so that
        // list must stay in the same order as the rows shown.
        fragment.playLiveVideo(fragment.liveVideos.get(position));
    }
}
