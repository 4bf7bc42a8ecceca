/*
 * Forwards a tap on a category list item to SearchRecordLessonActivity.selectCategory, passing the
 * activity and the tapped position. The adapter and view arguments are not used.
 */
package app.ui.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.view.home.activity.SearchRecordLessonActivity;

/**
 * @Description: 子目录item点击
 */
public class SearchRecordItemClickListener implements BaseQuickAdapter.OnItemClickListener {


    public final SearchRecordLessonActivity activity;

    public SearchRecordItemClickListener(SearchRecordLessonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SearchRecordLessonActivity.selectCategory(activity, position);
    }
}
