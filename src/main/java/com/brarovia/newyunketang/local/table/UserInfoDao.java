/*
 * greenDAO mapping between the UserInfo entity and the USER_INFO table: Properties names the 49
 * columns by index, createTable and dropTable manage the table, bindValues writes an entity into
 * an insert or update statement, and readEntity builds one back from a cursor row. Column index,
 * bind position and cursor offset must agree: property n is bound at position n+1 and read at
 * offset+n. The uid column is the SQLite rowid alias, so an insert without a uid gets one from
 * SQLite, which updateKeyAfterInsert copies into the entity.
 */
package com.brarovia.newyunketang.local.table;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;


import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_INFO".
 */
public class UserInfoDao extends AbstractDao<UserInfo, Long> {

    /**
     * The quoted name in createTable and dropTable must spell this same table name.
     */
    public static final String TABLENAME = "USER_INFO";

    /**
     * Properties of entity UserInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Index 0 is the key: the fourth argument true marks it as primary, and its column is _id,
         * the name Android cursor adapters look for.
         */
        public final static Property Uid = new Property(0, Long.class, "uid", true, "_id");
        /**
         * The Java name oauth_token_secret becomes the column OAUTH_TOKEN_SECRET; queries built
         * from these properties use the fifth argument as the column name.
         */
        public final static Property Oauth_token_secret = new Property(1, String.class, "oauth_token_secret", false, "OAUTH_TOKEN_SECRET");
        public final static Property Oauth_token = new Property(2, String.class, "oauth_token", false, "OAUTH_TOKEN");
        /**
         * The primitive long type is why TIME is NOT NULL in createTable and is bound and read
         * without a null check.
         */
        public final static Property Time = new Property(3, long.class, "time", false, "TIME");
        /**
         * Camel case gets an underscore before each capital, so aboutSchoolId becomes
         * ABOUT_SCHOOL_ID; Long lets it be null.
         */
        public final static Property AboutSchoolId = new Property(4, Long.class, "aboutSchoolId", false, "ABOUT_SCHOOL_ID");
        public final static Property Type = new Property(5, String.class, "type", false, "TYPE");
        public final static Property Login = new Property(6, String.class, "login", false, "LOGIN");
        public final static Property Password = new Property(7, String.class, "password", false, "PASSWORD");
        public final static Property Login_salt = new Property(8, String.class, "login_salt", false, "LOGIN_SALT");
        /**
         * Index 9 is what readEntity adds to its offset, so UNAME is read at offset+9 and bound at
         * position 10.
         */
        public final static Property Uname = new Property(9, String.class, "uname", false, "UNAME");
        public final static Property Email = new Property(10, String.class, "email", false, "EMAIL");
        public final static Property Phone = new Property(11, String.class, "phone", false, "PHONE");
        /**
         * Integer, not String: written with bindLong, read back with getInt, and may be null, like
         * AGE at index 47.
         */
        public final static Property Sex = new Property(12, Integer.class, "sex", false, "SEX");
        public final static Property Location = new Property(13, String.class, "location", false, "LOCATION");
        public final static Property Is_active = new Property(14, String.class, "is_active", false, "IS_ACTIVE");
        public final static Property Is_init = new Property(15, String.class, "is_init", false, "IS_INIT");
        public final static Property Ctime = new Property(16, String.class, "ctime", false, "CTIME");
        public final static Property Identity = new Property(17, String.class, "identity", false, "IDENTITY");
        public final static Property Api_key = new Property(18, String.class, "api_key", false, "API_KEY");
        public final static Property Domain = new Property(19, String.class, "domain", false, "DOMAIN");
        public final static Property Province = new Property(20, String.class, "province", false, "PROVINCE");
        public final static Property City = new Property(21, String.class, "city", false, "CITY");
        public final static Property Area = new Property(22, String.class, "area", false, "AREA");
        public final static Property Reg_ip = new Property(23, String.class, "reg_ip", false, "REG_IP");
        public final static Property Lang = new Property(24, String.class, "lang", false, "LANG");
        public final static Property Timezone = new Property(25, String.class, "timezone", false, "TIMEZONE");
        public final static Property Is_del = new Property(26, String.class, "is_del", false, "IS_DEL");
        public final static Property First_letter = new Property(27, String.class, "first_letter", false, "FIRST_LETTER");
        public final static Property Intro = new Property(28, String.class, "intro", false, "INTRO");
        public final static Property Profession = new Property(29, String.class, "profession", false, "PROFESSION");
        /**
         * Kept as TEXT, so ordering on this column compares characters rather than numbers,
         * putting "9" after "10".
         */
        public final static Property Last_login_time = new Property(30, String.class, "last_login_time", false, "LAST_LOGIN_TIME");
        public final static Property Search_key = new Property(31, String.class, "search_key", false, "SEARCH_KEY");
        public final static Property Invite_code = new Property(32, String.class, "invite_code", false, "INVITE_CODE");
        public final static Property U_owner = new Property(33, String.class, "u_owner", false, "U_OWNER");
        public final static Property User_mac = new Property(34, String.class, "user_mac", false, "USER_MAC");
        public final static Property Openid = new Property(35, String.class, "openid", false, "OPENID");
        public final static Property Headpic = new Property(36, String.class, "headpic", false, "HEADPIC");
        public final static Property U_lastip = new Property(37, String.class, "u_lastip", false, "U_LASTIP");
        public final static Property U_allow = new Property(38, String.class, "u_allow", false, "U_ALLOW");
        public final static Property U_qq = new Property(39, String.class, "u_qq", false, "U_QQ");
        public final static Property U_others = new Property(40, String.class, "u_others", false, "U_OTHERS");
        public final static Property U_allowmac = new Property(41, String.class, "u_allowmac", false, "U_ALLOWMAC");
        public final static Property U_limittimes = new Property(42, String.class, "u_limittimes", false, "U_LIMITTIMES");
        public final static Property U_platform = new Property(43, String.class, "u_platform", false, "U_PLATFORM");
        public final static Property U_allowad = new Property(44, String.class, "u_allowad", false, "U_ALLOWAD");
        public final static Property U_validity = new Property(45, String.class, "u_validity", false, "U_VALIDITY");
        public final static Property Userface = new Property(46, String.class, "userface", false, "USERFACE");
        public final static Property Age = new Property(47, Integer.class, "age", false, "AGE");
        /**
         * The last column, a primitive boolean stored as INTEGER 0 or 1 and declared NOT NULL, so
         * every row carries it.
         */
        public final static Property WechatLogin = new Property(48, boolean.class, "wechatLogin", false, "WECHAT_LOGIN");
    }

    /**
     * The session handed to each attached entity; it stays null when the one-argument constructor
     * is used.
     */
    private DaoSession daoSession;

    /**
     * Builds a DAO without a session, so entities it attaches get a null session.
     */
    public UserInfoDao(DaoConfig config) {
        super(config);
    }

    public UserInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        // Kept here because attachEntity needs it after the base class has stored its own copy.
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true an existing table and its rows are left untouched, so the call is
        // harmless when the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here fixes the positions used by both bindValues and readEntity; a new
        // column needs the same index in Properties, both bindValues methods and readEntity.
        // INTEGER PRIMARY KEY makes _id an alias of SQLite's rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: uid
                "\"OAUTH_TOKEN_SECRET\" TEXT ," + // 1: oauth_token_secret
                "\"OAUTH_TOKEN\" TEXT ," + // 2: oauth_token
                "\"TIME\" INTEGER NOT NULL ," + // 3: time
                "\"ABOUT_SCHOOL_ID\" INTEGER ," + // 4: aboutSchoolId
                "\"TYPE\" TEXT ," + // 5: type
                "\"LOGIN\" TEXT ," + // 6: login
                "\"PASSWORD\" TEXT ," + // 7: password
                "\"LOGIN_SALT\" TEXT ," + // 8: login_salt
                "\"UNAME\" TEXT ," + // 9: uname
                "\"EMAIL\" TEXT ," + // 10: email
                "\"PHONE\" TEXT ," + // 11: phone
                "\"SEX\" INTEGER ," + // 12: sex
                "\"LOCATION\" TEXT ," + // 13: location
                "\"IS_ACTIVE\" TEXT ," + // 14: is_active
                "\"IS_INIT\" TEXT ," + // 15: is_init
                "\"CTIME\" TEXT ," + // 16: ctime
                "\"IDENTITY\" TEXT ," + // 17: identity
                "\"API_KEY\" TEXT ," + // 18: api_key
                "\"DOMAIN\" TEXT ," + // 19: domain
                "\"PROVINCE\" TEXT ," + // 20: province
                "\"CITY\" TEXT ," + // 21: city
                "\"AREA\" TEXT ," + // 22: area
                "\"REG_IP\" TEXT ," + // 23: reg_ip
                "\"LANG\" TEXT ," + // 24: lang
                "\"TIMEZONE\" TEXT ," + // 25: timezone
                "\"IS_DEL\" TEXT ," + // 26: is_del
                "\"FIRST_LETTER\" TEXT ," + // 27: first_letter
                "\"INTRO\" TEXT ," + // 28: intro
                "\"PROFESSION\" TEXT ," + // 29: profession
                "\"LAST_LOGIN_TIME\" TEXT ," + // 30: last_login_time
                "\"SEARCH_KEY\" TEXT ," + // 31: search_key
                "\"INVITE_CODE\" TEXT ," + // 32: invite_code
                "\"U_OWNER\" TEXT ," + // 33: u_owner
                "\"USER_MAC\" TEXT ," + // 34: user_mac
                "\"OPENID\" TEXT ," + // 35: openid
                "\"HEADPIC\" TEXT ," + // 36: headpic
                "\"U_LASTIP\" TEXT ," + // 37: u_lastip
                "\"U_ALLOW\" TEXT ," + // 38: u_allow
                "\"U_QQ\" TEXT ," + // 39: u_qq
                "\"U_OTHERS\" TEXT ," + // 40: u_others
                "\"U_ALLOWMAC\" TEXT ," + // 41: u_allowmac
                "\"U_LIMITTIMES\" TEXT ," + // 42: u_limittimes
                "\"U_PLATFORM\" TEXT ," + // 43: u_platform
                "\"U_ALLOWAD\" TEXT ," + // 44: u_allowad
                "\"U_VALIDITY\" TEXT ," + // 45: u_validity
                "\"USERFACE\" TEXT ," + // 46: userface
                "\"AGE\" INTEGER ," + // 47: age
                "\"WECHAT_LOGIN\" INTEGER NOT NULL);"); // 48: wechatLogin
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the statement fails when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Binds for greenDAO's own statement wrapper; the SQLiteStatement overload below binds the
     * same values in the same order and must be kept identical.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfo entity) {
        // Null fields are skipped below, so clearing first makes each of them NULL instead of
        // keeping the previous entity's value.
        stmt.clearBindings();
 
        Long uid = entity.getUid();
        // A null uid leaves position 1 NULL, so on insert SQLite picks the next rowid.
        if (uid != null) {
            stmt.bindLong(1, uid);
        }
 
        // Property 1 at position 2; every field here follows the index-plus-one rule.
        String oauth_token_secret = entity.getOauth_token_secret();
        if (oauth_token_secret != null) {
            stmt.bindString(2, oauth_token_secret);
        }
 
        String oauth_token = entity.getOauth_token();
        if (oauth_token != null) {
            stmt.bindString(3, oauth_token);
        }
        // Primitive and NOT NULL, so bound with no check; a time of 0 is stored as 0, not NULL.
        stmt.bindLong(4, entity.getTime());
 
        Long aboutSchoolId = entity.getAboutSchoolId();
        if (aboutSchoolId != null) {
            // A Long column bound with bindLong; null leaves the column NULL.
            stmt.bindLong(5, aboutSchoolId);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(6, type);
        }
 
        String login = entity.getLogin();
        if (login != null) {
            stmt.bindString(7, login);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(8, password);
        }
 
        // Property 8 at position 9, stored as the entity holds it.
        String login_salt = entity.getLogin_salt();
        if (login_salt != null) {
            stmt.bindString(9, login_salt);
        }
 
        String uname = entity.getUname();
        if (uname != null) {
            stmt.bindString(10, uname);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(11, email);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(12, phone);
        }
 
        Integer sex = entity.getSex();
        if (sex != null) {
            // The Integer is widened to long for binding; SQLite keeps it as INTEGER.
            stmt.bindLong(13, sex);
        }
 
        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(14, location);
        }
 
        String is_active = entity.getIs_active();
        if (is_active != null) {
            // Flags such as is_active, is_init and is_del are TEXT columns, so they are bound as
            // strings, not numbers.
            stmt.bindString(15, is_active);
        }
 
        String is_init = entity.getIs_init();
        if (is_init != null) {
            stmt.bindString(16, is_init);
        }
 
        String ctime = entity.getCtime();
        if (ctime != null) {
            stmt.bindString(17, ctime);
        }
 
        String identity = entity.getIdentity();
        if (identity != null) {
            stmt.bindString(18, identity);
        }
 
        String api_key = entity.getApi_key();
        if (api_key != null) {
            stmt.bindString(19, api_key);
        }
 
        String domain = entity.getDomain();
        if (domain != null) {
            stmt.bindString(20, domain);
        }
 
        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(21, province);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(22, city);
        }
 
        String area = entity.getArea();
        if (area != null) {
            stmt.bindString(23, area);
        }
 
        String reg_ip = entity.getReg_ip();
        if (reg_ip != null) {
            stmt.bindString(24, reg_ip);
        }
 
        String lang = entity.getLang();
        if (lang != null) {
            stmt.bindString(25, lang);
        }
 
        String timezone = entity.getTimezone();
        if (timezone != null) {
            stmt.bindString(26, timezone);
        }
 
        String is_del = entity.getIs_del();
        if (is_del != null) {
            stmt.bindString(27, is_del);
        }
 
        String first_letter = entity.getFirst_letter();
        if (first_letter != null) {
            stmt.bindString(28, first_letter);
        }
 
        String intro = entity.getIntro();
        if (intro != null) {
            stmt.bindString(29, intro);
        }
 
        String profession = entity.getProfession();
        if (profession != null) {
            stmt.bindString(30, profession);
        }
 
        String last_login_time = entity.getLast_login_time();
        if (last_login_time != null) {
            stmt.bindString(31, last_login_time);
        }
 
        String search_key = entity.getSearch_key();
        if (search_key != null) {
            stmt.bindString(32, search_key);
        }
 
        String invite_code = entity.getInvite_code();
        if (invite_code != null) {
            // invite_code is property 32, so its bind position is 33.
            stmt.bindString(33, invite_code);
        }
 
        String u_owner = entity.getU_owner();
        if (u_owner != null) {
            stmt.bindString(34, u_owner);
        }
 
        String user_mac = entity.getUser_mac();
        if (user_mac != null) {
            stmt.bindString(35, user_mac);
        }
 
        String openid = entity.getOpenid();
        if (openid != null) {
            stmt.bindString(36, openid);
        }
 
        String headpic = entity.getHeadpic();
        if (headpic != null) {
            stmt.bindString(37, headpic);
        }
 
        String u_lastip = entity.getU_lastip();
        if (u_lastip != null) {
            stmt.bindString(38, u_lastip);
        }
 
        String u_allow = entity.getU_allow();
        if (u_allow != null) {
            stmt.bindString(39, u_allow);
        }
 
        String u_qq = entity.getU_qq();
        if (u_qq != null) {
            stmt.bindString(40, u_qq);
        }
 
        String u_others = entity.getU_others();
        if (u_others != null) {
            stmt.bindString(41, u_others);
        }
 
        String u_allowmac = entity.getU_allowmac();
        if (u_allowmac != null) {
            stmt.bindString(42, u_allowmac);
        }
 
        String u_limittimes = entity.getU_limittimes();
        if (u_limittimes != null) {
            stmt.bindString(43, u_limittimes);
        }
 
        String u_platform = entity.getU_platform();
        if (u_platform != null) {
            stmt.bindString(44, u_platform);
        }
 
        String u_allowad = entity.getU_allowad();
        if (u_allowad != null) {
            stmt.bindString(45, u_allowad);
        }
 
        String u_validity = entity.getU_validity();
        if (u_validity != null) {
            stmt.bindString(46, u_validity);
        }
 
        String userface = entity.getUserface();
        if (userface != null) {
            // Property 46 at position 47; the two Integer columns after it end at AGE and
            // WECHAT_LOGIN.
            stmt.bindString(47, userface);
        }
 
        Integer age = entity.getAge();
        if (age != null) {
            // AGE is the second Integer column; null leaves it NULL.
            stmt.bindLong(48, age);
        }
        // true is stored as 1 and false as 0; readEntity turns any non-zero value back into true.
        stmt.bindLong(49, entity.getWechatLogin() ? 1L: 0L);
    }

    /**
     * The same bindings for a raw Android SQLiteStatement, the form greenDAO uses when its
     * statement wraps the framework database directly.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfo entity) {
        // Cleared for the same reason as in the other overload: skipped nulls must end up NULL.
        stmt.clearBindings();
 
        Long uid = entity.getUid();
        if (uid != null) {
            // As above, a null uid lets SQLite choose the key.
            stmt.bindLong(1, uid);
        }
 
        String oauth_token_secret = entity.getOauth_token_secret();
        if (oauth_token_secret != null) {
            stmt.bindString(2, oauth_token_secret);
        }
 
        String oauth_token = entity.getOauth_token();
        if (oauth_token != null) {
            stmt.bindString(3, oauth_token);
        }
        // TIME is bound at position 4 whatever its value.
        stmt.bindLong(4, entity.getTime());
 
        Long aboutSchoolId = entity.getAboutSchoolId();
        if (aboutSchoolId != null) {
            stmt.bindLong(5, aboutSchoolId);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(6, type);
        }
 
        String login = entity.getLogin();
        if (login != null) {
            stmt.bindString(7, login);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(8, password);
        }
 
        String login_salt = entity.getLogin_salt();
        if (login_salt != null) {
            stmt.bindString(9, login_salt);
        }
 
        String uname = entity.getUname();
        if (uname != null) {
            stmt.bindString(10, uname);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(11, email);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(12, phone);
        }
 
        Integer sex = entity.getSex();
        if (sex != null) {
            // SEX at position 13, bound as a long.
            stmt.bindLong(13, sex);
        }
 
        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(14, location);
        }
 
        String is_active = entity.getIs_active();
        if (is_active != null) {
            stmt.bindString(15, is_active);
        }
 
        String is_init = entity.getIs_init();
        if (is_init != null) {
            stmt.bindString(16, is_init);
        }
 
        String ctime = entity.getCtime();
        if (ctime != null) {
            stmt.bindString(17, ctime);
        }
 
        String identity = entity.getIdentity();
        if (identity != null) {
            stmt.bindString(18, identity);
        }
 
        String api_key = entity.getApi_key();
        if (api_key != null) {
            stmt.bindString(19, api_key);
        }
 
        String domain = entity.getDomain();
        if (domain != null) {
            stmt.bindString(20, domain);
        }
 
        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(21, province);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(22, city);
        }
 
        String area = entity.getArea();
        if (area != null) {
            stmt.bindString(23, area);
        }
 
        String reg_ip = entity.getReg_ip();
        if (reg_ip != null) {
            stmt.bindString(24, reg_ip);
        }
 
        String lang = entity.getLang();
        if (lang != null) {
            stmt.bindString(25, lang);
        }
 
        String timezone = entity.getTimezone();
        if (timezone != null) {
            stmt.bindString(26, timezone);
        }
 
        String is_del = entity.getIs_del();
        if (is_del != null) {
            stmt.bindString(27, is_del);
        }
 
        String first_letter = entity.getFirst_letter();
        if (first_letter != null) {
            stmt.bindString(28, first_letter);
        }
 
        String intro = entity.getIntro();
        if (intro != null) {
            stmt.bindString(29, intro);
        }
 
        String profession = entity.getProfession();
        if (profession != null) {
            stmt.bindString(30, profession);
        }
 
        String last_login_time = entity.getLast_login_time();
        if (last_login_time != null) {
            stmt.bindString(31, last_login_time);
        }
 
        String search_key = entity.getSearch_key();
        if (search_key != null) {
            stmt.bindString(32, search_key);
        }
 
        String invite_code = entity.getInvite_code();
        if (invite_code != null) {
            stmt.bindString(33, invite_code);
        }
 
        String u_owner = entity.getU_owner();
        if (u_owner != null) {
            stmt.bindString(34, u_owner);
        }
 
        String user_mac = entity.getUser_mac();
        if (user_mac != null) {
            stmt.bindString(35, user_mac);
        }
 
        String openid = entity.getOpenid();
        if (openid != null) {
            stmt.bindString(36, openid);
        }
 
        String headpic = entity.getHeadpic();
        if (headpic != null) {
            stmt.bindString(37, headpic);
        }
 
        String u_lastip = entity.getU_lastip();
        if (u_lastip != null) {
            stmt.bindString(38, u_lastip);
        }
 
        String u_allow = entity.getU_allow();
        if (u_allow != null) {
            stmt.bindString(39, u_allow);
        }
 
        String u_qq = entity.getU_qq();
        if (u_qq != null) {
            stmt.bindString(40, u_qq);
        }
 
        String u_others = entity.getU_others();
        if (u_others != null) {
            stmt.bindString(41, u_others);
        }
 
        String u_allowmac = entity.getU_allowmac();
        if (u_allowmac != null) {
            stmt.bindString(42, u_allowmac);
        }
 
        String u_limittimes = entity.getU_limittimes();
        if (u_limittimes != null) {
            stmt.bindString(43, u_limittimes);
        }
 
        String u_platform = entity.getU_platform();
        if (u_platform != null) {
            stmt.bindString(44, u_platform);
        }
 
        String u_allowad = entity.getU_allowad();
        if (u_allowad != null) {
            stmt.bindString(45, u_allowad);
        }
 
        String u_validity = entity.getU_validity();
        if (u_validity != null) {
            stmt.bindString(46, u_validity);
        }
 
        String userface = entity.getUserface();
        if (userface != null) {
            stmt.bindString(47, userface);
        }
 
        Integer age = entity.getAge();
        if (age != null) {
            // AGE at position 48, just before the boolean.
            stmt.bindLong(48, age);
        }
        // Position 49 is the last placeholder, matching the 49 columns of the table.
        stmt.bindLong(49, entity.getWechatLogin() ? 1L: 0L);
    }

    /**
     * Runs when greenDAO hands an entity to this DAO; after the base step the entity gets this
     * DAO's session.
     */
    @Override
    protected final void attachEntity(UserInfo entity) {
        super.attachEntity(entity);
        // Null when the DAO was built without a session.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at offset+0; a NULL _id gives a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * A fresh entity filled by the three-argument readEntity, so both reads share one mapping.
     */
    @Override
    public UserInfo readEntity(Cursor cursor, int offset) {
        UserInfo entity = new UserInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /**
     * offset is where the USER_INFO columns start in the cursor, non-zero when other columns come
     * first; each property is read at offset plus its index, e.g. UNAME at offset+9.
     */
    @Override
    public void readEntity(Cursor cursor, UserInfo entity, int offset) {
        // isNull is checked first because getLong returns 0 for NULL, which would turn a missing
        // uid into 0.
        entity.setUid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOauth_token_secret(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOauth_token(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // NOT NULL column, so it is read with no null check.
        entity.setTime(cursor.getLong(offset + 3));
        // ABOUT_SCHOOL_ID is a nullable Long, so NULL stays null here.
        entity.setAboutSchoolId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLogin(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPassword(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLogin_salt(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUname(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setEmail(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPhone(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // getInt for the Integer columns SEX (offset+12) and AGE (offset+47).
        entity.setSex(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setLocation(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setIs_active(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setIs_init(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCtime(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setIdentity(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setApi_key(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setDomain(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setProvince(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setCity(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setArea(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setReg_ip(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setLang(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setTimezone(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setIs_del(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setFirst_letter(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setIntro(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setProfession(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setLast_login_time(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setSearch_key(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setInvite_code(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setU_owner(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setUser_mac(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setOpenid(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setHeadpic(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setU_lastip(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setU_allow(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setU_qq(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setU_others(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setU_allowmac(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setU_limittimes(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setU_platform(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setU_allowad(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setU_validity(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setUserface(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        // AGE at offset+47; NULL keeps the entity's age null.
        entity.setAge(cursor.isNull(offset + 47) ? null : cursor.getInt(offset + 47));
        // Any non-zero value reads as true: a stored 1 gives true, 0 gives false.
        entity.setWechatLogin(cursor.getShort(offset + 48) != 0);
     }

    @Override
    protected final Long updateKeyAfterInsert(UserInfo entity, long rowId) {
        // The row id SQLite assigned becomes the uid, so an entity inserted without one now
        // carries its key; if the highest _id was 4, the new row gets 5.
        entity.setUid(rowId);
        // Returned so the caller gets the same key the entity now holds.
        return rowId;
    }

    @Override
    public Long getKey(UserInfo entity) {
        // A null entity gives a null key rather than throwing.
        if(entity != null) {
            return entity.getUid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserInfo entity) {
        // Unlike getKey, a null entity throws here; a null uid reports that the entity has no key
        // yet.
        return entity.getUid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets greenDAO update entities in place by their uid key.
        return true;
    }

}
