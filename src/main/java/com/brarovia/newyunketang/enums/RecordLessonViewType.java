package com.brarovia.newyunketang.enums;

/**
 * @description 切换录播课视图
 */


public enum RecordLessonViewType {
    /**
     * No code or string is attached, so only identity and ordinal distinguish these values.
     */
    TYPE_VERTICAL,//竖向
    TYPE_HORIZONTAL//横向
}
