/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base.BaseMultiItemQuickAdapter),
 * which no registry here serves: rows of several view types (each MultiItemEntity's item type picks the
 * layout given by addItemType), and IExpandable rows whose sub-items are put in the list below them on
 * expand and taken out on collapse.
 */
package com.chad.library.adapter.base;

import android.util.SparseIntArray;

import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return mData.get(position).getItemType();
    }

    @Override
    protected int getLayoutId(int viewType) {
        return layouts.get(viewType);
    }

    /** Puts the sub-items of the row at position (and those of sub-items already expanded) below it. */
    public int expand(int position) {
        return expand(position, false);
    }

    private int expand(int position, boolean all) {
        T item = getItem(position);
        if (!(item instanceof IExpandable) || ((IExpandable) item).isExpanded()) return 0;
        IExpandable expandable = (IExpandable) item;
        expandable.setExpanded(true);
        List<T> rows = new ArrayList<>();
        addRows(expandable, rows, all);
        mData.addAll(position + 1, rows);
        notifyItemChanged(position);
        notifyItemRangeInserted(position + 1, rows.size());
        return rows.size();
    }

    @SuppressWarnings("unchecked")
    private void addRows(IExpandable parent, List<T> rows, boolean all) {
        if (parent.getSubItems() == null) return;
        for (Object sub : parent.getSubItems()) {
            rows.add((T) sub);
            if (sub instanceof IExpandable) {
                if (all) ((IExpandable) sub).setExpanded(true);
                if (((IExpandable) sub).isExpanded()) addRows((IExpandable) sub, rows, all);
            }
        }
    }

    /** Expands every row and every sub-item below it. */
    public void expandAll() {
        for (int i = mData.size() - 1; i >= 0; i--) {
            expand(i, true);
        }
    }

    public int collapse(int position) {
        return collapse(position, true);
    }

    /** Takes the rows below the row at position out of the list, down to the next row that is not one of them. */
    public int collapse(int position, boolean animate) {
        T item = getItem(position);
        if (!(item instanceof IExpandable) || !((IExpandable) item).isExpanded()) return 0;
        List<T> rows = new ArrayList<>();
        addRows((IExpandable) item, rows, false);
        int count = 0;
        while (count < rows.size() && position + 1 < mData.size() && mData.get(position + 1) == rows.get(count)) {
            mData.remove(position + 1);
            count++;
        }
        ((IExpandable) item).setExpanded(false);
        notifyItemChanged(position);
        notifyItemRangeRemoved(position + 1, count);
        return count;
    }

    /** The position of the expandable row whose sub-items hold item, or -1. */
    public int getParentPosition(T item) {
        int position = mData.indexOf(item);
        for (int i = position - 1; i >= 0; i--) {
            T candidate = mData.get(i);
            if (candidate instanceof IExpandable && ((IExpandable) candidate).getSubItems() != null
                    && ((IExpandable) candidate).getSubItems().contains(item)) {
                return i;
            }
        }
        return -1;
    }
}
