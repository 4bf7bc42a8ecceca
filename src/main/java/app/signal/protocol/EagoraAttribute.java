/*
 * Room attribute keys, each constant exposing its string key through value, covering mute, call
 * type, PPT page, list, extended list, count and screen share.
 */
package app.signal.protocol;

public enum EagoraAttribute {
    /**
     * 静音状态属性
     */
    EAGORA_ATTRIBUTE_TALL_OFF("talloff"),
    /**
     * 联麦状态属性
     */

    EAGORA_ATTRIBUTE_CALL_TYPE("callType"),
    /**
     * ppt 页号属性
     */

    EAGORA_ATTRIBUTE_PPT_INDEX("pptIndex"),

    /**
     * ppt 列表属性
     */
    EAGORA_ATTRIBUTE_PPT_LIST("pptList"),

    EAGORA_ATTRIBUTE_PPT_LIST_EX("pptListEx"),


    EAGORA_ATTRIBUTE_PPT_NUM("pptNum"),


    EAGORA_ATTRIBUTE_SHARE_SCREEN("shareScreen");

    public final String value;

    EagoraAttribute(String value) {
        this.value = value;
    }
}
