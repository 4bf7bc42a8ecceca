/*
 * Turns the option picked in the bottom dialog into a sex value and sends it to the server through
 * the activity's presenter, observing the result on the main thread.
 */
package app.manage.listener;

import com.brarovia.newyunketang.view.manage.activity.EditAccountActivity;
import com.brarovia.newyunketang.widget.dialog.BottomDialog;

import app.presenter.ContentObserver;
import app.presenter.ContentPresenterImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class EditAccountBottomListener implements BottomDialog.OnItemSelectListener {
    public final EditAccountActivity activity;

    public EditAccountBottomListener(EditAccountActivity editAccountActivity) {
        this.activity = editAccountActivity;
    }

    @Override
    public void onItemSelected(int index) {
        ContentPresenterImpl presenter = activity.modifyPasswordPresenter;
        // 选项序号转为性别值
        int sex;
        // Index 0 maps to 1, index 1 maps to 2, and index 2 or any other index maps to 0.
        switch (index) {
            case 0:
                sex = 1;
                break;
            case 1:
                sex = 2;
                break;
            case 2:
            default:
                sex = 0;
        }
        // The observer receives the original dialog index, not the mapped value. subscribeOn makes
        // the request run on the io scheduler even though it comes after observeOn.
        presenter.api.changeSex(sex).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new ContentObserver(presenter, index));
    }

    @Override
    public void onCancel() {

    }
}
