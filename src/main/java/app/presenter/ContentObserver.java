/*
 * Observer that forwards any BaseEntity reply to ContentPresenterImpl's view, together with the
 * entityId fixed at construction. It calls finishLoading when the stream ends or fails.
 */
package app.presenter;

import com.brarovia.newyunketang.model.entity.BaseEntity;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ContentObserver implements Observer {
    private final ContentPresenterImpl presenter;
    private final int entityId;

    public ContentObserver(ContentPresenterImpl presenter, int entityId) {
        this.presenter = presenter;
        // entityId is not read from the reply; each result is reported under the id given here,
        // whatever the reply holds.
        this.entityId = entityId;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onNext(Object entity) {
        BaseEntity baseEntity =(BaseEntity) entity;
        ContentPresenterImpl.getView(presenter).showEntity(baseEntity,entityId);
    }

    @Override
    public void onError(Throwable e) {
    onComplete();
    }

    @Override
    public void onComplete() {
        ContentPresenterImpl.getView(presenter).finishLoading();
    }
}
