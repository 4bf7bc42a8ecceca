package app.presenter;

import com.brarovia.newyunketang.model.entity.BaseEntity;

/**
 * View for SMS send results. hideLoading runs after success and after error.
 */
public interface SmsCodeView {

    void showSmsResult(BaseEntity result);
    void hideLoading();
}
