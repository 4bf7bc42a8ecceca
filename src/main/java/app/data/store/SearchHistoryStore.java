/*
 * Lazily created singleton store for SearchHistoryInfo rows; getInstance is synchronized so
 * concurrent first calls share one instance, and callers assign daoSession.
 */
package app.data.store;

import com.brarovia.newyunketang.local.table.DaoSession;
import com.brarovia.newyunketang.local.table.SearchHistoryInfo;

import app.base.BaseStore;

public class SearchHistoryStore implements BaseStore<SearchHistoryInfo> {

    public DaoSession daoSession;
    public static SearchHistoryStore instance;
    public static synchronized SearchHistoryStore getInstance(){
        if(instance==null){
            instance=new SearchHistoryStore();

        }
        return instance;
    }
}
