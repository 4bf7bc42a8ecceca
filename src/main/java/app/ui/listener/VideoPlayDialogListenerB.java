/*
 * Links a VideoPlayActivity to RightVideoControlDialog's dismiss callback type, holding the
 * activity in a final field.
 */
package app.ui.listener;

import com.brarovia.newyunketang.view.home.activity.VideoPlayActivity;
import com.brarovia.newyunketang.widget.dialog.RightVideoControlDialog;

public class VideoPlayDialogListenerB implements RightVideoControlDialog.DismissListener {

    public final VideoPlayActivity activity;

    public VideoPlayDialogListenerB(VideoPlayActivity activity) {
        this.activity = activity;
    }


}
