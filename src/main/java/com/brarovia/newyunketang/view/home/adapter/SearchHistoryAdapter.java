/*
 * Binds each stored search entry to the shared single-text item layout and shows only its keyword.
 * The adapter adds no click handling and keeps no state of its own.
 */
package com.brarovia.newyunketang.view.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.local.table.SearchHistoryInfo;
import com.brarovia.newyunketang.yunxixueyuan.R;

import java.util.List;

/**
 * The saved search words, one chip each.
 */
public class SearchHistoryAdapter extends BaseQuickAdapter<SearchHistoryInfo, BaseViewHolder> {

    public SearchHistoryAdapter(List<SearchHistoryInfo> data) {
        super(R.layout.item_tri_pop_lv3, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchHistoryInfo item) {
        helper.setText(R.id.name, item.getSearchKeyWord());
    }
}
