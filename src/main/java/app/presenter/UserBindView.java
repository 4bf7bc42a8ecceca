package app.presenter;

import com.brarovia.newyunketang.model.entity.UserEntity;

/**
 * WechatUserObserver calls onBindComplete after both success and failure.
 */
public interface UserBindView {
    void showBindResult(UserEntity entity);

    void onBindComplete();
}
