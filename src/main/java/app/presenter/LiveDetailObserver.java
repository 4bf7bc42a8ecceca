/*
 * Passes a LiveIntroEntity result to the LiveDetailPresenter's view, cast to LiveDetailFragment,
 * through showIntro, and calls onInitialized when the stream ends. An error skips showIntro but
 * still calls onInitialized, so the fragment is told initialization finished on either path.
 */
package app.presenter;

import com.brarovia.newyunketang.model.entity.LiveIntroEntity;
import com.brarovia.newyunketang.view.live.fragment.LiveDetailFragment;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class LiveDetailObserver implements Observer {

    public final LiveDetailPresenter presenter;

    public LiveDetailObserver(LiveDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        LiveIntroEntity result = (LiveIntroEntity) o;
        ((LiveDetailFragment) presenter.view).showIntro(result);
    }

    @Override
    public void onError(Throwable e) {
        onComplete();
    }

    @Override
    public void onComplete() {
        ((LiveDetailFragment) presenter.view).onInitialized();
    }
}
