// Stand-in for the playback callback of GSYVideoPlayer; not the real library.
package com.shuyu.gsyvideoplayer.listener;

/**
 * Playback events of a player. Each gets the player's URL and its title as the only object.
 */
public interface VideoAllCallBack {
    /** The user tapped start on a player that was not playing. */
    void onClickStartIcon(String url, Object... objects);

    /** Playback reached the end. */
    void onAutoComplete(String url, Object... objects);

    /** The player left full screen. */
    void onQuitFullscreen(String url, Object... objects);
}
