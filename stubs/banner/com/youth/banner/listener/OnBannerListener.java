// Stand-in for the click listener of the youth banner library (1.4 API); not the real library.
package com.youth.banner.listener;

/**
 * Told which page of the banner was tapped.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
