/*
 * Lists the VIP purchase options handed in by the caller, shows the first option's price, and
 * sends the chosen option to the payment screen. initViews fills the list from an intent extra.
 * onClick reads selectedVip when the pay button is pressed. onActivityResult closes the screen
 * with RESULT_OK once payment reports success.
 */
package com.brarovia.newyunketang.view.manage.activity;

import d.v.AppHelper;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarovia.newyunketang.model.entity.VIPEntity;
import com.brarovia.newyunketang.view.home.activity.PayActivity2;
import com.brarovia.newyunketang.view.manage.adapter.OpenVipAdapter;
import com.brarovia.newyunketang.yunxixueyuan.R;


import app.base.BaseActivity;
import app.manage.listener.VipItemClickListener;

import d.v.AppHelper;
import java.util.ArrayList;

public class OpenVipActivity extends BaseActivity {
    /**
     * Backing list shared with the adapter; it is filled once in initViews and not changed again
     * in this class.
     */
    public final ArrayList<VIPEntity.VIPInfo.VipBuyInfo> vipInfos = new ArrayList<>();
    public final OpenVipAdapter adapter = new OpenVipAdapter(vipInfos);
    public RecyclerView recyclerView;
    public TextView priceTV;

    @Override public int attachLayoutRes() {
        return R.layout.activity_open_vip;
    }

    @Override public void initInjector() {

    }

    @Override public void initViews() {
        AppHelper.setStatusBar(this);
        // The caller must put the list under EXTRA_OPEN_VIPS, because addAll throws if the extra
        // is absent and null comes back.
        vipInfos.addAll(getIntent().getParcelableArrayListExtra(EXTRA_OPEN_VIPS));
        // Shows the first option's price, or 0 when the list is empty; with prices 30 and 60 the
        // label is built from 30 through the price_format string.
        priceTV.setText(
                getString(R.string.price_format, vipInfos.size() > 0 ? vipInfos.get(0).getPrice().floatValue() : 0f));
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener(new VipItemClickListener(this));
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.go_pay: {
                if (selectedVip == null) {
                    Toast.makeText(getApplicationContext(), "请选择你要购买的vip", Toast.LENGTH_SHORT)
                            .show();
                } else {
                    Intent intent = new Intent();
                    intent.setClass(this, PayActivity2.class);
                    intent.putExtra("PayActivity2_EXTRA_LESSON_ID", selectedVip.getId());
                    intent.putExtra("PayActivity2_EXTRA_LESSON_TYPE", "vip");
                    // Started for a result so that onActivityResult can see whether payment
                    // succeeded.
                    startActivityForResult(intent, REQUEST_OPEN_VIP);
                }
                break;
            }
        }
    }

    /**
     * Not assigned anywhere in this class; onClick shows a toast and goes no further while it is
     * null.
     */
    public VIPEntity.VIPInfo.VipBuyInfo selectedVip;

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful payment from this request closes the screen and passes RESULT_OK back;
        // a cancelled payment leaves the user here to choose again.
        if (requestCode == REQUEST_OPEN_VIP && resultCode == RESULT_OK) {
            setResult(resultCode);
            finish();
        }
    }

    private static final int REQUEST_OPEN_VIP = 101;
    static final String EXTRA_OPEN_VIPS = "OpenVipActivity_EXTRA_OPEN_VIPS";
}
