/*
 * Sends study-time records to SyncDataService as local broadcasts. Callers get the one shared
 * StudySyncManager through companion.getInstance and call logStudyRecord, which filters the record
 * and, if it passes, packs it into a Parcelable StudyRecordInfo carried as an extra on a reused
 * intent. StudyRecordInfo writes its three fields to a Parcel and its CREATOR reads them back in
 * the same order.
 */
package app.common;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.service.SyncDataService;

/**
 * 主要用于管理学习记录相关操作
 */
public final class StudySyncManager {

    public static final StudySyncCompanion companion = new StudySyncCompanion();

    public static StudySyncManager instance;
    /**
     * One intent serves every send; each accepted call replaces its target class and extra before
     * broadcasting.
     */
    public Intent syncIntent = new Intent("SyncDataService_ACTION_SYNC_STUDY_DATA");


    /**
     * 调用上传学习记录地址
     *
     * @param videoId     课程或直播id
     * @param watchTime   学习时长
     * @param lessonType  LessonType类型
     * @param context     上下文
     */
    public final void logStudyRecord(int videoId, long watchTime, LessonType lessonType, Context context) {
        // lessonType must not be null, since name() is called here before any check.
        Logger.log(new Object[]{"我要发了哦" + "videoId:" + videoId, "LessonType:" + lessonType.name(),
                "watchTime:" + watchTime,
                "isRecord:" + (lessonType == LessonType.LESSON_TYPE_RECORD),
                "isLive:" + (lessonType == LessonType.LESSON_TYPE_LIVE)});

        // Only recorded lessons and live sessions with watchTime of at least 10000 and a positive
        // id are sent; a live record with watchTime 9999, or with videoId 0, is only logged.
        if ((lessonType == LessonType.LESSON_TYPE_RECORD || lessonType == LessonType.LESSON_TYPE_LIVE) && watchTime >= 10000 && videoId > 0) {
            syncIntent.setClass(context, SyncDataService.class);
            syncIntent.putExtra("SyncDataService_EXTRA_SYNC_STUDY_DATA", new StudyRecordInfo(videoId, watchTime, lessonType));
            // LocalBroadcastManager delivers within this process only, to receivers registered for
            // the intent's action.
            LocalBroadcastManager.getInstance(context).sendBroadcast(syncIntent);
        }
    }

    public static final class StudyRecordInfo implements Parcelable {
        public int videoId;
        public long watchTime;
        public LessonType lessonType;

        /**
         * Parcel order is int, long, then the enum name as a string; writeToParcel and
         * createFromParcel must keep it identical.
         */
        public static final Parcelable.Creator CREATOR = new Creator() {

            @Override
            public final Object[] newArray(int size) {
                return new StudyRecordInfo[size];
            }

            @Override
            public final Object createFromParcel(Parcel in) {
                return new StudyRecordInfo(
                        in.readInt(), in.readLong(),
                        LessonType.valueOf(in.readString()));
            }
        };


        public StudyRecordInfo(int videoId, long watchTime, LessonType lessonType) {
            this.videoId = videoId;
            this.watchTime = watchTime;
            this.lessonType = lessonType;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof StudyRecordInfo) {
                    StudyRecordInfo other = (StudyRecordInfo) o;
                    // Equality covers all three fields, matching hashCode so equal records hash
                    // alike.
                    if (this.videoId == other.videoId && this.watchTime == other.watchTime
                            && this.lessonType == other.lessonType) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }


        public int hashCode() {
            int result = videoId;
            // XOR folds the long's high 32 bits into the low ones before truncating, so both
            // halves affect the hash.
            result = result * 31 + (int) (watchTime ^ (watchTime >>> 32));
            LessonType lesson = lessonType;
            result = result * 31 + (lesson != null ? lesson.hashCode() : 0);
            return result;
        }


        public String toString() {
            return "StudyRecordInfo(videoId=" + videoId + ", watchTime=" + watchTime + ", lessonType=" + lessonType + ")";
        }


        public int describeContents() {
            return 0;
        }


        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeInt(videoId);
            parcel.writeLong(watchTime);
            // name() throws NullPointerException for a null lessonType, so a record must carry a
            // type to be parceled.
            parcel.writeString(lessonType.name());
        }

    }

    public static final class StudySyncCompanion {
        public StudySyncCompanion() {
        }

        public final StudySyncManager getInstance() {
            // Locking on the companion lets concurrent first calls create only one manager.
            synchronized (this) {
                if (StudySyncManager.instance == null) {
                    StudySyncManager.instance = new StudySyncManager();
                }
                StudySyncManager it = StudySyncManager.instance;
                // instance was just set if it was null, so this check passes and the shared
                // manager is returned.
                if (it != null) {
                    return it;
                } else {
                    throw new NullPointerException();
                }
            }
        }
    }

}
