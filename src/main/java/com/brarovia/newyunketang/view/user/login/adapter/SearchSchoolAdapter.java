/*
 * Shows a list of SchoolAuthInfo entries, one row per entry using the item_search_school layout,
 * with each row's school_name text set to that entry's agency name.
 */
package com.brarovia.newyunketang.view.user.login.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.model.dto.SchoolAuthInfo;
import com.brarovia.newyunketang.yunxixueyuan.R;

import java.util.List;

public class SearchSchoolAdapter extends BaseQuickAdapter<SchoolAuthInfo,BaseViewHolder> {

    public SearchSchoolAdapter(List<SchoolAuthInfo> data) {
        super(R.layout.item_search_school, data);
    }

    @Override
    public void convert(BaseViewHolder item, SchoolAuthInfo info) {
        item.setText(R.id.school_name, info.getAgency_name());
    }
}
