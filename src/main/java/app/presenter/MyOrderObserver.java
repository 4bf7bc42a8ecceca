package app.presenter;

import android.widget.Toast;

import app.common.UserManager;
import com.brarovia.newyunketang.model.entity.BaseEntity;
import com.brarovia.newyunketang.view.myOrder.activity.MyOrderActivity;
import com.brarovia.newyunketang.view.myOrder.fragment.MyOrderFragment;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class MyOrderObserver implements Observer<BaseEntity> {
    public final MyOrderPresenter presenter;

    public MyOrderObserver(MyOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseEntity entity) {
        MyOrderFragment view = (MyOrderFragment) MyOrderPresenter.getView(presenter);
        Toast.makeText(view.getContext().getApplicationContext(), entity.getMsg(), Toast.LENGTH_SHORT).show();
        // Code 0 is success: call refreshOrderFragment(2) when the host is MyOrderActivity, then
        // loadOrders(true).
        if (entity.getCode() == 0) {
            if (view.getActivity() instanceof MyOrderActivity)
                ((MyOrderActivity) view.getActivity()).refreshOrderFragment(2);
            view.loadOrders(true);
        } else {
            // Nonzero codes go to UserManager's shared error handling, and the orders are not
            // reloaded.
            UserManager.getInstance().handleResponseError(view.getContext().getApplicationContext(), entity);
        }
    }

    @Override
    public void onError(Throwable t) {
        onComplete();
    }

    @Override
    public void onComplete() {
        ((MyOrderFragment) presenter.view).onRequestComplete();
    }
}
