/*
 * Reloads MyCollectFragment when a pull-to-refresh gesture fires. It calls the fragment's static
 * load with true, where load-more calls pass false instead. The RefreshLayout argument is not
 * used.
 */
package app.mycollect.listener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.brarovia.newyunketang.view.myCollect.fragment.MyCollectFragment;

public class MyCollectRefreshListener implements OnRefreshListener {
        /**
         * Fragment whose lessons are reloaded.
         */
        public final MyCollectFragment _fragment;

        public MyCollectRefreshListener(MyCollectFragment _fragment) {
            this._fragment = _fragment;
}

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            MyCollectFragment.load(_fragment, true);
        }
        }
