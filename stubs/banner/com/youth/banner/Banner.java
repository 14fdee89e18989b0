// Stand-in for the Banner view of the youth banner library (1.4 API); not the real library.
package com.youth.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Image pager: one page per item of setImages, drawn by the ImageLoader, with a row of dots and
 * optional auto-play. The settings take effect on start().
 */
public class Banner extends FrameLayout {
    private static final long DELAY = 2000;
    private final ViewPager pager;
    private final LinearLayout indicator;
    private final List<Object> images = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerListener listener;
    private boolean autoPlay;

    /** Shows the next page (wrapping round) every DELAY ms. */
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // After the last page this jumps straight back to page 0, unlike the library, which
            // adds extra pages so the loop runs on without jumping back.
            pager.setCurrentItem((pager.getCurrentItem() + 1) % images.size());
            postDelayed(this, DELAY);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showDot(position);
            }
        });
    }

    public Banner isAutoPlay(boolean isAutoPlay) {
        autoPlay = isAutoPlay;
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    /** Only CIRCLE_INDICATOR shows the dots. */
    public Banner setBannerStyle(int bannerStyle) {
        // Any style other than CIRCLE_INDICATOR hides the dots in this stub, whereas the library
        // also draws number and title indicators for its other styles.
        indicator.setVisibility(bannerStyle == BannerConfig.CIRCLE_INDICATOR ? VISIBLE : GONE);
        return this;
    }

    /**
     * Any type other than CENTER puts the dots at the bottom start here, while the library also
     * places them at the right for RIGHT.
     */
    public Banner setIndicatorGravity(int type) {
        ((LayoutParams) indicator.getLayoutParams()).gravity = Gravity.BOTTOM
                | (type == BannerConfig.CENTER ? Gravity.CENTER_HORIZONTAL : Gravity.START);
        return this;
    }

    public Banner setImages(List<?> imageUrls) {
        images.clear();
        images.addAll(imageUrls);
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    /** Builds the pages and dots from the current settings and starts auto-play. */
    public Banner start() {
        removeCallbacks(next);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, final int position) {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (imageLoader != null) {
                    imageLoader.displayImage(getContext(), images.get(position), imageView);
                }
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.OnBannerClick(position);
                        }
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        indicator.removeAllViews();
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; images.size() > 1 && i < images.size(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(0xFFFFFFFF);
            View view = new View(getContext());
            view.setBackground(dot);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, size, size / 2, size);
            indicator.addView(view, params);
        }
        showDot(0);
        if (autoPlay && images.size() > 1) {
            postDelayed(next, DELAY);
        }
        return this;
    }

    private void showDot(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            indicator.getChildAt(i).setAlpha(i == position ? 1f : 0.4f);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
