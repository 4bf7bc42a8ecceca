/*
 * Abstract socket lifecycle callbacks; subclasses must handle open, close and finish, while
 * progress defaults to doing nothing.
 */
package app.signal.listener;

public abstract class LifecycleListener {

    /**
     * socket已经打开
     */
    public abstract void onOpen();

    public void onProgress(String id, long percent) {

    }

    public abstract void onClose();

    public abstract void onFinish(String s, long l);


}
