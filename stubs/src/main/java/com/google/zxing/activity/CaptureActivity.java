/*
 * Stand-in for the QR scan screen (com.google.zxing.activity.CaptureActivity; zxing core does not hold
 * it), a camera device screen: there is no camera to scan with, so it closes at once with no result.
 */
package com.google.zxing.activity;

import android.app.Activity;
import android.os.Bundle;

public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
