/*
 * Acts on a tap of a discover-page banner according to the tapped item's type. Type 0 only logs,
 * type 1 opens the item's action string as a URL in the web screen, and type 2 reads the action as
 * a lesson id and asks the category presenter for that lesson's details. Any other type value
 * matches no case and does nothing.
 */
package app.lesson.listener;

import android.text.TextUtils;

import app.common.Logger;
import com.brarovia.newyunketang.view.home.activity.WebActivity;
import com.brarovia.newyunketang.view.home.fragment.DiscoverLessonFragment;
import com.youth.banner.listener.OnBannerListener;

public class DiscoverBannerClickListener implements OnBannerListener {

  public final DiscoverLessonFragment fragment;

  public DiscoverBannerClickListener(DiscoverLessonFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void OnBannerClick(int position) {
    switch (fragment.bannerList.get(position).getType()) {
      case 0:
        Logger.log("banner 无动作");
        break;
      //url 跳转
      case 1:
        Logger.log("banner 跳转url");
        // The fragment's shared searchIntent object is reused, so any extras already put on it
        // stay on it when WebActivity starts.
        fragment.searchIntent.setClass(fragment.getContext(), WebActivity.class);
        fragment.searchIntent.putExtra("WebBannerActivity_EXTRA_URL", fragment.bannerList.get(position).getAction());
        fragment.startActivity(fragment.searchIntent);
        break;
      // 跳转课程详情
      case 2:
        Logger.log("banner " + "跳转课程详情" + fragment.bannerList.get(position).getAction());
        // The action must be non-empty and digits only before it is parsed; for example "123"
        // gives lesson id 123, while "12a" is skipped without a request.
        if (!TextUtils.isEmpty(fragment.bannerList.get(position).getAction())
                && TextUtils.isDigitsOnly(fragment.bannerList.get(position).getAction())) {
          int lessonId = Integer.parseInt(fragment.bannerList.get(position).getAction());
          fragment.categoryPresenter.getLessonDetail(lessonId);
        }
        break;
    }
  }
}
