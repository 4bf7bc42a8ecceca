package app.ui.listener;

import com.brarovia.newyunketang.view.home.activity.VideoPlayActivity;
import com.brarovia.newyunketang.widget.dialog.RightVideoControlDialog;

/**
 * Only holds the activity for the dialog's catalog listener; declares no callback bodies.
 */
public class VideoPlayDialogListenerC implements RightVideoControlDialog.CatalogListener{

    public final VideoPlayActivity activity;

    public VideoPlayDialogListenerC(VideoPlayActivity activity) {
        this.activity = activity;
    }


}
