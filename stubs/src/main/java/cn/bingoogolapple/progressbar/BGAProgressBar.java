/*
 * Stand-in for BGAProgressBar (cn.bingoogolapple.progressbar.BGAProgressBar), which no registry here
 * serves: a plain horizontal ProgressBar.
 */
package cn.bingoogolapple.progressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class BGAProgressBar extends ProgressBar {
    public BGAProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
