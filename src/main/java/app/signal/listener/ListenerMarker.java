/*
 * Marker contract whose single method receives whether a teacher is present when checking the
 * start time.
 */
package app.signal.listener;

/**
 * 标注某个类是聊天监听的接口
 *
 */
public interface ListenerMarker {
    void checkStartTime(boolean hasTeacher);
}
