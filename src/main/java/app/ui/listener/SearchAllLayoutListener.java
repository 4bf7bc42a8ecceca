/*
 * Builds the sort, screen and category popups once the spinner container has been laid out.
 */
package app.ui.listener;

import android.view.ViewTreeObserver;

import com.brarovia.newyunketang.view.home.activity.SearchAllActivity;

public class SearchAllLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

  public final SearchAllActivity activity;

  public SearchAllLayoutListener(SearchAllActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onGlobalLayout() {
    // The listener removes itself first, so the popups are built only once even though global
    // layout fires again on later layouts.
    activity.spinnerContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    activity.initSortPopup();
    activity.initScreenPopup();
    activity.initCategoryPopup();
  }
}
