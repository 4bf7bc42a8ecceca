/*
 * Message types exchanged over the signalling socket, each constant carrying in value the type
 * string that the senders pass into XTMessage. The constants cover binding and joining, text, call
 * control, sign-in, QA, mute, live start and end, prize draw, screen share and PPT requests.
 */
package app.signal.protocol;

public enum MessageType {
    MESSAGE_TYPE_BIND_UID("bindUid"),

    MESSAGE_TYPE_JOIN_ROOM("joinRoom"),

    MESSAGE_TYPE_ROOM_TEXT("roomText"),

    MESSAGE_TYPE_TEXT("Text"),

    MESSAGE_TYPE_REQUEST_CALL("RequestCall"),

    MESSAGE_TYPE_STOP_CALL("StopCall"),

    MESSAGE_TYPE_GET_CALL_STATUS("GetCallStatus"),

    MESSAGE_TYPE_SIGN_IN("signIn"),

    MESSAGE_TYPE_GET_QA_INFO("QAInfo"),

    MESSAGE_TYPE_GET_SHARE_STATUS("GetShareStatus"),

    MESSAGE_TYPE_TALL_OFF("TallOff"),

    MESSAGE_TYPE_TALL_ON("TallOn"),

    MESSAGE_TYPE_TALL_OFF_ROOM("TallOffRoom"),

    MESSAGE_TYPE_TALL_ON_ROOM("TallOnRoom"),

    MESSAGE_TYPE_ON_LINE_NUMBER("OnlineNumber"),

    MESSAGE_TYPE_ERROR("ERROR"),

    MESSAGE_TYPE_LIVE_START("LIVE_START"),

    MESSAGE_TYPE_LIVE_END("LIVE_END"),

    MESSAGE_TYPE_CALL_ON_ROOM("CallOnRoom"),

    MESSAGE_TYPE_CALL_OFF_ROOM("CallOffRoom"),

    MESSAGE_TYPE_CALL_ACCEPT("CallAccept"),

    MESSAGE_TYPE_BIND_FAIL("bindFail"),

    /**
     * Holds the same string as MESSAGE_TYPE_BIND_UID, so the two cannot be told apart by value
     * alone.
     */
    MESSAGE_TYPE_BIND_SUCCESS("bindUid"),

    MESSAGE_TYPE_STOP_CALL_ONE("StopCallOne"),

    MESSAGE_TYPE_SIGN_IN_START("signInStart"),

    MESSAGE_TYPE_SIGN_IN_STOP("signInStop"),

    MESSAGE_TYPE_QA_Start("QAStart"),

    MESSAGE_TYPE_QA_STOP("QAStop"),

    MESSAGE_TYPE_QA_PERCENT("QAPercent"),

    MESSAGE_TYPE_PRIZE_DRAW_START("prizeDrawStart"),

    MESSAGE_TYPE_PRIZE_DRAW_STOP("prizeDrawStop"),

    MESSAGE_TYPE_SHARE_SCREEN("shareScreem"),

    Message_Type_PPT_DATA("PPTDATA"),

    MESSAGE_TYPE_SWITCH_PPT("SwitchPPT"),

    MESSAGE_TYPE_GET_PPT_NUM("GetPPTNum"),

    MESSAGE_TYPE_SEND_TO_DO("SendToDo"),

    MESSAGE_TYPE_Get_PPT_DATA("GetPPTDATA");

    /**
     * The text is case-sensitive and varies in style, e.g. MESSAGE_TYPE_TEXT holds "Text" while
     * MESSAGE_TYPE_JOIN_ROOM holds "joinRoom".
     */
    public final String value;

    MessageType(String value) {
        this.value = value;
    }
}
