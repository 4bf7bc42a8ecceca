/*
 * Lesson entity with three roles: a greenDAO row in LOCAL_LESSON_DTO, a top-level expandable list
 * item whose children are LocalVideoDto entries, and a Parcelable. LocalLessonDtoDao builds it
 * through the 14-argument constructor and calls __setDaoSession when attaching it. That session
 * backs the lazy getLocalVideoInfos query and the delete, refresh and update shortcuts, each of
 * which throws DaoException while the entity is detached. Parceling carries the scalar fields and
 * the video list but not the session, so a rebuilt copy is detached.
 */
package com.brarovia.video.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brarovia.newyunketang.local.table.DaoSession;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.DaoException;

public class LocalLessonDto extends AbstractExpandableItem<LocalVideoDto> implements MultiItemEntity, Parcelable {
    /**
     * Both are transient and set only by __setDaoSession; they stay null on entities built by hand
     * or from a Parcel.
     */
    public transient DaoSession daoSession;
    public transient LocalLessonDtoDao myDao;

    /**
     * Primary key; null until the DAO inserts the row and writes the new rowId back through setId.
     */
    public Long id;

    public int lessonId;

    public String lessonName;

    public String lessonCover;

    public int random;
    public String authCode;
    public long deadLine;
    public int playLimit;
    public int localPlayCount;

    public int currentPlay;
    public String lastPlayVideoPath;

