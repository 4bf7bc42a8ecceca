/*
 * Loads the next page when the adapter asks for more items in MyCollectFragment. incrementPage
 * runs before loadLessons(false), so the request already sees the advanced page number.
 */
package app.mycollect.listener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.view.myCollect.fragment.MyCollectFragment;

public class MyCollectLoadMoreListenerThree implements BaseQuickAdapter.RequestLoadMoreListener {
        public final MyCollectFragment _fragment;

        public MyCollectLoadMoreListenerThree(MyCollectFragment _fragment) {
            this._fragment = _fragment;
}

        @Override
        public void onLoadMoreRequested() {
            // Advancing the page after the call instead would fetch the page already shown.
            MyCollectFragment.incrementPage(_fragment);
            _fragment.loadLessons(false);
        }
        }
