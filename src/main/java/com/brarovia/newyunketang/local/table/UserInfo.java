package com.brarovia.newyunketang.local.table;

import android.os.Parcel;
import android.os.Parcelable;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.ToOne;

@Entity
public class UserInfo implements Parcelable{
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.uid);
        dest.writeString(this.oauth_token_secret);
        dest.writeString(this.oauth_token);
        dest.writeLong(this.time);
        dest.writeValue(this.aboutSchoolId);
        dest.writeParcelable(this.aboutSchoolInfo, flags);
        dest.writeParcelable(this.vipDetailInfo, flags);
        dest.writeString(this.type);
        dest.writeString(this.login);
        dest.writeString(this.password);
        dest.writeString(this.login_salt);
        dest.writeString(this.uname);
        dest.writeString(this.email);
        dest.writeString(this.phone);
        dest.writeValue(this.sex);
        dest.writeString(this.location);
        dest.writeString(this.is_active);
        dest.writeString(this.is_init);
        dest.writeString(this.ctime);
        dest.writeString(this.identity);
        dest.writeString(this.api_key);
        dest.writeString(this.domain);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.area);
        dest.writeString(this.reg_ip);
        dest.writeString(this.lang);
        dest.writeString(this.timezone);
        dest.writeString(this.is_del);
        dest.writeString(this.first_letter);
        dest.writeString(this.intro);
        dest.writeString(this.profession);
        dest.writeString(this.last_login_time);
        dest.writeString(this.search_key);
        dest.writeString(this.invite_code);
        dest.writeString(this.u_owner);
        dest.writeString(this.user_mac);
        dest.writeString(this.openid);
        dest.writeString(this.headpic);
        dest.writeString(this.u_lastip);
        dest.writeString(this.u_allow);
        dest.writeString(this.u_qq);
        dest.writeString(this.u_others);
        dest.writeString(this.u_allowmac);
        dest.writeString(this.u_limittimes);
        dest.writeString(this.u_platform);
        dest.writeString(this.u_allowad);
        dest.writeString(this.u_validity);
        dest.writeString(this.userface);
        dest.writeValue(this.age);
        dest.writeByte(this.wechatLogin ? (byte) 1 : (byte) 0);
    }

    public UserInfo() {
    }

    public UserInfo(Parcel in) {
        this.uid = (Long) in.readValue(Long.class.getClassLoader());
        this.oauth_token_secret = in.readString();
        this.oauth_token = in.readString();
        this.time = in.readLong();
        this.aboutSchoolId = (Long) in.readValue(Long.class.getClassLoader());
        this.aboutSchoolInfo = in.readParcelable(AboutSchoolInfo.class.getClassLoader());
        if (this.aboutSchoolInfo != null) {
            this.aboutSchoolInfo__resolvedKey = this.aboutSchoolId;
        }
        this.vipDetailInfo = in.readParcelable(VIPDetailInfo.class.getClassLoader());
        if (this.vipDetailInfo != null) {
            this.vipDetailInfo__resolvedKey = this.uid;
        }
        this.type = in.readString();
        this.login = in.readString();
        this.password = in.readString();
        this.login_salt = in.readString();
        this.uname = in.readString();
        this.email = in.readString();
        this.phone = in.readString();
        this.sex = (Integer) in.readValue(Integer.class.getClassLoader());
        this.location = in.readString();
        this.is_active = in.readString();
        this.is_init = in.readString();
        this.ctime = in.readString();
        this.identity = in.readString();
        this.api_key = in.readString();
        this.domain = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.area = in.readString();
        this.reg_ip = in.readString();
        this.lang = in.readString();
        this.timezone = in.readString();
        this.is_del = in.readString();
        this.first_letter = in.readString();
        this.intro = in.readString();
        this.profession = in.readString();
        this.last_login_time = in.readString();
        this.search_key = in.readString();
        this.invite_code = in.readString();
        this.u_owner = in.readString();
        this.user_mac = in.readString();
        this.openid = in.readString();
        this.headpic = in.readString();
        this.u_lastip = in.readString();
        this.u_allow = in.readString();
        this.u_qq = in.readString();
        this.u_others = in.readString();
        this.u_allowmac = in.readString();
        this.u_limittimes = in.readString();
        this.u_platform = in.readString();
        this.u_allowad = in.readString();
        this.u_validity = in.readString();
        this.userface = in.readString();
        this.age = (Integer) in.readValue(Integer.class.getClassLoader());
        this.wechatLogin = in.readByte() != 0;
    }

    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel source) {
            return new UserInfo(source);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    @Id
    public Long uid;

    public String oauth_token_secret;
    public String oauth_token;
    public long time;

    public Long aboutSchoolId;

    @ToOne(joinProperty = "aboutSchoolId")
    public AboutSchoolInfo aboutSchoolInfo;

    @ToOne(joinProperty = "uid")
    public VIPDetailInfo vipDetailInfo;

    public String type;
    public String login;
    public String password;
    public String login_salt;
    public String uname;
    public String email;
    public String phone;
    public Integer sex;
    public String location;
    public String is_active;
    public String is_init;
    public String ctime;
    public String identity;
    public String api_key;
    public String domain;
    public String province;
    public String city;
    public String area;
    public String reg_ip;
    public String lang;
    public String timezone;
    public String is_del;
    public String first_letter;
    public String intro;
    public String profession;
    public String last_login_time;
    public String search_key;
    public String invite_code;
    public String u_owner;
    public String user_mac;
    public String openid;
    public String headpic;
    public String u_lastip;
    public String u_allow;
    public String u_qq;
    public String u_others;
    public String u_allowmac;
    public String u_limittimes;
    public String u_platform;
    public String u_allowad;
    public String u_validity;
    public String userface;
    public Integer age;
    public boolean wechatLogin;

    @Generated(hash = 674228468)
    public UserInfo(Long uid, String oauth_token_secret, String oauth_token,
                    long time, Long aboutSchoolId, String type, String login, String password,
                    String login_salt, String uname, String email, String phone, Integer sex,
                    String location, String is_active, String is_init, String ctime,
                    String identity, String api_key, String domain, String province,
                    String city, String area, String reg_ip, String lang, String timezone,
                    String is_del, String first_letter, String intro, String profession,
                    String last_login_time, String search_key, String invite_code,
                    String u_owner, String user_mac, String openid, String headpic,
                    String u_lastip, String u_allow, String u_qq, String u_others,
                    String u_allowmac, String u_limittimes, String u_platform,
                    String u_allowad, String u_validity, String userface, Integer age,
                    boolean wechatLogin) {
        this.uid = uid;
        this.oauth_token_secret = oauth_token_secret;
        this.oauth_token = oauth_token;
        this.time = time;
        this.aboutSchoolId = aboutSchoolId;
        this.type = type;
        this.login = login;
        this.password = password;
        this.login_salt = login_salt;
        this.uname = uname;
        this.email = email;
        this.phone = phone;
        this.sex = sex;
        this.location = location;
        this.is_active = is_active;
        this.is_init = is_init;
        this.ctime = ctime;
        this.identity = identity;
        this.api_key = api_key;
        this.domain = domain;
        this.province = province;
        this.city = city;
        this.area = area;
        this.reg_ip = reg_ip;
        this.lang = lang;
        this.timezone = timezone;
        this.is_del = is_del;
        this.first_letter = first_letter;
        this.intro = intro;
        this.profession = profession;
        this.last_login_time = last_login_time;
        this.search_key = search_key;
        this.invite_code = invite_code;
        this.u_owner = u_owner;
        this.user_mac = user_mac;
        this.openid = openid;
        this.headpic = headpic;
        this.u_lastip = u_lastip;
        this.u_allow = u_allow;
        this.u_qq = u_qq;
        this.u_others = u_others;
        this.u_allowmac = u_allowmac;
        this.u_limittimes = u_limittimes;
        this.u_platform = u_platform;
        this.u_allowad = u_allowad;
        this.u_validity = u_validity;
        this.userface = userface;
        this.age = age;
        this.wechatLogin = wechatLogin;
    }

    /** Session used to resolve the to-one relations. */
    public transient DaoSession daoSession;

    @Generated(hash = 1433178141)
    public transient UserInfoDao myDao;

    @Generated(hash = 2116274776)
    public transient Long aboutSchoolInfo__resolvedKey;

    @Generated(hash = 967622212)
    public transient Long vipDetailInfo__resolvedKey;

    public String getOauth_token_secret() {
        return this.oauth_token_secret;
    }

    public void setOauth_token_secret(String oauth_token_secret) {
        this.oauth_token_secret = oauth_token_secret;
    }

    public String getOauth_token() {
        return this.oauth_token;
    }

    public void setOauth_token(String oauth_token) {
        this.oauth_token = oauth_token;
    }

    public long getTime() {
        return this.time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLogin() {
        return this.login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getPassword() {
        return this.password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getLogin_salt() {
        return this.login_salt;
    }

    public void setLogin_salt(String login_salt) {
        this.login_salt = login_salt;
    }

    public String getUname() {
        return this.uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getEmail() {
        return this.email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Integer getSex() {
        return this.sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public String getLocation() {
        return this.location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getIs_active() {
        return this.is_active;
    }

    public void setIs_active(String is_active) {
        this.is_active = is_active;
    }

    public String getIs_init() {
        return this.is_init;
    }

    public void setIs_init(String is_init) {
        this.is_init = is_init;
    }

    public String getCtime() {
        return this.ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getIdentity() {
        return this.identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getApi_key() {
        return this.api_key;
    }

    public void setApi_key(String api_key) {
        this.api_key = api_key;
    }

    public String getDomain() {
        return this.domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getProvince() {
        return this.province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return this.city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return this.area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getReg_ip() {
        return this.reg_ip;
    }

    public void setReg_ip(String reg_ip) {
        this.reg_ip = reg_ip;
    }

    public String getLang() {
        return this.lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getTimezone() {
        return this.timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public String getIs_del() {
        return this.is_del;
    }

    public void setIs_del(String is_del) {
        this.is_del = is_del;
    }

    public String getFirst_letter() {
        return this.first_letter;
    }

    public void setFirst_letter(String first_letter) {
        this.first_letter = first_letter;
    }

    public String getIntro() {
        return this.intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getProfession() {
        return this.profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getLast_login_time() {
        return this.last_login_time;
    }

    public void setLast_login_time(String last_login_time) {
        this.last_login_time = last_login_time;
    }

    public String getSearch_key() {
        return this.search_key;
    }

    public void setSearch_key(String search_key) {
        this.search_key = search_key;
    }

    public String getInvite_code() {
        return this.invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public String getU_owner() {
        return this.u_owner;
    }

    public void setU_owner(String u_owner) {
        this.u_owner = u_owner;
    }

    public String getUser_mac() {
        return this.user_mac;
    }

    public void setUser_mac(String user_mac) {
        this.user_mac = user_mac;
    }

    public String getOpenid() {
        return this.openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getHeadpic() {
        return this.headpic;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public String getU_lastip() {
        return this.u_lastip;
    }

    public void setU_lastip(String u_lastip) {
        this.u_lastip = u_lastip;
    }

    public String getU_allow() {
        return this.u_allow;
    }

    public void setU_allow(String u_allow) {
        this.u_allow = u_allow;
    }

    public String getU_qq() {
        return this.u_qq;
    }

    public void setU_qq(String u_qq) {
        this.u_qq = u_qq;
    }

    public String getU_others() {
        return this.u_others;
    }

    public void setU_others(String u_others) {
        this.u_others = u_others;
    }

    public String getU_allowmac() {
        return this.u_allowmac;
    }

    public void setU_allowmac(String u_allowmac) {
        this.u_allowmac = u_allowmac;
    }

    public String getU_limittimes() {
        return this.u_limittimes;
    }

    public void setU_limittimes(String u_limittimes) {
        this.u_limittimes = u_limittimes;
    }

    public String getU_platform() {
        return this.u_platform;
    }

    public void setU_platform(String u_platform) {
        this.u_platform = u_platform;
    }

    public String getU_allowad() {
        return this.u_allowad;
    }

    public void setU_allowad(String u_allowad) {
        this.u_allowad = u_allowad;
    }

    public String getU_validity() {
        return this.u_validity;
    }

    public void setU_validity(String u_validity) {
        this.u_validity = u_validity;
    }

    public Integer getAge() {
        return this.age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public Long getUid() {
        return this.uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public Long getAboutSchoolId() {
        return this.aboutSchoolId;
    }

    public void setAboutSchoolId(Long aboutSchoolId) {
        this.aboutSchoolId = aboutSchoolId;
    }

    public String getUserface() {
        return this.userface;
    }

    public void setUserface(String userface) {
        this.userface = userface;
    }

    /** To-one relationship, resolved on first access. */
    @Generated(hash = 1570306760)
    public AboutSchoolInfo getAboutSchoolInfo() {
        Long __key = this.aboutSchoolId;
        if (aboutSchoolInfo__resolvedKey == null
                || !aboutSchoolInfo__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            AboutSchoolInfoDao targetDao = daoSession.getAboutSchoolInfoDao();
            AboutSchoolInfo aboutSchoolInfoNew = targetDao.load(__key);
            synchronized (this) {
                aboutSchoolInfo = aboutSchoolInfoNew;
                aboutSchoolInfo__resolvedKey = __key;
            }
        }
        return aboutSchoolInfo;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setAboutSchoolInfo(AboutSchoolInfo aboutSchoolInfo) {
        synchronized (this) {
            this.aboutSchoolInfo = aboutSchoolInfo;
            aboutSchoolId = aboutSchoolInfo == null
                    ? null
                    : aboutSchoolInfo.getAgencyId();
            aboutSchoolInfo__resolvedKey = aboutSchoolId;
        }
    }

    /** To-one relationship, resolved on first access. */
    @Generated(hash = 1166224379)
    public VIPDetailInfo getVipDetailInfo() {
        Long __key = this.uid;
        if (vipDetailInfo__resolvedKey == null
                || !vipDetailInfo__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            VIPDetailInfoDao targetDao = daoSession.getVIPDetailInfoDao();
            VIPDetailInfo vipDetailInfoNew = targetDao.load(__key);
            synchronized (this) {
                vipDetailInfo = vipDetailInfoNew;
                vipDetailInfo__resolvedKey = __key;
            }
        }
        return vipDetailInfo;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setVipDetailInfo(VIPDetailInfo vipDetailInfo) {
        synchronized (this) {
            this.vipDetailInfo = vipDetailInfo;
            uid = vipDetailInfo == null
                    ? null
                    : vipDetailInfo.getUserId();
            vipDetailInfo__resolvedKey = uid;
        }
    }

    public boolean getWechatLogin() {
        return this.wechatLogin;
    }

    public boolean isWechatLogin() {
        return this.wechatLogin;
    }

    public void setWechatLogin(boolean wechatLogin) {
        this.wechatLogin = wechatLogin;
    }

    @Override
    public String toString() {
        return "UserInfo{" +
                "uid=" + uid +
                ", oauth_token_secret='" + oauth_token_secret + '\'' +
                ", oauth_token='" + oauth_token + '\'' +
                ", time=" + time +
                ", aboutSchoolId=" + aboutSchoolId +
                ", aboutSchoolInfo=" + aboutSchoolInfo +
                ", vipDetailInfo=" + vipDetailInfo +
                ", type='" + type + '\'' +
                ", login='" + login + '\'' +
                ", password='" + password + '\'' +
                ", login_salt='" + login_salt + '\'' +
                ", uname='" + uname + '\'' +
                ", email='" + email + '\'' +
                ", phone='" + phone + '\'' +
                ", sex=" + sex +
                ", location='" + location + '\'' +
                ", is_active='" + is_active + '\'' +
                ", is_init='" + is_init + '\'' +
                ", ctime='" + ctime + '\'' +
                ", identity='" + identity + '\'' +
                ", api_key='" + api_key + '\'' +
                ", domain='" + domain + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", area='" + area + '\'' +
                ", reg_ip='" + reg_ip + '\'' +
                ", lang='" + lang + '\'' +
                ", timezone='" + timezone + '\'' +
                ", is_del='" + is_del + '\'' +
                ", first_letter='" + first_letter + '\'' +
                ", intro='" + intro + '\'' +
                ", profession='" + profession + '\'' +
                ", last_login_time='" + last_login_time + '\'' +
                ", search_key='" + search_key + '\'' +
                ", invite_code='" + invite_code + '\'' +
                ", u_owner='" + u_owner + '\'' +
                ", user_mac='" + user_mac + '\'' +
                ", openid='" + openid + '\'' +
                ", headpic='" + headpic + '\'' +
                ", u_lastip='" + u_lastip + '\'' +
                ", u_allow='" + u_allow + '\'' +
                ", u_qq='" + u_qq + '\'' +
                ", u_others='" + u_others + '\'' +
                ", u_allowmac='" + u_allowmac + '\'' +
                ", u_limittimes='" + u_limittimes + '\'' +
                ", u_platform='" + u_platform + '\'' +
                ", u_allowad='" + u_allowad + '\'' +
                ", u_validity='" + u_validity + '\'' +
                ", userface='" + userface + '\'' +
                ", age=" + age +
                ", wechatLogin=" + wechatLogin +
                ", daoSession=" + daoSession +
                ", myDao=" + myDao +
                ", aboutSchoolInfo__resolvedKey=" + aboutSchoolInfo__resolvedKey +
                ", vipDetailInfo__resolvedKey=" + vipDetailInfo__resolvedKey +
                '}';
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated(hash = 128553479)
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated(hash = 1942392019)
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated(hash = 713229351)
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated(hash = 698229957)
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getUserInfoDao() : null;
    }
}
