/*
 * Reloads messages on a swipe-to-refresh gesture by calling requestMessages with true, while the
 * load-more listener takes the false path.
 */
package coupon.listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brarovia.newyunketang.view.manage.fragment.MessageFragment;

public class MessageRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final MessageFragment fragment;

    public MessageRefreshListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        MessageFragment.requestMessages(fragment, true);
    }
}
