/*
 * Lazily created singleton store for VIPDetailInfo rows; callers assign its greenDAO session, and
 * getInstance builds the instance on the first call and returns it afterwards.
 */
package app.data.store;

import com.brarovia.newyunketang.local.table.DaoSession;
import com.brarovia.newyunketang.local.table.VIPDetailInfo;

import app.base.BaseStore;

/**
 * 作用：对应一个数据表
 */
public class VIPDetailStore implements BaseStore<VIPDetailInfo> {
    public static VIPDetailStore instance;
    public DaoSession daoSession;
    public static VIPDetailStore getInstance() {
        if(instance == null) {
            instance = new VIPDetailStore();
        }
        return instance;
    }
}
