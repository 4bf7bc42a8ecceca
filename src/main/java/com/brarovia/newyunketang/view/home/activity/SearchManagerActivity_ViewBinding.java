/*
 * Connects SearchManagerActivity to activity_search_manager. It fills the view fields, forwards
 * the search box's editor actions and text changes, routes five click targets to onClick, and
 * loads the sort labels into sortType. Every findRequiredView call throws when its id is missing,
 * so the layout must contain all of them.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.brarovia.newyunketang.yunxixueyuan.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SearchManagerActivity_ViewBinding implements Unbinder {
    public TextWatcher textWatcher;

    public SearchManagerActivity_ViewBinding(SearchManagerActivity target, View source) {
        // This decor_view belongs to the activity layout and is a different view from the
        // decor_view in each popup layout bound by the holder bindings.
        target.decorView = Utils.findRequiredView(source, R.id.decor_view, "field 'decorView'");
        target.themeSearchView = Utils.findRequiredView(source, R.id.theme_search, "field 'themeSearchView'");
        target.themeCategoryView = Utils.findRequiredView(source, R.id.theme_category, "field 'themeCategoryView'");
        // A single lookup of R.id.search serves the searchET field and both listeners below.
        View view = Utils.findRequiredView(source, R.id.search, "field 'searchET', method 'onEditorAction', and method 'afterTextChanged'");
        target.searchET = Utils.castView(view, R.id.search, "field 'searchET'", EditText.class);
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                return target.onEditorAction(actionId);
            }
        });
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // castParam checks that the CharSequence is an Editable before the call. The
                // activity's afterTextChanged then runs searchLessons on every edit, so each
                // keystroke starts a page-1 reload, and deleting the last character shows the
                // empty-input toast.
                Utils.castParam(s, "onTextChanged", 0, "afterTextChanged", 0, Editable.class);
                target.afterTextChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        ((TextView) view).addTextChangedListener(textWatcher);

        // These are the labels that onClick highlights and that the popups rewrite after a choice.
        target.categoryTypeTV = Utils.findRequiredViewAsType(source, R.id.category_type, "field 'categoryTypeTV'", TextView.class);
        target.sortTypeTV = Utils.findRequiredViewAsType(source, R.id.sort_type, "field 'sortTypeTV'", TextView.class);
        target.spinnerContainer = Utils.findRequiredView(source, R.id.spinner_container, "field 'spinnerContainer'");
        // parent is the anchor under which both popups drop down, and its bottom edge fixes their
        // height.
        target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", ViewGroup.class);
        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);

        // cancel and back both reach onClick, which finishes the activity for either id.
        view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The two tab targets highlight their label and show the matching popup, so those popups
        // must already have been built.
        view = Utils.findRequiredView(source, R.id.sort_type_click, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.category_type_click, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_start, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        // sortType order must match the position switch in showSortPopup: index 0 maps to
        // MULTI_SORT, 1 to NEWEST_SORT, and so on up to 4 for HIGHEST_PRICE_SORT.
        Resources resources = source.getContext().getResources();
        target.sortType = resources.getStringArray(R.array.spinner_sort_type);
    }

    @Override
    public void unbind() {
    }
}
