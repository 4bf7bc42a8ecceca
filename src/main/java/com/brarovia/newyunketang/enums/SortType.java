/*
 * Gives each sort order an integer code from 0 to 4; MULTI_SORT uses 0, which the description
 * comment leaves out.
 */
package com.brarovia.newyunketang.enums;

/**
 * @description 排序：1最新2热门3最低价4最高价
 */


public enum SortType {
    MULTI_SORT(0),
    NEWEST_SORT(1),
    POPULAR_SORT(2),
    LOWEST_PRICE_SORT(3),
    HIGHEST_PRICE_SORT(4);
    public final int sortType;

    SortType(int sortType) {
        this.sortType = sortType;
    }

    public int getSortType() {
        return sortType;
    }
}
