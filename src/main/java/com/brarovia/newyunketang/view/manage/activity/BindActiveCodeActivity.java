/*
 * Lets the user submit an activation code. initInjector builds a UserSchoolPresenterImpl from the
 * app component's ApiService, with this activity as its view. The bind button is enabled only
 * while the trimmed input is non-empty, and a click sends the trimmed code to the presenter. The
 * presenter reports back through showResult, which closes the screen on success. initInjector must
 * run before any click, since onClick calls presenter.
 */
package com.brarovia.newyunketang.view.manage.activity;

import dagger.internal.Preconditions;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarovia.newyunketang.model.entity.BaseEntity;
import com.brarovia.newyunketang.yunxixueyuan.R;

import d.v.AppHelper;

import app.base.BaseActivity;
import app.common.UserManager;
import app.di.component.ComponentImpl;
import app.di.component.ComponentSource;
import app.net.api.ApiService;
import app.presenter.UserSchoolPresenterImpl;
import app.presenter.UserSchoolView;

public class BindActiveCodeActivity extends BaseActivity implements UserSchoolView {

    /**
     * Null until initInjector creates it.
     */
    public UserSchoolPresenterImpl presenter;

    @BindView(R.id.active_code)
    public EditText activeCodeET;
    @BindView(R.id.bind)
    public TextView bindTV;

    @Override
    public void initInjector() {
        // Throws NullPointerException if the application component is not set. The cast below also
        // assumes a ComponentImpl; any other ComponentSource would fail with ClassCastException.
        ComponentSource component = AppHelper.appComponent;
        if (component == null) {
            throw new NullPointerException();
        }
        Preconditions.checkBuilderRequirement(component, ComponentSource.class);
        Preconditions.checkNotNull((Object) this, "Cannot return null from a non-@Nullable @Provides method");
        ApiService api = ((ComponentImpl) component).getApi();
        Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable component method");
        presenter = new UserSchoolPresenterImpl(this, api);
    }

    @Override
    public int attachLayoutRes() {
        return R.layout.activity_bind_active_code;
    }

    @Override
    public void initViews() {
        AppHelper.setStatusBar(this);
        activeCodeET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Based on trimmed text: "   " leaves the button disabled, while " A1 " enables
                // it. The button's state before the first edit comes from the layout.
                bindTV.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
            }
        });
    }

    @OnClick({R.id.back, R.id.bind})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bind:
                // Sends the trimmed value, matching the check that enabled the button.
                presenter.loadUserSchool(activeCodeET.getText().toString().trim());
                break;
            default:
                break;
        }
    }

    @Override
    public void showResult(BaseEntity result) {
        // Code 0 means success: the server's message is shown and the screen closes. Any other
        // code goes to the shared error handler, and the screen stays open for another try.
        if (0 == result.getCode()) {
            Toast.makeText(getApplicationContext(), result.getMsg(), Toast.LENGTH_SHORT).show();
            finish();
        } else {
            UserManager.getInstance().handleResponseError(getApplicationContext(), result);
        }
    }

    /**
     * Empty; nothing is shown while loading, so there is nothing to hide.
     */
    @Override
    public void hideLoading() {

    }
}
