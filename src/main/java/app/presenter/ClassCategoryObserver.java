/*
 * Handles the class category response by logging its message and code and handing the entity to
 * the presenter's view, cast to LessonDetailListFragment. When the request ends, that fragment's
 * pull-to-refresh is finished.
 */
package app.presenter;

import com.brarovia.newyunketang.model.entity.ClassCategoryEntity2;
import com.brarovia.newyunketang.view.home.fragment.LessonDetailListFragment;

import app.common.Logger;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ClassCategoryObserver implements Observer<ClassCategoryEntity2> {
    public final ClassCategoryPresenter mClassCategoryPresenter;

    public ClassCategoryObserver(ClassCategoryPresenter presenter) {
        this.mClassCategoryPresenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(ClassCategoryEntity2 result) {
        // The presenter's view must be a LessonDetailListFragment, or the cast below throws
        // ClassCastException.
        Logger.debug("加载班级列表1:" + result.getMsg() + result.getCode());
        ((LessonDetailListFragment) ClassCategoryPresenter.getView(mClassCategoryPresenter)).showClassCategory(result);
    }

    @Override
    public void onError(Throwable e) {
        Logger.debug("加载班级列表2:" + e.getLocalizedMessage());
        // Errors end in onComplete, which always calls refreshLayout.finishRefresh(), just as success does.
        onComplete();
    }

    @Override
    public void onComplete() {
        ((LessonDetailListFragment) mClassCategoryPresenter.view).refreshLayout.finishRefresh();
    }
}
