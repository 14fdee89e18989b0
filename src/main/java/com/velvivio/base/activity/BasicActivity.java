package com.velvivio.base.activity;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.gyf.immersionbar.ImmersionBar;
import com.velvivio.base.R;
import com.velvivio.base.widget.ProgressDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

/**
 * Base of the app's screens: the title bar (back, title or search field, right text or icon,
 * bottom line), the status bar, a loading dialog, and EventBus for subclasses with @Subscribe.
 */
public abstract class BasicActivity extends BaseActivity {

    protected AppCompatActivity mActivity;
    protected ImmersionBar mImmersionBar;
    protected EditText searchEt;
    private ImageView backIv;
    private TextView titleTv;
    private TextView rightTv;
    private ImageView rightIv;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mImmersionBar = ImmersionBar.with(this);
        if (isDefaultStatus()) {
            mImmersionBar.statusBarColor(android.R.color.white).statusBarDarkFont(true).init();
        }
        if (hasSubscriber()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * EventBus refuses a subscriber without @Subscribe methods.
     */
    private boolean hasSubscriber() {
        for (Class<?> c = getClass(); c != BasicActivity.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void onCreateCustomToolBar(Toolbar toolbar) {
        super.onCreateCustomToolBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        backIv = toolbar.findViewById(R.id.base_back_iv);
        titleTv = toolbar.findViewById(R.id.base_title_tv);
        searchEt = toolbar.findViewById(R.id.base_search_et);
        rightTv = toolbar.findViewById(R.id.base_right_tv);
        rightIv = toolbar.findViewById(R.id.base_right_iv);
        toolbar.findViewById(R.id.base_line).setVisibility(isToolBarLineVisible() ? View.VISIBLE : View.GONE);
        backIv.setOnClickListener(v -> onBackPressed());
    }

    /**
     * Whether the title bar shows its bottom line.
     */
    protected boolean isToolBarLineVisible() {
        return true;
    }

    /**
     * Whether the status bar takes the default look (white, dark icons); false leaves it to the
     * subclass through mImmersionBar.
     */
    protected boolean isDefaultStatus() {
        return true;
    }

    /**
     * The page's main view as the subclass names it (e.g. its list); null by default.
     */
    public Object getLoadSirView() {
        return null;
    }

    public void setTitleText(String title) {
        titleTv.setText(title);
    }

    public void setTitleText(@StringRes int title) {
        titleTv.setText(title);
    }

    public void setRightText(@StringRes int text) {
        rightTv.setText(text);
        rightTv.setVisibility(View.VISIBLE);
        rightIv.setVisibility(View.GONE);
    }

    public void setRightTextColor(int color) {
        rightTv.setTextColor(color);
    }

    public void setRightDrawable(int res) {
        rightIv.setImageResource(res);
        rightIv.setVisibility(View.VISIBLE);
        rightTv.setVisibility(View.GONE);
    }

    /**
     * Listens to both the right text and the right icon.
     */
    public void setRightListener(View.OnClickListener listener) {
        rightTv.setOnClickListener(listener);
        rightIv.setOnClickListener(listener);
    }

    public void hideRight() {
        rightTv.setVisibility(View.GONE);
        rightIv.setVisibility(View.GONE);
    }

    /**
     * @param isShowBack   the back icon
     * @param isShowSearch the search field in place of the title
     * @param isShowRight  the right text or icon
     */
    public void setTitleBar(boolean isShowBack, boolean isShowSearch, boolean isShowRight) {
        backIv.setVisibility(isShowBack ? View.VISIBLE : View.GONE);
        searchEt.setVisibility(isShowSearch ? View.VISIBLE : View.GONE);
        titleTv.setVisibility(isShowSearch ? View.GONE : View.VISIBLE);
        if (!isShowRight) {
            hideRight();
        }
    }

    /**
     * Called with the field's text when the keyboard's search key is pressed.
     */
    public void setSearchEtListener(SearchListener listener) {
        searchEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                listener.onSearch(searchEt.getText().toString());
                return true;
            }
            return false;
        });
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
        ProgressDialog dialog = ProgressDialog.getInstance(this, getSupportFragmentManager());
        if (dialog.isStateEnable()) {
            progressDialog = dialog;
            dialog.showAllowingStateLoss(getSupportFragmentManager(), "progressdialog");
        }
    }

    public void hideProgressDialog() {
        if (progressDialog != null) {
            if (!getSupportFragmentManager().isDestroyed()) {
                getSupportFragmentManager().beginTransaction().remove(progressDialog).commitAllowingStateLoss();
            }
            progressDialog = null;
        }
    }

    public interface SearchListener {
        void onSearch(String searchText);
    }
}
