package app.data.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.brarovia.newyunketang.local.table.AboutSchoolInfo;
import com.brarovia.newyunketang.local.table.DaoMaster;
import com.brarovia.newyunketang.local.table.DaoSession;
import com.brarovia.newyunketang.local.table.SearchHistoryInfo;
import com.brarovia.newyunketang.local.table.SearchHistoryInfoDao;
import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.local.table.VIPDetailInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import app.core.main.DbOpenHelper;

/** The user, school, VIP and search-history tables, opened as the app opens its database. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserStoresTest {
    DaoSession session;

    @Before
    public void open() {
        Application app = RuntimeEnvironment.getApplication();
        session = new DaoMaster(new DbOpenHelper(app, app, "csd-db", null).getWritableDb()).newSession();
        UserInfoStore.getInstance().daoSession = session;
        SearchHistoryStore.getInstance().daoSession = session;
    }

    static UserInfo user(long uid, long time, String token) {
        UserInfo user = new UserInfo();
        user.setUid(uid);
        user.setTime(time);
        user.setOauth_token(token);
        user.setAboutSchoolId(812L);
        user.setUname("user" + uid);
        return user;
    }

    @Test
    public void latestUserComesWithItsSchoolAndVip() {
        session.getAboutSchoolInfoDao().insertOrReplace(new AboutSchoolInfo(812L, "School", null, null));
        session.getVIPDetailInfoDao().insertOrReplace(new VIPDetailInfo(2, "VIP", 100, 0, 30));
        session.getUserInfoDao().insertOrReplace(user(1, 1000, "old"));
        session.getUserInfoDao().insertOrReplace(user(2, 2000, "new"));
        session.clear();

        UserInfo latest = UserInfoStore.getInstance().getLatestUserInfo();
        assertEquals(Long.valueOf(2), latest.getUid());
        assertEquals("School", latest.getAboutSchoolInfo().getAgency_name());
        assertEquals(100, latest.getVipDetailInfo().getStime());

        latest.setOauth_token("");
        UserInfoStore.getInstance().saveUserInfo(latest);
        session.clear();
        assertEquals("", UserInfoStore.getInstance().getLatestUserInfo().getOauth_token());
    }

    @Test
    public void noUserGivesNull() {
        assertNull(UserInfoStore.getInstance().getLatestUserInfo());
    }

    @Test
    public void searchHistoryKeepsOneRowPerKeywordNewestFirst() {
        session.insertOrReplace(new SearchHistoryInfo("java", 1));
        session.insertOrReplace(new SearchHistoryInfo("math", 2));
        session.insertOrReplace(new SearchHistoryInfo("java", 3));
        List<SearchHistoryInfo> list = SearchHistoryStore.getInstance().daoSession.getSearchHistoryInfoDao()
                .queryBuilder().orderDesc(SearchHistoryInfoDao.Properties.Time).list();
        assertEquals(2, list.size());
        assertEquals("java", list.get(0).getSearchKeyWord());
    }
}
