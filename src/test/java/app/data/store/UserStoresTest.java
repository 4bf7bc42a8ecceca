/*
 * Checks the user, school, VIP and search-history stores through their managers against real
 * tables. UserManager caches the current user, so each test resets that cache first. Where a value
 * must come back from the database, a test also clears the DAO session so that no cached entity
 * answers in its place.
 */
package app.data.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brarovia.newyunketang.local.table.AboutSchoolInfo;
import com.brarovia.newyunketang.local.table.SearchHistoryInfo;
import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.local.table.VIPDetailInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.brarovia.newyunketang.ScreensRunner;

import java.util.List;

import app.common.SearchHistoryManager;
import app.common.UserManager;

/** The user, school, VIP and search-history tables as YKTApplication opens them and the app's managers use them. */
@RunWith(ScreensRunner.class)
public class UserStoresTest {

    @Before
    public void forgetCachedUser() {
        // Without this reset, a user cached by an earlier test would be returned instead of what
        // this test saved.
        UserManager.getInstance().currentUser = null;
    }

    /**
     * The token fills both the token and the secret. vipEnd is in seconds, and the school id 812
     * links the user to its AboutSchoolInfo row.
     */
    static UserInfo user(long uid, long time, String token, long vipEnd) {
        UserInfo user = new UserInfo();
        user.setUid(uid);
        user.setTime(time);
        user.setOauth_token(token);
        user.setOauth_token_secret(token);
        user.setAboutSchoolId(812L);
        user.aboutSchoolInfo = new AboutSchoolInfo(812L, "School", null, null);
        user.vipDetailInfo = new VIPDetailInfo(uid, "VIP", 100, vipEnd, 30);
        return user;
    }

    @Test
    public void savedUserIsFoundWithItsSchoolAndVip() {
        UserManager.getInstance().saveUser(user(1, 1000, "old", 0));
        // The second user has the later time (2000), so it is the one expected as current. Its VIP
        // ends one hour from now in seconds.
        UserManager.getInstance().saveUser(user(2, 2000, "new", System.currentTimeMillis() / 1000 + 3600));
        // Both caches are cleared so that getCurrentUser and its school and VIP relations are
        // loaded fresh from the tables.
        UserManager.getInstance().currentUser = null;
        UserInfoStore.getInstance().daoSession.clear();

        UserInfo current = UserManager.getInstance().getCurrentUser();
        assertEquals(Long.valueOf(2), current.getUid());
        assertEquals("School", current.getAboutSchoolInfo().getAgency_name());
        assertTrue(UserManager.getInstance().isVip());
    }

    @Test
    public void expiredVipAndBlankTokenCountAsSuch() {
        // A VIP end of 1 second is long past, so the user must not count as VIP.
        UserManager.getInstance().saveUser(user(3, 1000, "t", 1));
        assertFalse(UserManager.getInstance().isVip());

        UserInfo stored = UserInfoStore.getInstance().getLatestUserInfo();
        stored.setOauth_token("");
        UserInfoStore.getInstance().saveUserInfo(stored);
        // The cache is dropped so that isLoggedIn sees the stored empty token, which must count as
        // logged out.
        UserManager.getInstance().currentUser = null;
        assertFalse(UserManager.getInstance().isLoggedIn());
    }

    @Test
    public void noUserGivesNull() {
        // Empty tables must give null rather than an exception.
        assertNull(UserInfoStore.getInstance().getLatestUserInfo());
        assertFalse(UserManager.getInstance().isLoggedIn());
    }

    @Test
    public void searchHistoryKeepsOneRowPerKeywordNewestFirstAtMostTen() throws InterruptedException {
        SearchHistoryManager history = SearchHistoryManager.getInstance();
        // Twelve distinct keywords are saved, with a 2 ms pause between them so that each gets a
        // different timestamp to order by.
        for (int i = 0; i < 12; i++) {
            history.insertSearch("word" + i);
            Thread.sleep(2);
        }
        // Saving word0 again must move it to the front rather than add a second row. The list
        // stays capped at ten.
        history.insertSearch("word0");
        List<SearchHistoryInfo> list = history.getSearchHistory();
        assertEquals(10, list.size());
        assertEquals("word0", list.get(0).getSearchKeyWord());
        history.clearSearchHistory();
        assertTrue(history.getSearchHistory().isEmpty());
    }
}
