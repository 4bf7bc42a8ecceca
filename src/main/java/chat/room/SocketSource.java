/*
 * Supplies the Observable that XTClient.connect subscribes to: on subscribe it builds a
 * SocketListener bound to the emitter and opens the WebSocket with the encrypted token, so each
 * subscription opens one socket.
 */
package chat.room;

import app.signal.listener.ConnectionListener;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class SocketSource implements ObservableOnSubscribe<String> {

    public final XTClient client;
    public final ConnectionListener connectionListener;
    public final String encrypted;

    public SocketSource(XTClient client, ConnectionListener connectionListener, String encrypted) {
        this.client = client;
        this.connectionListener = connectionListener;
        this.encrypted = encrypted;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) {
        // Kept on the client so the handler's reconnect reuses this listener and emitter.
        client.socketListener = new SocketListener(this, emitter);
        client.okHttpClient.newWebSocket(client.buildRequest(encrypted), client.socketListener);
    }
}
