/*
 * Shows banner images in a banner view. It takes the URL from a BannerEntity or uses a String path
 * directly, and passes it to GlideUtil with fixed arguments.
 */
package com.calnevio.platform.lib_icon.utils;

import android.content.Context;
import android.widget.ImageView;

import com.calnevio.platform.lib_icon.entity.BannerEntity;
import com.youth.banner.loader.ImageLoader;
import com.velvivio.util.GlideUtil;

/**
 * 轮播图圆角图片
 */
public class GlideImageRoundedLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        if (path instanceof BannerEntity) {
            GlideUtil.loadDesignImg(((BannerEntity) path).getBannerImageUrl(), imageView, 1,345,155);
        } else if (path instanceof String) {
            GlideUtil.loadDesignImg(((String) path), imageView, 1,345,155);
        }
    }
}
