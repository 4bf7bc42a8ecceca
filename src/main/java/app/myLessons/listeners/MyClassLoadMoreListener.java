/*
 * Loads the next page of class lessons when the list reaches its end: it advances the fragment's
 * pageIndex and calls loadData with false.
 */
package app.myLessons.listeners;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.view.myLessons.fragment.MyClassLessonFragment;

public class MyClassLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    public final MyClassLessonFragment fragment;

    public MyClassLoadMoreListener(MyClassLessonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        // pageIndex is incremented before the call so loadData sees the new value, e.g. moving
        // from page 1 to page 2.
        fragment.pageIndex++;
        MyClassLessonFragment.loadData(fragment, false);
    }
}
