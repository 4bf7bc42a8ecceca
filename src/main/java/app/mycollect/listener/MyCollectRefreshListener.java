package app.mycollect.listener;

import com.brarovia.newyunketang.view.myCollect.fragment.MyCollectFragment;

/**
 * Refresh callback: b hands the fragment to the static reloadLessons with true. The refreshLayout
 * argument is ignored.
 */
public class MyCollectRefreshListener implements g.i.a.a.a.d.f_2 {
        public final MyCollectFragment _fragment;

        public MyCollectRefreshListener(MyCollectFragment _fragment) {
            this._fragment = _fragment;
}

        @Override
        public void b(g.i.a.a.a.a.f_2 refreshLayout) {
            MyCollectFragment.reloadLessons(_fragment, true);
        }
        }
