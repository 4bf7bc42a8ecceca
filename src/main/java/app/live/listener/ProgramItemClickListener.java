/*
 * Handles taps on the live program list and chooses from the entry's status and replay fields
 * whether to load a replay, show a toast, or reload the list for that entry.
 */
package app.live.listener;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.model.entity.LiveVideosEntity;
import com.brarovia.newyunketang.view.live.fragment.LiveProgramTableFragment;

public class ProgramItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final LiveProgramTableFragment fragment;

    public ProgramItemClickListener(LiveProgramTableFragment liveProgramTableFragment) {
        this.fragment = liveProgramTableFragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        LiveVideosEntity.LiveVideoInfo liveVideoInfo = fragment.liveVideoList.get(position);
        // A null entry at the tapped position is ignored.
        if (liveVideoInfo == null) {
            return;
        }
        // Status 2 with replay 1 and a non-empty replay id loads the replay URL together with the
        // title; status 2 with an empty id, or with any other replay value, only shows a short
        // toast.
        if (liveVideoInfo.getStatus() == 2) {
            if (liveVideoInfo.getReplay() == 1) {
                String replayID = liveVideoInfo.getReplayId();
                if (!TextUtils.isEmpty(replayID)) {
                    fragment.replayPresenter.loadReplayUrl(liveVideoInfo.getTitle(), replayID);
                    return;
                }
                Toast.makeText(fragment.getContext(), "\u56de\u653e\u5f02\u5e38", Toast.LENGTH_SHORT)
                        .show();
            } else {
                Toast.makeText(fragment.getContext().getApplicationContext(), "\u76f4\u64ad\u5df2\u7ecf\u7ed3\u675f", Toast
                        .LENGTH_SHORT)
                        .show();
            }
        } else if (liveVideoInfo.getStatus() < 2) {
            // Status below 2 reloads videos for this entry's id, and status above 2 does nothing.
            LiveProgramTableFragment.loadLiveVideosFor(fragment, liveVideoInfo.getId());
        }
    }
}
