package com.calnevio.platform.lib_icon.activity;

import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.velvivio.base.activity.BasicActivity;

/**
 * Base of a detail screen with a video player on top. The subclass gives the player and its
 * options; this class applies them, pauses and resumes the player with the screen, turns the
 * screen to landscape for full screen (back turns it upright again) and releases the player.
 */
public abstract class DetailControlActivity<T extends GSYBaseVideoPlayer> extends BasicActivity implements VideoAllCallBack {
    private boolean isPlay;
    private boolean isFull;

    public abstract T getGSYVideoPlayer();

    public abstract GSYVideoOptionBuilder getGSYVideoOptionBuilder();

    /** The full-screen button was tapped. */
    public abstract void clickForFullScreen();

    /** Whether the screen follows the device's rotation while the video plays. */
    public abstract boolean getDetailOrientationRotateAuto();

    /**
     * Applies getGSYVideoOptionBuilder() to the player; call it again after the video changes.
     */
    public void initVideoBuilderMode() {
        getGSYVideoPlayer().getFullscreenButton().setOnClickListener(v -> {
            isFull = true;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            clickForFullScreen();
        });
        getGSYVideoOptionBuilder().setVideoAllCallBack(this).build(getGSYVideoPlayer());
    }

    @Override
    public void onClickStartIcon(String url, Object... objects) {
        isPlay = true;
        if (getDetailOrientationRotateAuto() && !isFull) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
    }

    @Override
    public void onBackPressed() {
        if (isFull) {
            isFull = false;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            onQuitFullscreen(getGSYVideoPlayer().getUrl());
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        getGSYVideoPlayer().onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getGSYVideoPlayer().onVideoResume();
    }

    @Override
    public void onDestroy() {
        // Before super, which clears the bound player.
        if (isPlay) {
            getGSYVideoPlayer().release();
        }
        super.onDestroy();
    }
}
