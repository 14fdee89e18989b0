package com.velvivio.util;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Image loading by Glide, in the app's few forms.
 */
public class GlideUtil {

    /**
     * A round head picture.
     */
    public static void loadHead(String url, ImageView imageView) {
        Glide.with(imageView).load(url).circleCrop().into(imageView);
    }

    public static void lodeUrl(String url, ImageView imageView) {
        Glide.with(imageView).load(url).into(imageView);
    }

    /**
     * Cropped to the view, corners rounded by radius pixels.
     */
    public static void loadRoundedCorners(String url, int radius, ImageView imageView) {
        Glide.with(imageView).load(url).transform(new CenterCrop(), new RoundedCorners(radius)).into(imageView);
    }

    /**
     * Cropped to width x height pixels, corners rounded by radius pixels.
     */
    public static void loadRoundedCorners(String url, int radius, int width, int height, ImageView imageView) {
        Glide.with(imageView).load(url).override(width, height)
                .transform(new CenterCrop(), new RoundedCorners(radius)).into(imageView);
    }

    /**
     * The whole image across the view's width; the view's height follows the image's proportions.
     */
    public static void loadTarget(String url, ImageView imageView) {
        Glide.with(imageView).load(url).into(new CustomViewTarget<ImageView, Drawable>(imageView) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                if (view.getWidth() > 0 && resource.getIntrinsicWidth() > 0) {
                    params.height = view.getWidth() * resource.getIntrinsicHeight() / resource.getIntrinsicWidth();
                    view.setLayoutParams(params);
                }
                view.setImageDrawable(resource);
            }

            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
                view.setImageDrawable(placeholder);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                view.setImageDrawable(errorDrawable);
            }
        });
    }

    /**
     * An image drawn for a designWidth x designHeight dp frame: cropped to that size, corners rounded
     * by radius dp.
     */
    public static void loadDesignImg(String url, ImageView imageView, int radius, int designWidth, int designHeight) {
        float density = imageView.getResources().getDisplayMetrics().density;
        Glide.with(imageView).load(url)
                .override((int) (designWidth * density), (int) (designHeight * density))
                .transform(new CenterCrop(), new RoundedCorners((int) Math.max(1, radius * density)))
                .into(imageView);
    }
}
