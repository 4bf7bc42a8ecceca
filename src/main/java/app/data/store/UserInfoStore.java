/*
 * Lazily created singleton that reads and writes UserInfo rows through greenDAO; the public
 * daoSession must be assigned before either data method runs, because both dereference it.
 */
package app.data.store;

import com.brarovia.newyunketang.local.table.DaoSession;
import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.local.table.UserInfoDao;

import java.util.List;

import app.base.BaseStore;
import org.greenrobot.greendao.query.QueryBuilder;

public class UserInfoStore implements BaseStore<UserInfo> {

    public DaoSession daoSession;
    public static UserInfoStore instance;
    public static synchronized UserInfoStore getInstance(){
        if(instance==null){
            instance=new UserInfoStore();

        }
        return instance;
    }

    /** 保存用户信息*/
    public void saveUserInfo(UserInfo userInfo){
        // greenDAO update rewrites the row matching this entity's key and does not insert, so the
        // user must already be stored.
        daoSession.update(userInfo);
    }

    /*得到最新的用户数据*/
    public UserInfo getLatestUserInfo(){
        QueryBuilder<UserInfo> qb = daoSession.getUserInfoDao().queryBuilder();
        qb.orderDesc(UserInfoDao.Properties.Time);
        // Every row is loaded, newest Time first; an empty table gives null.
        List<UserInfo> list = qb.list();
        if(list.size()>0){
            return list.get(0);
        }
        return null;
    }
}
