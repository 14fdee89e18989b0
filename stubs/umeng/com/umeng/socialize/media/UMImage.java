// Stand-in for the image of a share of the Umeng share SDK; not the real SDK.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * A share thumbnail, from a URL or a bitmap.
 */
public class UMImage {
    private String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }

    public UMImage(Context context, Bitmap bitmap) {
    }

    /** The URL, or null for a bitmap. */
    public String asUrlImage() {
        return url;
    }
}