    public Integer auth;
    public String teacherName;
    public Integer onLearn;
    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    public String getAuthCode() {
        return this.authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public long getDeadLine() {
        return this.deadLine;
    }

    public void setDeadLine(long deadLine) {
        this.deadLine = deadLine;
    }

    public int getRandom() {
        return this.random;
    }

    public void setRandom(int random) {
        this.random = random;
    }

    public String getLessonCover() {
        return this.lessonCover;
    }

    public void setLessonCover(String lessonCover) {
        this.lessonCover = lessonCover;
    }

    public String getLessonName() {
        return this.lessonName;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Cached child list; null means not loaded, which is what makes getLocalVideoInfos run its
     * query.
     */
    public List<LocalVideoDto> localVideoInfos;

    public LocalLessonDto() {
    }

    /**
     * LocalLessonDtoDao.readEntity calls this with arguments in column order; the parameter named
     * deadline fills the deadLine field.
     */
    public LocalLessonDto(Long id, int lessonId, String lessonName, String lessonCover, int random, String authCode, long deadline, int playLimit, int localPlayCount, int currentPlay, String lastPlayVideoPath, Integer auth, String teacherName, Integer onLearn) {
        this.id = id;
        this.lessonId = lessonId;
        this.lessonName = lessonName;
        this.lessonCover = lessonCover;
        this.random = random;
        this.authCode = authCode;
        this.deadLine = deadline;
        this.playLimit = playLimit;
        this.localPlayCount = localPlayCount;
        this.currentPlay = currentPlay;
        this.lastPlayVideoPath = lastPlayVideoPath;
        this.auth = auth;
        this.teacherName = teacherName;
        this.onLearn = onLearn;
    }


    @Override
    public String toString() {
        return "LocalLessonDto{" +
                "id=" + id +
                ", lessonId=" + lessonId +
                ", lessonName='" + lessonName + '\'' +
                '}';
    }

    public int getLessonId() {
        return lessonId;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public int getPlayLimit() {
        return playLimit;
    }

    public void setPlayLimit(int playLimit) {
        this.playLimit = playLimit;
    }

    public int getLocalPlayCount() {
        return localPlayCount;
    }

    public void setLocalPlayCount(int localPlayCount) {
        this.localPlayCount = localPlayCount;
    }

    public Integer getAuth() {
        return auth;
    }

    public void setAuth(Integer auth) {
        this.auth = auth;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public Integer getOnLearn() {
        return onLearn;
    }

    public void setOnLearn(Integer onLearn) {
        this.onLearn = onLearn;
    }

    /**
     * 当前的播放进度记录
     */
    public int getCurrentPlay() {
        return currentPlay;
    }

    public void setCurrentPlay(int currentPlay) {
        this.currentPlay = currentPlay;
    }

    /**
     * 结束播放时当前正在使用的视频文件路径
     */
    public String getLastPlayVideoPath() {
        return lastPlayVideoPath;
    }

    public void setLastPlayVideoPath(String lastPlayVideoPath) {
        this.lastPlayVideoPath = lastPlayVideoPath;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<LocalVideoDto> getLocalVideoInfos() {
        // Double-checked lazy load: the query runs outside the lock and only the first result
        // stored is kept. If two threads query at once, both end up returning the same list.
        if (localVideoInfos == null) {
            final DaoSession daoSession = this.daoSession;
            // Also reached by a copy rebuilt from a Parcel whose list was written as null, because
            // no session is restored there.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Passes this entity's id to the video DAO's relation query, so the id must be set for
            // the result to match this lesson.
            List<LocalVideoDto> localVideoInfosNew = daoSession.getLocalVideoDtoDao()
                    ._queryLocalLessonDto_LocalVideoInfos(id);
            synchronized (this) {
                if (localVideoInfos == null) {
                    localVideoInfos = localVideoInfosNew;
                }
            }
        }
        return localVideoInfos;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetLocalVideoInfos() {
        localVideoInfos = null;
    }

    /**
     * Replaces the cached list in memory only; nothing is written to the database.
     */
    public void setLocalVideoInfos(List<LocalVideoDto> localVideoInfos) {
        this.localVideoInfos = localVideoInfos;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // delete, refresh and update all depend on myDao, which is non-null only after
        // __setDaoSession was given a non-null session.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null detaches the entity: myDao becomes null as well, so the three shortcuts
        // throw afterwards.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getLocalLessonDtoDao() : null;
    }

    /**
     * Reads in the order writeToParcel writes. id, auth and onLearn go through readValue so null
     * survives, while primitive fields use readInt or readLong. The list is rebuilt with
     * LocalVideoDto.CREATOR, and daoSession and myDao are left null.
     */
    public LocalLessonDto(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.lessonId = in.readInt();
        this.lessonName = in.readString();
        this.lessonCover = in.readString();
        this.random = in.readInt();
        this.authCode = in.readString();
        this.deadLine = in.readLong();
        this.playLimit = in.readInt();
        this.localPlayCount = in.readInt();
        this.currentPlay = in.readInt();
        this.lastPlayVideoPath = in.readString();
        this.auth = (Integer) in.readValue(Integer.class.getClassLoader());
        this.teacherName = in.readString();
        this.onLearn = (Integer) in.readValue(Integer.class.getClassLoader());
        this.localVideoInfos = in.createTypedArrayList(LocalVideoDto.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A field added here needs the matching read at the same position in the Parcel
        // constructor, or all later fields shift.
        dest.writeValue(this.id);
        dest.writeInt(this.lessonId);
        dest.writeString(this.lessonName);
        dest.writeString(this.lessonCover);
        dest.writeInt(this.random);
        dest.writeString(this.authCode);
        dest.writeLong(this.deadLine);
        dest.writeInt(this.playLimit);
        dest.writeInt(this.localPlayCount);
        dest.writeInt(this.currentPlay);
        dest.writeString(this.lastPlayVideoPath);
        dest.writeValue(this.auth);
        dest.writeString(this.teacherName);
        dest.writeValue(this.onLearn);
        // writeTypedList handles a null list, and the reader's createTypedArrayList then returns
        // null, so a copy of an unloaded entity is also unloaded.
        dest.writeTypedList(this.localVideoInfos);
    }

    /**
     * Android looks up this field by name to recreate lessons, including lessons nested inside
     * other parcels.
     */
    public static final Creator<LocalLessonDto> CREATOR = new Creator<LocalLessonDto>() {
        @Override
        public LocalLessonDto createFromParcel(Parcel source) {
            return new LocalLessonDto(source);
        }

        @Override
        public LocalLessonDto[] newArray(int size) {
            return new LocalLessonDto[size];
        }
    };
}
