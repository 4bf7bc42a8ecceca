/*
 * Reloads StudyRecordFragment when a pull-to-refresh gesture fires. It calls the fragment's static
 * load with true, where load-more calls pass false to loadLessons instead. The RefreshLayout
 * argument is not used.
 */
package app.mycollect.listener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.brarovia.newyunketang.view.myCollect.fragment.StudyRecordFragment;

public class StudyRecordRefreshListener implements OnRefreshListener {
        /**
         * Fragment whose study records are reloaded.
         */
        public final StudyRecordFragment _fragment;

        public StudyRecordRefreshListener(StudyRecordFragment _fragment) {
            this._fragment = _fragment;
}

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            StudyRecordFragment.load(_fragment, true);
        }
        }
