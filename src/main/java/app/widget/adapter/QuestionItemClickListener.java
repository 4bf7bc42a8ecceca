/*
 * Toggles an answer option in the question dialog when it is tapped. It then enables the dialog's
 * send button only while at least one option is checked.
 */
package app.widget.adapter;

import android.util.SparseBooleanArray;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.widget.dialog.QuestionDialog;

public class QuestionItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final QuestionDialog dialog;

    public QuestionItemClickListener(QuestionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps are ignored unless the dialog's currentState is 0.
        if(dialog.currentState != 0) return;
        dialog.adapter.toggleItem(position);
        SparseBooleanArray selectedItems = dialog.adapter.getCheckedStates();
        boolean has = false;
        // The array can hold entries whose value is false, so its size alone does not show that an
        // option is checked. The loop stops at the first true entry.
        for(int i = 0; i < selectedItems.size(); ++i) {
            if(selectedItems.valueAt(i)) {
                has = true;
                break;
            }
        }
        dialog.sendTV.setEnabled(has);
    }
}
