/*
 * Bottom dialog with a looping wheel of ages from 1 to 150. Confirming reads the selected age and
 * calls changeAge on the presenter's repository on the io scheduler, with ChapterSelectObserver
 * handling the result on the main thread. Both buttons close the dialog. The size, layout and
 * theme come from the overridden BaseDialog hooks.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.blankj.utilcode.util.SizeUtils;
import com.contrarywind.view.WheelView;
import com.brarovia.newyunketang.yunxixueyuan.R;


import com.contrarywind.adapter.WheelAdapter;

import app.base.BaseDialog;
import app.presenter.ChapterSelectObserver;
import app.presenter.VipPresenter2;
import app.manage.listener.EditAccountAgeListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

//选择年龄
public class AgePikerDialog extends BaseDialog {


    public interface OnAgeConfirmListener {

    }
    //年龄集合
    public final ArrayList<Integer> ages = new ArrayList<>();
    //年龄滚轮
    public WheelView wheelView;

    /**
     * Must hold an EditAccountAgeListener, which onClick casts to reach its activity's presenter.
     */
    public OnAgeConfirmListener listener;
    public WheelAdapter<Integer> ageAdapter;


    public void onClick(View view) {
        switch (view.getId()) {
            // Cancel only falls through to the dismiss call below.
            case R.id.cancel:
                break;
            case R.id.ok:
                if (listener != null) {
                    //当前年龄
                    final int currentAge = ageAdapter.getItem(wheelView.getCurrentItem());
                    EditAccountAgeListener l=(EditAccountAgeListener) listener;
                    VipPresenter2 presenter = l.activity.nickNamePresenter;
                    presenter.repository.changeAge(currentAge).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ChapterSelectObserver(presenter, currentAge));
                }
                break;
        }
        // Runs for both buttons, and on ok only after the request has been subscribed.
        dismiss();

    }

    @Override
    public void onStart() {
        super.onStart();
        // Set in onStart because the dialog's window exists by then; it pins the dialog to the
        // bottom of the screen.
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    public Integer setDialogWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    public Integer setDialogHeight() {
        return SizeUtils.dp2px(250);
    }

    @Override
    public Integer setDialogLayout() {
        return R.layout.dialog_age_piker;
    }

    @Override
    public Integer setDialogThem() {
        return R.style.slide_bottom_dialog;
    }

    @Override
    public void initWidget() {
        //年龄集合
        if (ages.size() > 0) ages.clear();
        for (int i = 1; i < 151; i++) {
            ages.add(i);
        }
        ageAdapter = new WheelAdapter<Integer>() {
            @Override
            public Integer getItem(int index) {
                return ages.get(index);
            }

            @Override
            public int getItemsCount() {
                return ages.size();
            }
        };
        // Cyclic, so scrolling past 150 wraps back to 1.
        wheelView.setCyclic(true);
        wheelView.setAdapter(ageAdapter);
        wheelView.setCurrentItem(17);
    }
}
