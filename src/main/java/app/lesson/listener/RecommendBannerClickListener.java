/*
 * Routes a tapped banner by its type code: 0 only logs, 1 opens WebActivity with the banner's
 * action as its URL, and 2 treats the action as a lesson id and asks the presenter for that
 * lesson's details. Any other type is ignored.
 */
package app.lesson.listener;

import android.text.TextUtils;

import app.common.Logger;

import com.brarovia.newyunketang.view.home.activity.WebActivity;
import com.brarovia.newyunketang.view.home.fragment.RecommendLessonFragment;
import com.youth.banner.listener.OnBannerListener;

public class RecommendBannerClickListener implements OnBannerListener {
    public final RecommendLessonFragment fragment;

    public RecommendBannerClickListener(RecommendLessonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void OnBannerClick(int position) {
        switch (fragment.bannerList.get(position).getType()) {
            case 0:
                Logger.log(new Object[]{"banner 无动作"});
                break;
            case 1:
                Logger.log(new Object[]{"banner 跳转url"});
                // The fragment's shared intent is reused, so extras set on it by earlier taps stay
                // on it unless overwritten.
                fragment.intent.setClass(fragment.getContext(), WebActivity.class);
                fragment.intent.putExtra("WebBannerActivity_EXTRA_URL", fragment.bannerList.get(position).getAction());
                fragment.startActivity(fragment.intent);
                break;
            case 2:
                Logger.log(new Object[]{"banner 跳转课程详情" + fragment.bannerList.get(position).getAction()});
                // Only a non-empty, all-digit action is parsed: an action of 42 loads lesson 42,
                // while abc or an empty action is skipped. A digit string too large for an int
                // still makes parseInt throw.
                if (!TextUtils.isEmpty(fragment.bannerList.get(position).getAction())
                        && TextUtils.isDigitsOnly(fragment.bannerList.get(position).getAction())) {
                    int id = Integer.parseInt(fragment.bannerList.get(position).getAction());
                    fragment.lessonInfoPresenter.getLessonDetail(id);
                }
                break;
            default:
                break;
        }

    }
}
