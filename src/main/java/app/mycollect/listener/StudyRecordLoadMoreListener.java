/*
 * Loads the next page when the adapter requests more items for StudyRecordFragment. The page
 * counter is advanced first, so the loadLessons(false) call that follows fetches the new page.
 */
package app.mycollect.listener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.view.myCollect.fragment.StudyRecordFragment;

public class StudyRecordLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
        public final StudyRecordFragment _fragment;

        public StudyRecordLoadMoreListener(StudyRecordFragment _fragment) {
            this._fragment = _fragment;
        }

        @Override
        public void onLoadMoreRequested() {
            // Must run before the load, or the current page would be requested again.
            StudyRecordFragment.incrementPage(_fragment);
            _fragment.loadLessons(false);
        }
    }
