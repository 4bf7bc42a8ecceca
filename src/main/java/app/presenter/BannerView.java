/*
 * Callbacks that BannerPresenter drives: showBanner for each result, and hideBannerLoading when
 * the request ends.
 */
package app.presenter;

import com.brarovia.newyunketang.model.entity.BannerEntity;

public interface BannerView {

    void showBanner(BannerEntity bannerEntity);

    void hideBannerLoading();
}
