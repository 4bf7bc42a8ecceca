/*
 * Callback contract for a QA session, covering start, QA content and stop notifications.
 */
package app.signal.listener;

import com.brarovia.xtchat.dto.XTQAMessage;

public interface QaListener {

    /**
     * qa开始
     */
    void onQaStart();

    /**
     * qa内容
     */
    void onQaMessage(XTQAMessage xtqaMessage);

    /**
     * qa结束
     */
    void onQaStop();


}
