package app.widget.refresh;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarovia.newyunketang.utils.GlideApp;
import com.brarovia.newyunketang.yunxixueyuan.R;


import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * Pull-to-refresh header showing a looping loading gif above a status line whose text follows the
 * refresh state.
 */
public class RefreshHeader extends SimpleComponent implements com.scwang.smart.refresh.layout.api.RefreshHeader {

    public TextView statusText;

    public RefreshHeader(Context context) {
        super(context, null, 0);
        setGravity(Gravity.CENTER_HORIZONTAL);
        View.inflate(getContext(), R.layout.refresh_header, this);
        ImageView gifView = findViewById(R.id.refresh_gif);
        statusText = findViewById(R.id.refresh_text);
        GlideApp.with(getContext()).j().a_8("file:///android_asset/gif/loading.gif").a(gifView);
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        super.onStateChanged(refreshLayout, oldState, newState);
        // the refresh state is matched by its position in the library's state enum
        switch (newState.ordinal()) {
            case 0:
            case 1:
                statusText.setText("下拉开始刷新");
                break;
            case 5:
                statusText.setText("释放立即刷新");
                break;
            case 11:
                statusText.setText("正在刷新");
                break;
            // Any other state keeps whatever text was set last.
            default:
                break;
        }
    }
}
