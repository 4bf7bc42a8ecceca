/*
 * Holds one saved search keyword and the long time stored with it, as the row object mapped by
 * SearchHistoryInfoDao.
 */
package com.brarovia.newyunketang.local.table;

public class SearchHistoryInfo{
    public String searchKeyWord;//索引键
    public long time;

    /**
     * The no-argument constructor leaves searchKeyWord null and time 0. With a null keyword, the
     * DAO's hasKey reports that the entity has no key.
     */
    public SearchHistoryInfo(){
    }

    public SearchHistoryInfo(String searchKeyWord, long time) {
        this.searchKeyWord = searchKeyWord;
        this.time = time;
    }

    public String getSearchKeyWord() {
        return searchKeyWord;
    }

    public void setSearchKeyWord(String searchKeyWord) {
        this.searchKeyWord = searchKeyWord;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return "SearchHistoryInfo{" +
                "searchKeyWord='" + searchKeyWord + '\'' +
                ", time=" + time +
                '}';
    }
}
