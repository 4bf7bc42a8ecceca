/*
 * Callback notified when sign-in begins and for each sign-in message.
 */
package app.signal.listener;

import com.brarovia.xtchat.dto.XTSignInMessage;

public interface SignInListener {
    void onSignInStart();

    void onSignInMessage(XTSignInMessage message);
}
