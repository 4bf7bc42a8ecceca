/*
 * Delivers a MessageEntity to the MessagePresenter's view, cast to MessageFragment, together with
 * the refresh flag fixed when the observer was built. A failure is logged with its exception and
 * then takes the completion path. As a result, the fragment's pull-to-refresh spinner stops after
 * both success and error.
 */
package app.presenter;

import com.brarovia.newyunketang.model.entity.MessageEntity;
import com.brarovia.newyunketang.view.manage.fragment.MessageFragment;
import android.util.Log;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class MessageObserver implements Observer {

    public final MessagePresenter presenter;
    public final boolean refresh;

    public MessageObserver(MessagePresenter presenter, boolean refresh) {
        this.presenter = presenter;
        this.refresh = refresh;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        MessageEntity messageEntity = (MessageEntity) o;
        ((MessageFragment) presenter.view).showMessages(messageEntity, refresh);
    }

    @Override
    public void onError(Throwable e) {
        Log.e("MessageObserver", "Message request failed", e);
        onComplete();
    }

    @Override
    public void onComplete() {
        ((MessageFragment) presenter.view).refreshLayout.setRefreshing(false);
    }
}
