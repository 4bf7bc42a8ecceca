/*
 * Hands a share URL result from a ShareDialogPresenter request to a ShareDialog. Each result goes
 * to onShareUrlReceived. reset runs when the request ends, on success or, through the call in
 * onError, on failure. Both callbacks cast the presenter's view, so it must be a ShareDialog.
 */
package app.presenter;

import com.brarovia.newyunketang.model.entity.ShareUrlEntity;
import com.brarovia.newyunketang.widget.dialog.ShareDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ShareUrlObserver implements Observer {

    public final ShareDialogPresenter presenter;

    public ShareUrlObserver(ShareDialogPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        ShareUrlEntity data = (ShareUrlEntity) o;
        ((ShareDialog) ShareDialogPresenter.getView(presenter)).onShareUrlReceived(data);
    }

    @Override
    public void onError(Throwable e) {
        onComplete();
    }

    @Override
    public void onComplete() {
        ((ShareDialog) ShareDialogPresenter.getView(presenter)).reset();
    }
}
