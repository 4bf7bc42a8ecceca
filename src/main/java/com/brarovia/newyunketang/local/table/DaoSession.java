/*
 * Builds one database session that owns a DAO for each of thirteen entity tables, all sharing the
 * one Database handle given to the base class. The constructor takes a template config for each
 * DAO class from the supplied map and clones it, so this session gets its own identity scope of
 * the requested type. It then creates each DAO over its config and registers the DAO under its
 * entity class, so the base session's generic entity methods can find it. The config and DAO
 * fields are final and set once, and clear() empties the cached entities in all thirteen scopes
 * without touching the database.
 */
package com.brarovia.newyunketang.local.table;

import com.brarovia.newyunketang.model.dto.BaseLessonInfo;
import com.brarovia.newyunketang.model.dto.BaseLessonInfoDao;
import com.brarovia.video.Config;
import com.brarovia.video.ConfigDao;
import com.brarovia.video.dto.DownloadDto;
import com.brarovia.video.dto.DownloadDtoDao;
import com.brarovia.video.dto.LocalLessonDto;
import com.brarovia.video.dto.LocalLessonDtoDao;
import com.brarovia.video.dto.LocalVideoDto;
import com.brarovia.video.dto.LocalVideoDtoDao;
import com.brarovia.video.dto.OnlineVideoPlayStateDto;
import com.brarovia.video.dto.OnlineVideoPlayStateDtoDao;
import com.brarovia.video.dto.VideoKeyDto;
import com.brarovia.video.dto.VideoKeyDtoDao;
import com.brarovia.video.dto.ViewLessonDto;
import com.brarovia.video.dto.ViewLessonDtoDao;
import com.brarovia.video.dto.WaterDto;
import com.brarovia.video.dto.WaterDtoDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Master of DAO: Knows all DAOs.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * These are per-session copies of the DAO configs, and each one holds the identity scope where
     * its DAO caches loaded entities. That is why clear() works on these configs and not on the
     * DAOs.
     */
    public final DaoConfig userInfoDaoConfig;
    public final DaoConfig aboutSchoolInfoDaoConfig;
    public final DaoConfig vIPDetailInfoDaoConfig;
    public final DaoConfig searchHistoryInfoDaoConfig;
    public final DaoConfig baseLessonInfoDaoConfig;
    public final DaoConfig localLessonDtoDaoConfig;
    public final DaoConfig localVideoDtoDaoConfig;
    public final DaoConfig viewLessonDtoDaoConfig;
    public final DaoConfig onlineVideoPlayStateDtoDaoConfig;
    public final DaoConfig waterDtoDaoConfig;
    public final DaoConfig downloadDtoDaoConfig;
    public final DaoConfig videoKeyDtoDaoConfig;
    public final DaoConfig configDaoConfig;

    /**
     * There is one DAO per table, each bound to the matching config above and to this session. The
     * getters at the end return these same instances.
     */
    public final UserInfoDao userInfoDao;
    public final AboutSchoolInfoDao aboutSchoolInfoDao;
    public final VIPDetailInfoDao vIPDetailInfoDao;
    public final SearchHistoryInfoDao searchHistoryInfoDao;
    public final BaseLessonInfoDao baseLessonInfoDao;
    public final LocalLessonDtoDao localLessonDtoDao;
    public final LocalVideoDtoDao localVideoDtoDao;
    public final ViewLessonDtoDao viewLessonDtoDao;
    public final OnlineVideoPlayStateDtoDao onlineVideoPlayStateDtoDao;
    public final WaterDtoDao waterDtoDao;
    public final DownloadDtoDao downloadDtoDao;
    public final VideoKeyDtoDao videoKeyDtoDao;
    public final ConfigDao configDao;

    /**
     * Every DAO class used below must have an entry in daoConfigMap. If one is missing, get
     * returns null and the clone call throws NullPointerException before any DAO is created.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);


        // Cloning leaves the shared template in the map untouched, so two sessions built from the
        // same map do not share cached entities. initIdentityScope then installs a scope of the
        // given type, or no scope when type is IdentityScopeType.None.
        userInfoDaoConfig = daoConfigMap.get(UserInfoDao.class).clone();
        userInfoDaoConfig.initIdentityScope(type);

        aboutSchoolInfoDaoConfig = daoConfigMap.get(AboutSchoolInfoDao.class).clone();
        aboutSchoolInfoDaoConfig.initIdentityScope(type);

        vIPDetailInfoDaoConfig = daoConfigMap.get(VIPDetailInfoDao.class).clone();
        vIPDetailInfoDaoConfig.initIdentityScope(type);

        searchHistoryInfoDaoConfig = daoConfigMap.get(SearchHistoryInfoDao.class).clone();
        searchHistoryInfoDaoConfig.initIdentityScope(type);

        baseLessonInfoDaoConfig = daoConfigMap.get(BaseLessonInfoDao.class).clone();
        baseLessonInfoDaoConfig.initIdentityScope(type);

        localLessonDtoDaoConfig = daoConfigMap.get(LocalLessonDtoDao.class).clone();
        localLessonDtoDaoConfig.initIdentityScope(type);

        localVideoDtoDaoConfig = daoConfigMap.get(LocalVideoDtoDao.class).clone();
        localVideoDtoDaoConfig.initIdentityScope(type);

        viewLessonDtoDaoConfig = daoConfigMap.get(ViewLessonDtoDao.class).clone();
        viewLessonDtoDaoConfig.initIdentityScope(type);

        onlineVideoPlayStateDtoDaoConfig = daoConfigMap.get(OnlineVideoPlayStateDtoDao.class).clone();
        onlineVideoPlayStateDtoDaoConfig.initIdentityScope(type);

        waterDtoDaoConfig = daoConfigMap.get(WaterDtoDao.class).clone();
        waterDtoDaoConfig.initIdentityScope(type);

        downloadDtoDaoConfig = daoConfigMap.get(DownloadDtoDao.class).clone();
        downloadDtoDaoConfig.initIdentityScope(type);

        videoKeyDtoDaoConfig = daoConfigMap.get(VideoKeyDtoDao.class).clone();
        videoKeyDtoDaoConfig.initIdentityScope(type);

        configDaoConfig = daoConfigMap.get(ConfigDao.class).clone();
        configDaoConfig.initIdentityScope(type);

        // The DAOs are built only after all configs exist, because each DAO constructor takes its
        // finished config. Passing this ties each DAO to this session.
        userInfoDao = new UserInfoDao(userInfoDaoConfig, this);
        aboutSchoolInfoDao = new AboutSchoolInfoDao(aboutSchoolInfoDaoConfig, this);
        vIPDetailInfoDao = new VIPDetailInfoDao(vIPDetailInfoDaoConfig, this);
        searchHistoryInfoDao = new SearchHistoryInfoDao(searchHistoryInfoDaoConfig, this);
        baseLessonInfoDao = new BaseLessonInfoDao(baseLessonInfoDaoConfig, this);
        localLessonDtoDao = new LocalLessonDtoDao(localLessonDtoDaoConfig, this);
        localVideoDtoDao = new LocalVideoDtoDao(localVideoDtoDaoConfig, this);
        viewLessonDtoDao = new ViewLessonDtoDao(viewLessonDtoDaoConfig, this);
        onlineVideoPlayStateDtoDao = new OnlineVideoPlayStateDtoDao(onlineVideoPlayStateDtoDaoConfig, this);
        waterDtoDao = new WaterDtoDao(waterDtoDaoConfig, this);
        downloadDtoDao = new DownloadDtoDao(downloadDtoDaoConfig, this);
        videoKeyDtoDao = new VideoKeyDtoDao(videoKeyDtoDaoConfig, this);
        configDao = new ConfigDao(configDaoConfig, this);

        // Registration maps each entity class to its DAO, so base-class calls such as
        // insert(entity) or load(Class, key) pick the DAO from the object's class. An entity class
        // not registered here has no DAO in this session.
        registerDao(UserInfo.class, userInfoDao);
        registerDao(AboutSchoolInfo.class, aboutSchoolInfoDao);
        registerDao(VIPDetailInfo.class, vIPDetailInfoDao);
        registerDao(SearchHistoryInfo.class, searchHistoryInfoDao);
        registerDao(BaseLessonInfo.class, baseLessonInfoDao);
        registerDao(LocalLessonDto.class, localLessonDtoDao);
        registerDao(LocalVideoDto.class, localVideoDtoDao);
        registerDao(ViewLessonDto.class, viewLessonDtoDao);
        registerDao(OnlineVideoPlayStateDto.class, onlineVideoPlayStateDtoDao);
        registerDao(WaterDto.class, waterDtoDao);
        registerDao(DownloadDto.class, downloadDtoDao);
        registerDao(VideoKeyDto.class, videoKeyDtoDao);
        registerDao(Config.class, configDao);
    }
    
    /**
     * This only drops cached entity objects, so later loads read fresh rows from the database
     * while the rows themselves stay as they are. Objects already handed out remain usable but are
     * no longer tracked by a scope.
     */
    public void clear() {
        userInfoDaoConfig.clearIdentityScope();
        aboutSchoolInfoDaoConfig.clearIdentityScope();
        vIPDetailInfoDaoConfig.clearIdentityScope();
        searchHistoryInfoDaoConfig.clearIdentityScope();
        baseLessonInfoDaoConfig.clearIdentityScope();
        localLessonDtoDaoConfig.clearIdentityScope();
        localVideoDtoDaoConfig.clearIdentityScope();
        viewLessonDtoDaoConfig.clearIdentityScope();
        onlineVideoPlayStateDtoDaoConfig.clearIdentityScope();
        waterDtoDaoConfig.clearIdentityScope();
        downloadDtoDaoConfig.clearIdentityScope();
        videoKeyDtoDaoConfig.clearIdentityScope();
        configDaoConfig.clearIdentityScope();
    }

    /**
     * Plain accessor that returns the same instance on every call for the life of this session.
     */
    public UserInfoDao getUserInfoDao() {
        return userInfoDao;
    }

    public AboutSchoolInfoDao getAboutSchoolInfoDao() {
        return aboutSchoolInfoDao;
    }

    public VIPDetailInfoDao getVIPDetailInfoDao() {
        return vIPDetailInfoDao;
    }

    public SearchHistoryInfoDao getSearchHistoryInfoDao() {
        return searchHistoryInfoDao;
    }

    public BaseLessonInfoDao getBaseLessonInfoDao() {
        return baseLessonInfoDao;
    }

    public LocalLessonDtoDao getLocalLessonDtoDao() {
        return localLessonDtoDao;
    }

    public LocalVideoDtoDao getLocalVideoDtoDao() {
        return localVideoDtoDao;
    }

    public ViewLessonDtoDao getViewLessonDtoDao() {
        return viewLessonDtoDao;
    }

    public OnlineVideoPlayStateDtoDao getOnlineVideoPlayStateDtoDao() {
        return onlineVideoPlayStateDtoDao;
    }

    public WaterDtoDao getWaterDtoDao() {
        return waterDtoDao;
    }

    public DownloadDtoDao getDownloadDtoDao() {
        return downloadDtoDao;
    }

    public VideoKeyDtoDao getVideoKeyDtoDao() {
        return videoKeyDtoDao;
    }

    public ConfigDao getConfigDao() {
        return configDao;
    }

}
