/*
 * Dialog whose update-content, cancel and version-name text views are filled by
 * UpdateDialog_ViewBinding, which also routes cancel and ok clicks to onClick.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.view.View;
import android.widget.TextView;

import app.base.BaseDialog;

public class UpdateDialog extends BaseDialog {
    public TextView updateContentTV;
    public TextView cancelTV;
    public TextView versionNameTV;

    public void onClick(View view) {
    }

}
