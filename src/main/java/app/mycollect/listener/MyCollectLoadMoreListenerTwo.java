/*
 * Responds to the adapter's load-more request for MyCollectFragment. It advances the fragment's
 * page counter through incrementPage, then calls loadLessons(false), so the load uses the next
 * page.
 */
package app.mycollect.listener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.view.myCollect.fragment.MyCollectFragment;

public class MyCollectLoadMoreListenerTwo implements BaseQuickAdapter.RequestLoadMoreListener {
        public final MyCollectFragment _fragment;

        public MyCollectLoadMoreListenerTwo(MyCollectFragment _fragment) {
            this._fragment = _fragment;
}

        @Override
        public void onLoadMoreRequested() {
            // This order matters: loadLessons depends on the page value incrementPage has just
            // set.
            MyCollectFragment.incrementPage(_fragment);
            _fragment.loadLessons(false);
        }
        }
