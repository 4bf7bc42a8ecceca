/*
 * Fetches the next page of live lessons at the end of the list by incrementing the fragment's
 * pageIndex and then calling its loadLiveData with false.
 */
package app.myLessons.listeners;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.view.myLessons.fragment.MyLiveLessonFragment;

public class MyLiveLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    public final MyLiveLessonFragment fragment;

    public MyLiveLoadMoreListener(MyLiveLessonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        fragment.pageIndex++;
        fragment.loadLiveData(false);
    }
}
