/*
 * Wires SearchAllActivity's views and listeners into the activity in one constructor pass, Butter
 * Knife style. Each required view is looked up in source and stored in a target field, failing if
 * its id is missing. The search field gets an editor-action listener and a text watcher, five
 * tappable views all send debounced clicks to target.onClick, and last the sort labels are loaded
 * into target.sortType from a string array. unbind releases nothing, so the listeners stay
 * attached.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brarovia.newyunketang.yunxixueyuan.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SearchAllActivity_ViewBinding implements Unbinder {
    /**
     * Kept in a field so the watcher instance added to the search view stays reachable.
     */
    public TextWatcher textWatcher;

    public SearchAllActivity_ViewBinding(final SearchAllActivity target, View source) {
        target.searchRecycler = Utils.findRequiredViewAsType(source, R.id.search_recycler, "field 'searchRecycler'", RecyclerView.class);
        target.historyContainer = Utils.findRequiredView(source, R.id.history_container, "field 'historyContainer'");
        // One lookup serves the searchET field and both listeners, so all three share a single
        // view.
        View view = Utils.findRequiredView(source, R.id.search, "field 'searchET', method 'onEditorAction', and method 'afterTextChanged'");
        target.searchET = Utils.castView(view, R.id.search, "field 'searchET'", EditText.class);
        ((TextView)view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // The target's return value decides whether the editor action counts as handled.
                return target.onEditorAction(actionId);
            }
        });
        this.textWatcher = new TextWatcher() {
            public void afterTextChanged(Editable editable) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // target.afterTextChanged runs on each onTextChanged call rather than in
            // afterTextChanged, so it sees every edit; castParam casts s to Editable and fails if
            // the text is not one.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.afterTextChanged(Utils.castParam(s, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
            }
        };
        ((TextView)view).addTextChangedListener(this.textWatcher);
        target.historyRecycler = Utils.findRequiredViewAsType(source, R.id.history_recycler, "field 'historyRecycler'", RecyclerView.class);
        target.categoryTypeTV = Utils.findRequiredViewAsType(source, R.id.category_type, "field 'categoryTypeTV'", TextView.class);
        target.sortTypeTV = Utils.findRequiredViewAsType(source, R.id.sort_type, "field 'sortTypeTV'", TextView.class);
        target.spinnerContainer = Utils.findRequiredView(source, R.id.spinner_container, "field 'spinnerContainer'");
        target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", ViewGroup.class);
        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        target.screenTypeTV = Utils.findRequiredViewAsType(source, R.id.screen_type, "field 'screenTypeTV'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // back, clear_history and the three *_click views all call target.onClick, which must tell
        // them apart by view id; the debouncing listener drops a second click posted before the
        // first is handled.
        View view1 = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        view1.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                }
        );
        Utils.findRequiredView(source, R.id.clear_history, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.sort_type_click, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.category_type_click, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.screen_type_click, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Read through the source view's context; the array must exist in resources or
        // getStringArray throws.
        target.sortType = source.getContext().getResources().getStringArray(R.array.spinner_sort_type);
    }

    @Override
    public void unbind() {
    }
}
