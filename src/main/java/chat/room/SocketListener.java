/*
 * Bridges OkHttp WebSocket events into the RxJava emitter created by SocketSource. Text frames
 * pass through unchanged. An open stores the socket and emitter on the XTClient and emits the
 * "onOpen" marker. A failure either schedules a reconnect through the client's handler or, once
 * retries run out, emits "onFailure".
 */
package chat.room;

import android.os.Message;

import app.common.Logger;

import io.reactivex.ObservableEmitter;

import java.util.Timer;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class SocketListener extends WebSocketListener {

    public final SocketSource socketSource;
    public final ObservableEmitter<String> emitter;

    public SocketListener(SocketSource socketSource, ObservableEmitter<String> emitter) {
        this.socketSource = socketSource;
        this.emitter = emitter;
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        super.onMessage(webSocket, text);
        emitter.onNext(text);
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        super.onOpen(webSocket, response);
        socketSource.client.socketConnection = webSocket;
        socketSource.client.socketEmitter = emitter;
        // The listener hears of the open through the "onOpen" marker, on the main thread.
        Logger.debug("onOpen 连接成功");
        emitter.onNext("onOpen");
        // A nonzero reconnectCount means this open followed a reconnect, so rebinding goes through
        // handler message 1 after 5 s instead of binding right away.
        if (socketSource.client.reconnectCount != 0) {
            socketSource.client.handler.sendEmptyMessageDelayed(1, 5000L);
        } else {
            socketSource.client.getChatService().bindUid();
        }
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable throwable, Response response) {
        super.onFailure(webSocket, throwable, response);
        Logger.error("onFailure 连接断开");
        XTClient client = socketSource.client;
        // After close() a failure only stops the heartbeat; no reconnect or marker follows.
        if (client.closed) {
            Timer heartbeatTimer = client.heartbeatTimer;
            if (heartbeatTimer != null) {
                heartbeatTimer.cancel();
                socketSource.client.heartbeatTimer = null;
            }
        } else if (client.reconnectCount < 3) {
            Message message = new Message();
            message.what = 0;
            message.obj = socketSource.encrypted;
            client.reconnectCount++;
            socketSource.client.handler.sendMessageDelayed(message, 5000L);
        } else {
            emitter.onNext("onFailure");
        }
    }
}
