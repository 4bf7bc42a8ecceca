/*
 * Lazily created singleton store for AboutSchoolInfo rows, holding a greenDAO session that callers
 * assign through the public daoSession field.
 */
package app.data.store;

import com.brarovia.newyunketang.local.table.AboutSchoolInfo;
import com.brarovia.newyunketang.local.table.DaoSession;

import app.base.BaseStore;

/**
 * 作用：院校信息
 */

public class AboutSchoolStore implements BaseStore<AboutSchoolInfo> {

    public DaoSession daoSession;
    public static AboutSchoolStore instance;
    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized AboutSchoolStore getInstance(){
        if(instance==null){
            instance=new AboutSchoolStore();

        }
        return instance;
    }
}
