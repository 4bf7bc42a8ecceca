/*
 * Asks the message fragment for more messages when the list requests them, calling requestMessages
 * with false; unlike the coupon version it changes no page field here.
 */
package coupon.listener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.view.manage.fragment.MessageFragment;

public class MessageLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

    public final MessageFragment fragment;

    public MessageLoadMoreListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        MessageFragment.requestMessages(fragment, false);
    }
}
