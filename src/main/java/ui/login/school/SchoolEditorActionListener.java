/*
 * Handles the keyboard search action on the school search screen: blank input shows a prompt
 * toast, otherwise the typed text goes to the activity's searchPresenter.querySchool.
 */
package ui.login.school;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import com.brarovia.newyunketang.view.user.login.activity.LaunchSearchSchoolDetailActivity;

public class SchoolEditorActionListener implements TextView.OnEditorActionListener {

    public final LaunchSearchSchoolDetailActivity activity;

    public SchoolEditorActionListener(LaunchSearchSchoolDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (TextUtils.isEmpty(v.getText())) {
                Toast.makeText(activity.getApplicationContext(),
                        "请输入要搜索的内容",
                        Toast.LENGTH_SHORT).show();
            } else {
                activity.searchPresenter.querySchool(v.getText().toString());
            }
            // Returning true consumes the search action whether or not a query ran; any other
            // action id returns false so the default IME handling applies.
            return true;
        }
        return false;
    }
}
