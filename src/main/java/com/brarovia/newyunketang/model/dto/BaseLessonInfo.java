/*
 * Holds the common data of a lesson in one type that serves three uses: an entity stored through
 * BaseLessonInfoDao, a Parcelable passed between Android components, and a top-level item of an
 * expandable list whose children are DownloadDto records. The DAO builds instances with the
 * nine-argument constructor and then attaches a DaoSession. That session gives delete, refresh,
 * update and the lazy download list their access to the database. Parcel writing and reading must
 * keep the same field order, and subclasses such as ClassLessonInfo append their own fields after
 * this class's. The session fields are transient and never parcelled, so an unparcelled copy
 * starts detached.
 */
package com.brarovia.newyunketang.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.local.table.DaoSession;
import com.brarovia.video.dto.DownloadDto;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/** 所有课程类型的基础信息 */
public class BaseLessonInfo extends AbstractExpandableItem<DownloadDto>
    implements MultiItemEntity, Parcelable {

  /**
   * Both getLevel and getItemType return 0, so every instance is the same list item kind at the
   * same depth, and the subclass shown here does not override either.
   */
  @Override public int getLevel() {
    return 0;
  }

  @Override public int getItemType() {
    return 0;
  }

  /**
   * Children of this item; null means not yet loaded, which makes getDownloadInfos query the
   * database on its next call.
   */
  public List<DownloadDto> downloadInfos;

  public long id;      //course/video 的 id
  public String video_title; // 课程名称
  public String cover;       // 课程封面
  public Float v_price;      // 价格
  public Integer is_vip_free; //是否vip免费
  public String teacherName;
  public String is_best;
  /**
   * Primitive int, so it defaults to 0 and always has a value to write to the NOT NULL AUTH
   * column.
   */
  public int auth;      //	是否有权限  用于标识是否有选中权限

  public String teacherPic;  //教师头像
  /**
   * Not among the DAO's columns, so it survives parcelling but not a database round trip;
   * readEntity leaves it null.
   */
  public LessonType lessonType;


  /**
   * Used by BaseLessonInfoDao.readEntity, with parameters in the column order 0 to 8; it leaves
   * lessonType, downloadInfos and the session unset.
   */
  public BaseLessonInfo(long id, String video_title, String cover, Float v_price, Integer is_vip_free,
          String teacherName, String is_best, int auth, String teacherPic) {
      this.id = id;
      this.video_title = video_title;
      this.cover = cover;
      this.v_price = v_price;
      this.is_vip_free = is_vip_free;
      this.teacherName = teacherName;
      this.is_best = is_best;
      this.auth = auth;
      this.teacherPic = teacherPic;
  }

  /**
   * Needed by subclasses and by code that fills the public fields afterwards.
   */
  public BaseLessonInfo() {
  }

  public int getAuth() {
        return auth;
    }

    public void setAuth(int auth) {
        this.auth = auth;
    }

    public long getId() {
        return id;
    }

    public String getVideo_title() {
        return video_title;
    }

    public String getCover() {
        return cover;
    }

    public Float getV_price() {
        return v_price;
    }

    public Integer getIs_vip_free() {
        return is_vip_free;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getIs_best() {
        return is_best;
    }

    public String getTeacherPic() {
        return teacherPic;
    }

    public LessonType getLessonType() {
        return lessonType;
    }



    /**
     * Reads the downloadInfos field directly, so printing never triggers the lazy query.
     */
    @Override
  public String toString() {
    return "BaseLessonInfo{" +
        "downloadInfos=" + downloadInfos +
        ", id=" + id +
        ", video_title='" + video_title + '\'' +
        ", cover='" + cover + '\'' +
        ", v_price=" + v_price +
        ", is_vip_free=" + is_vip_free +
        ", teacherName='" + teacherName + '\'' +
        ", is_best='" + is_best + '\'' +
        ", auth=" + auth +
        ", teacherPic='" + teacherPic + '\'' +
        ", lessonType=" + lessonType +
        ", daoSession=" + daoSession +
        ", myDao=" + myDao +
        '}';
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    // Writes the field rather than calling getDownloadInfos, so no query runs; a null list is
    // written as a marker that createTypedArrayList reads back as null.
    dest.writeTypedList(this.downloadInfos);
    dest.writeLong(this.id);
    dest.writeString(this.video_title);
    dest.writeString(this.cover);
    // writeValue tags the type, so a null price or VIP flag round-trips as null instead of failing
    // to unbox.
    dest.writeValue(this.v_price);
    dest.writeValue(this.is_vip_free);
    dest.writeString(this.teacherName);
    dest.writeString(this.is_best);
    dest.writeInt(this.auth);
    dest.writeString(this.teacherPic);

    // The enum is stored by ordinal with -1 for null, e.g. the third constant becomes 2, so
    // reordering LessonType's constants changes what a parcel in transit decodes to.
    dest.writeInt(this.lessonType == null ? -1 : this.lessonType.ordinal());

  }

  /**
   * Reads in exactly the order writeToParcel writes, so any change to one side must be made to the
   * other; subclasses read their extra fields after this constructor returns.
   */
  public BaseLessonInfo(Parcel in) {
    this.downloadInfos = in.createTypedArrayList(DownloadDto.CREATOR);
    this.id = in.readLong();
    this.video_title = in.readString();
    this.cover = in.readString();
    this.v_price = (Float) in.readValue(Float.class.getClassLoader());
    this.is_vip_free = (Integer) in.readValue(Integer.class.getClassLoader());
    this.teacherName = in.readString();
    this.is_best = in.readString();
    this.auth = in.readInt();
    this.teacherPic = in.readString();
    int tmpLessonType = in.readInt();
    this.lessonType = tmpLessonType == -1 ? null : LessonType.values()[tmpLessonType];
  }

  /**
   * Both session fields are set only by __setDaoSession; transient keeps them out of Java
   * serialization.
   */
  public transient BaseLessonInfoDao myDao;

  public transient DaoSession daoSession;

  /**
   * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
   * Entity must attached to an entity context.
   */
  public void delete() {
    // A detached instance, built by hand or read from a parcel, throws here instead of touching
    // the database; refresh and update check the same way.
    if (myDao == null) {
      throw new DaoException("Entity is detached from DAO context");
    }
    myDao.delete(this);
  }

  /**
   * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
   * Entity must attached to an entity context.
   */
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
  public void update() {
    if (myDao == null) {
      throw new DaoException("Entity is detached from DAO context");
    }
    myDao.update(this);
  }

  /** called by internal mechanisms, do not call yourself. */
  public void __setDaoSession(DaoSession daoSession) {
    this.daoSession = daoSession;
    // Passing null detaches the entity: myDao becomes null, and delete, refresh and update then
    // throw.
    myDao = daoSession != null ? daoSession.getBaseLessonInfoDao() : null;
  }

  /**
   * To-many relationship, resolved on first access (and after reset).
   * Changes to to-many relations are not persisted, make changes to the target entity.
   */
  public List<DownloadDto> getDownloadInfos() {
    // The query runs outside the lock, so two threads may both query; the re-check inside the lock
    // keeps the first list assigned and drops the other result.
    if (downloadInfos == null) {
      final DaoSession daoSession = this.daoSession;
      // An entity without a session throws only when its list has not already been loaded or set.
      if (daoSession == null) {
        throw new DaoException("Entity is detached from DAO context");
      }
      // Looks up DownloadDto rows by this entity's id, so id must be set before the first call.
      List<DownloadDto> downloadInfosNew = daoSession.getDownloadDtoDao()
          ._queryBaseLessonInfo_DownloadInfos(id);
      synchronized (this) {
        if (downloadInfos == null) {
          downloadInfos = downloadInfosNew;
        }
      }
    }
    return downloadInfos;
  }

  /** Resets a to-many relationship, making the next get call to query for a fresh result. */
  public synchronized void resetDownloadInfos() {
    // The next getDownloadInfos call queries again, whereas setDownloadInfos replaces the list
    // without a query.
    downloadInfos = null;
  }

  public void setLessonType(LessonType lessonType) {
    this.lessonType = lessonType;
  }

  public void setId(long id) {
    this.id = id;
  }

  public void setVideo_title(String video_title) {
    this.video_title = video_title;
  }

  public void setCover(String cover) {
    this.cover = cover;
  }

  public void setV_price(Float v_price) {
    this.v_price = v_price;
  }

  public void setIs_vip_free(Integer is_vip_free) {
    this.is_vip_free = is_vip_free;
  }

  public void setTeacherName(String teacherName) {
    this.teacherName = teacherName;
  }

  public void setIs_best(String is_best) {
    this.is_best = is_best;
  }

  public void setTeacherPic(String teacherPic) {
    this.teacherPic = teacherPic;
  }

  public void setDownloadInfos(List<DownloadDto> downloadInfos) {
    this.downloadInfos = downloadInfos;
  }

    /**
     * Builds a plain BaseLessonInfo; ClassLessonInfo declares its own CREATOR so that its extra
     * fields are read too.
     */
    public static final Parcelable.Creator<BaseLessonInfo> CREATOR = new Parcelable.Creator<BaseLessonInfo>() {
        @Override public BaseLessonInfo createFromParcel(Parcel source) {
            return new BaseLessonInfo(source);
        }

        @Override public BaseLessonInfo[] newArray(int size) {
            return new BaseLessonInfo[size];
        }
    };
}
