package app.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.brarovia.newyunketang.YKTApplication;

import butterknife.ButterKnife;

/**
 * Base of the app's screens: sets the layout, binds its views, then builds the presenters and
 * initialises the views. Keeps YKTApplication.activityList, which logout and the school switch
 * finish.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public abstract int attachLayoutRes();

    public abstract void initInjector();

    public abstract void initViews();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        YKTApplication.activityList.add(this);
        setContentView(attachLayoutRes());
        ButterKnife.bind(this);
        initInjector();
        initViews();
    }

    @Override
    public void onDestroy() {
        YKTApplication.activityList.remove(this);
        super.onDestroy();
    }
}
