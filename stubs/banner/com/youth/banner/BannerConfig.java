// Stand-in for BannerConfig of the youth banner library (1.4 API); not the real library.
package com.youth.banner;

/**
 * Banner style and indicator position values.
 */
public class BannerConfig {
    /** Style: one dot per page. */
    public static final int CIRCLE_INDICATOR = 1;
    /** Indicator gravity: centred at the bottom. */
    public static final int CENTER = 6;
}
