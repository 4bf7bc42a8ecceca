/*
 * Stores, lists and clears search keywords through the greenDAO session held by
 * SearchHistoryStore, which must be ready before any call. Each insert stamps the current time,
 * and reads return entries newest first.
 */
package app.common;

import app.data.store.SearchHistoryStore;

import com.brarovia.newyunketang.local.table.SearchHistoryInfo;
import com.brarovia.newyunketang.local.table.SearchHistoryInfoDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 主要用于管理搜索历史操作
 */
public class SearchHistoryManager {

    public static SearchHistoryManager instance;

    public SearchHistoryManager() {

    }

    public static SearchHistoryManager getInstance() {
        if (null == instance) {
            instance = new SearchHistoryManager();
        }
        return instance;
    }


    /**
     * 插入一条搜索历史
     */
    public void insertSearch(String keyword) {
        SearchHistoryInfo info = new SearchHistoryInfo(keyword, System.currentTimeMillis());
        // If a row with the same key exists, insertOrReplace overwrites it, timestamp included,
        // instead of failing.
        SearchHistoryStore.getInstance().daoSession.insertOrReplace(info);
    }

    /**
     * 获取搜索历史
     */
    public List<SearchHistoryInfo> getSearchHistory() {
        QueryBuilder<SearchHistoryInfo> queryBuilder = SearchHistoryStore.getInstance().daoSession.getSearchHistoryInfoDao().queryBuilder();
        // 按时间倒序，最多10条
        queryBuilder.orderDesc(SearchHistoryInfoDao.Properties.Time);
        // Older rows stay in the table; the limit only caps what is returned.
        queryBuilder.limit(10);
        return queryBuilder.list();
    }


    /**
     * 清除搜索历史
     */
    public void clearSearchHistory() {
        // Removes every row, not just the ten that getSearchHistory returns.
        SearchHistoryStore.getInstance().daoSession.deleteAll(SearchHistoryInfo.class);
    }
}
