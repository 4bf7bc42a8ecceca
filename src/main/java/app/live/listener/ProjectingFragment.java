/*
 * A fragment that only inflates the fragment_projecting layout; its view and data setup hooks are
 * empty, so it has no behaviour of its own.
 */
package app.live.listener;

import android.os.Bundle;
import android.view.View;

import com.brarovia.newyunketang.yunxixueyuan.R;

import app.base.BaseFragment;

public class ProjectingFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_projecting;
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {

    }

    @Override
    public void initData() {

    }
}
