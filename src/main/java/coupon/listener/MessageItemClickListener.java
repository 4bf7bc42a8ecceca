package coupon.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.view.manage.fragment.MessageFragment;

public class MessageItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final MessageFragment fragment;

    public MessageItemClickListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter argument is not used; only the tapped position is passed to
        // showDetail.
        MessageFragment.showDetail(fragment, position);
    }
}
