package app.mycollect.listener;

import com.brarovia.newyunketang.view.myCollect.fragment.StudyRecordFragment;

/**
 * Refresh callback: b hands the study-record fragment to the static reloadLessons with true. The
 * refreshLayout argument is ignored.
 */
public class StudyRecordRefreshListener implements g.i.a.a.a.d.f_2 {
        public final StudyRecordFragment _fragment;

        public StudyRecordRefreshListener(StudyRecordFragment _fragment) {
            this._fragment = _fragment;
}

        @Override
        public void b(g.i.a.a.a.a.f_2 refreshLayout) {
            StudyRecordFragment.reloadLessons(_fragment, true);
        }
        }
