/*
 * When a membership option is tapped, marks it selected in the adapter, keeps it as selectedVip,
 * and shows its price formatted with price_format.
 */
package app.manage.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.view.manage.activity.OpenVipActivity;
import com.brarovia.newyunketang.yunxixueyuan.R;

public class VipItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final OpenVipActivity activity;

    public VipItemClickListener(OpenVipActivity openVipActivity) {
        this.activity = openVipActivity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter is updated first, and selectedVip and the price shown both come from the
        // item at the same position.
        activity.adapter.setSelectedPosition(position);
        activity.selectedVip = activity.adapter.getItem(position);
        activity.priceTV.setText(activity.getString(R.string.price_format, activity.adapter
                .getItem(position)
                .getPrice()));
    }
}
