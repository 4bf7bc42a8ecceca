/*
 * Maps lesson kinds to the string codes they carry, and parses either a 1-based number or such a
 * code back to a constant.
 */
package com.brarovia.newyunketang.enums;

/**
 * @description 课程类型：录播1，直播2，班级课3
 */


public enum LessonType {
    LESSON_TYPE_RECORD("video"),
    LESSON_TYPE_LIVE("live"),
    LESSON_TYPE_CLASS("classVideo");

    public final String lessonType;

    LessonType(String lessonType) {
        this.lessonType = lessonType;
    }

    /**
     * Compares against ordinal plus one, so 1 gives RECORD, 2 LIVE and 3 CLASS, while 0, 4 or a
     * negative number gives null. Reordering the constants changes this mapping.
     */
    public static LessonType parseLessonType(int number) {
        if (LESSON_TYPE_RECORD.ordinal() == number - 1) {
            return LESSON_TYPE_RECORD;
        } else if (LESSON_TYPE_LIVE.ordinal() == number - 1) {
            return LESSON_TYPE_LIVE;
        } else if (LESSON_TYPE_CLASS.ordinal() == number - 1) {
            return LESSON_TYPE_CLASS;
        }
        return null;
    }


    /**
     * Uses an exact, case-sensitive match on the code; a null or unknown string returns null.
     */
    public static LessonType parseLessonType(String lessonType) {
        if (LESSON_TYPE_RECORD.getLessonType().equals(lessonType)) {
            return LESSON_TYPE_RECORD;
        } else if (LESSON_TYPE_LIVE.getLessonType().equals(lessonType)) {
            return LESSON_TYPE_LIVE;
        } else if (LESSON_TYPE_CLASS.getLessonType().equals(lessonType)) {
            return LESSON_TYPE_CLASS;
        }
        return null;
    }

    public String getLessonType() {
        return lessonType;
    }
}
