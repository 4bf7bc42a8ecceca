/*
 * Logs the tapped position and opens the live detail for the matching entry of the fragment's
 * liveList.
 */
package app.lesson.listener;

import android.view.View;

import app.common.Logger;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.view.home.fragment.LiveLessonFragment;

public class LiveLessonItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final LiveLessonFragment fragment;

    public LiveLessonItemClickListener(LiveLessonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Logger.log(new Object[]{"点了一下：" + position});
        // The position is used directly as a liveList index, so that list must stay in step with
        // the adapter's rows.
        fragment.openLiveDetail(fragment.liveList.get(position));
    }
}
