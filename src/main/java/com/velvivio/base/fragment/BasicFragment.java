package com.velvivio.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.velvivio.base.widget.ProgressDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

/**
 * Base of the app's fragments: inflates getLayoutId(), binds its views with ButterKnife, then
 * calls afterSetContentView and initData; optional status bar handling, a loading dialog, and
 * EventBus for subclasses with @Subscribe.
 */
public abstract class BasicFragment extends Fragment {

    private Unbinder unbinder;
    private ProgressDialog progressDialog;

    protected abstract int getLayoutId();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (hasSubscriber()) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * EventBus refuses a subscriber without @Subscribe methods.
     */
    private boolean hasSubscriber() {
        for (Class<?> c = getClass(); c != BasicFragment.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }
        afterSetContentView(view);
        initData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment shown again puts its status bar look back.
        if (!hidden && isImmersionBarEnabled()) {
            initImmersionBar();
        }
    }

    /**
     * Status bar with dark icons; the title bar (getToolBarView) is moved below it, or, without
     * one, the page when isFitsSystemWindows.
     */
    private void initImmersionBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this).statusBarDarkFont(true);
        if (getToolBarView() != null) {
            immersionBar.titleBar(getToolBarView());
        } else {
            immersionBar.fitsSystemWindows(isFitsSystemWindows());
        }
        immersionBar.init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    protected void afterSetContentView(View view) {
    }

    protected void initData() {
    }

    /**
     * Whether this fragment sets the status bar.
     */
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    /**
     * The fragment's own title bar, kept below the status bar; null when there is none.
     */
    public View getToolBarView() {
        return null;
    }

    public boolean isFitsSystemWindows() {
        return false;
    }

    /**
     * The page's main view as the subclass names it (e.g. its list); null by default.
     */
    public View getLoadSirView() {
        return null;
    }

    /**
     * Called when the user taps the empty page to load it again.
     */
    public void onRetryBtnClick() {
    }

    public void showLoading() {
        showProgressDialog();
    }

    public void hideLoading() {
        hideProgressDialog();
    }

    public void showProgressDialog() {
        if (progressDialog != null) {
            return;
        }
        ProgressDialog dialog = ProgressDialog.getInstance(getContext(), getChildFragmentManager());
        if (dialog.isStateEnable()) {
            progressDialog = dialog;
            dialog.showAllowingStateLoss(getChildFragmentManager(), "progressdialog");
        }
    }

    public void hideProgressDialog() {
        if (progressDialog != null) {
            if (isAdded() && !getChildFragmentManager().isDestroyed()) {
                getChildFragmentManager().beginTransaction().remove(progressDialog).commitAllowingStateLoss();
            }
            progressDialog = null;
        }
    }
}
