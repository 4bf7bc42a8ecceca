package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Base of the app's fragments: inflates getLayoutId(), binds its views and keeps the root, then
 * builds the presenters and initialises the views.
 */
public abstract class BaseFragment extends Fragment {

    public View contentView;

    public int getLayoutId() {
        return 0;
    }

    public void initInjector() {
    }

    public void initView(View view, Bundle savedInstanceState) {
    }

    public void initData() {
    }

    public View getContentView() {
        return contentView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    /**
     * Runs once the hosting screen has finished its own onCreate, so a fragment from the screen's
     * layout can read what the screen set up in initViews.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initInjector();
        initView(contentView, savedInstanceState);
        initData();
    }
}
