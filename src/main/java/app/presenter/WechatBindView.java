/*
 * Declares showWechat for a bind result and onBindComplete for the end of a request.
 */
package app.presenter;

import com.brarovia.newyunketang.model.entity.BindWechatEntity;

public interface WechatBindView {
    void showWechat(BindWechatEntity entity);

    void onBindComplete();
}
