/*
 * Forwards the finished text to the activity's searchPresenter.querySchool after every edit. The
 * presenter field is read at each call, so it must be set before any text is typed.
 */
package ui.login.school;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.brarovia.newyunketang.view.user.login.activity.LaunchSearchSchoolDetailActivity;

/**
 * Searches the schools again each time the search text changes.
 */
public class SearchTextWatcher implements TextWatcher {

    public final LaunchSearchSchoolDetailActivity activity;

    public SearchTextWatcher(LaunchSearchSchoolDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Only the text after the edit matters, so the two earlier callbacks do nothing.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Empty text, such as a cleared field, sends no query.
        if (!TextUtils.isEmpty(s)) {
            activity.searchPresenter.querySchool(s.toString());
        }
    }
}
