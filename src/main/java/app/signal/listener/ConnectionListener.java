/*
 * Abstract callback pair that subclasses implement for connect and disconnect events.
 */
package app.signal.listener;

/**
 * 连接状态 监听
 *
 */
public abstract class ConnectionListener {

    public abstract void onConnected();

    public abstract void onDisconnected();
}
