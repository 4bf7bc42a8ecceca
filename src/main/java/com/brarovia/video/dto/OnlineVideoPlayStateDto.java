/*
 * Plain mutable holder for one ONLINE_VIDEO_PLAY_STATE_DTO row. The fields are public, and
 * OnlineVideoPlayStateDtoDao reads and writes them through the getters and setters.
 */
package com.brarovia.video.dto;

/**
 * Where an online video was left: its last position, lesson and paths, keyed by its path (the url without its query).
 */
public class OnlineVideoPlayStateDto {
    /**
     * A separate nullable column, not the primary key: the DAO keys rows by path.
     */
    public String key;
    /**
     * Primitive, so an unset value is 0 and is stored as 0 in a NOT NULL column, the same goes for
     * lessonId and time.
     */
    public long lastSeek;
    public int lessonId;
    public String lessonName;
    public String videoName;
    /**
     * The table's primary key, so two states with the same path replace one another on
     * insertOrReplace.
     */
    public String path;
    public String downloadPath;
    /**
     * Saved with every row and compared by the stores that look up the newest state, where the
     * larger value counts as newer.
     */
    public long time;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public long getLastSeek() {
        return lastSeek;
    }

    public void setLastSeek(long lastSeek) {
        this.lastSeek = lastSeek;
    }

    public int getLessonId() {
        return lessonId;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public String getLessonName() {
        return lessonName;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDownloadPath() {
        return downloadPath;
    }

    public void setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
