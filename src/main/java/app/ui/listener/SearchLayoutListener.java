/*
 * Waits for a global layout pass of SearchManagerActivity, then shows the sort popup and the
 * category popup.
 */
package app.ui.listener;

import android.view.ViewTreeObserver;

import com.brarovia.newyunketang.view.home.activity.SearchManagerActivity;

/**
 * 监听：xml展示
 */
public class SearchLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {


    public final SearchManagerActivity activity;

    public SearchLayoutListener(SearchManagerActivity searchManagerActivity) {
        this.activity = searchManagerActivity;
    }

    @Override
    public void onGlobalLayout() {
        // 只需执行一次，先移除监听
        activity.spinnerContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        activity.showSortPopup();
        activity.showCategoryPopup();
    }

}
