package app.ui.listener;

import com.brarovia.newyunketang.view.home.activity.VideoPlayActivity;
import com.brarovia.newyunketang.widget.dialog.RightVideoControlDialog;

/**
 * Only holds the activity for the dialog's control listener; declares no callback bodies.
 */
public class VideoPlayDialogListenerD implements RightVideoControlDialog.ControlListener {

    public final VideoPlayActivity activity;

    public VideoPlayDialogListenerD(VideoPlayActivity activity) {
        this.activity = activity;
    }

}
