package app.presenter;

import com.brarovia.newyunketang.model.entity.VIPExplainEntity;

/**
 * Callbacks that VipExplainObserver uses: showVipExplain on success, and hideLoading after success
 * or error.
 */
public interface VipExplainView {
    void showVipExplain(VIPExplainEntity vipExplain);

    void hideLoading();
}
