/*
 * A VideoView that takes its whole measured size from the parent's measure specs rather than from
 * the video, so it stretches to fill its slot; the key and prepared-listener overrides only
 * delegate to VideoView.
 */
package app.account;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.VideoView;

public class CustomVideoView2 extends VideoView {

    public CustomVideoView2(Context context) {
        super(context);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // With a default of 0, an UNSPECIFIED spec yields 0 and an EXACTLY or AT_MOST spec yields
        // the spec size, replacing the size super just measured.
        setMeasuredDimension(View.getDefaultSize(0, widthMeasureSpec), View.getDefaultSize(0,
                heightMeasureSpec));
    }

    /**
     * 设置准备好监昕
     */
    @Override
    public void setOnPreparedListener(MediaPlayer.OnPreparedListener l) {
        super.setOnPreparedListener(l);
    }
}
