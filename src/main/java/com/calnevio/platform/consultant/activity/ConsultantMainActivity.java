/*
 * Hosts the consultant's main screen: a five-tab bar whose selection drives one FragmentManager,
 * showing the chosen tab's fragment and hiding the rest, with fragments tagged by their tab
 * position. At start-up it picks the opening tab, asks the server for its current version and
 * checks the notification and overlay permissions. A language-change event removes every tab
 * fragment, finishes all activities and restarts this one with a flag so it opens on the last tab.
 * The back key exits only when pressed twice within two seconds.
 */
package com.calnevio.platform.consultant.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.luck.picture.lib.tools.ToastUtils;
import com.calnevio.platform.consultant.R;
import com.calnevio.platform.consultant.fragment.StartAnswerFragment;
import com.calnevio.platform.consultant.fragment.StartArticleFragment;
import com.calnevio.platform.consultant.fragment.StartCourseFragment;
import com.calnevio.platform.consultant.fragment.StartHomeFragment;
import com.calnevio.platform.mine_module.fragment.MineFragment;
import com.calnevio.platform.lib_icon.api.BaseObserver;
import com.calnevio.platform.lib_icon.api.common.CommonApi;
import com.calnevio.platform.lib_icon.dialog.UpdateVersionDialogView;
import com.calnevio.platform.lib_icon.entity.TabEntity;
import com.calnevio.platform.lib_icon.entity.VersionEntity;
import com.calnevio.platform.lib_icon.entity.event.MainEvent;
import com.calnevio.platform.lib_icon.utils.NotificationsCheckUtil;
import com.calnevio.platform.lib_icon.utils.UniHelper;
import com.calnevio.platform.lib_icon.widget.CustomTabView;
import com.velvivio.base.AppManager;
import com.velvivio.base.activity.BasicActivity;
import com.velvivio.base.dialog.CustomDialog;
import com.velvivio.language.LanguagueEven;
import com.velvivio.util.APKUtil;
import com.velvivio.util.StringUtils;

import io.dcloud.feature.sdk.DCUniMPSDK;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnevio.platform.lib_icon.utils.RouteUtils;

@Route(path = RouteUtils.MAIN_CONSULTANT_ACTIVITY)
public class ConsultantMainActivity extends BasicActivity implements CustomTabView.OnTabCheckListener {
    /**
     * Time of the last back press that showed the exit toast; 0 until the first press.
     */
    private long mExitTime;
    /**
     * Read from the "changeLanguage" extra; when true the activity opens on tab 4 instead of tab
     * 2.
     */
    private boolean changeLanguage;
    @BindView(R.id.fragment_content)
    FrameLayout fragmentContent;
    @BindView(R.id.tab_v)
    CustomTabView mCustomTabView;
    /**
     * Assigned in afterSetContentView before any tab is selected, because showFragment relies on
     * it.
     */
    private FragmentManager mFragmentManager;
    private UpdateVersionDialogView updateVersionDialogView;

    @Override
    protected boolean isToolBarLineVisible() {
        return false;
    }

    @Override
    protected boolean isToolBarVisible() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void afterSetContentView() {
        super.afterSetContentView();
        // The manager must exist before initTabData and setCurrentItem, since initTabData
        // registers this activity as the tab listener that ends up in showFragment.
        mFragmentManager = getSupportFragmentManager();
        initTabData();
        if (getIntent() != null && getIntent().hasExtra("changeLanguage")) {
            changeLanguage = getIntent().getBooleanExtra("changeLanguage", false);
        }
        // A restart after a language change lands on tab 4, whose fragment is MineFragment; any
        // other launch opens tab 2, StartHomeFragment.
        if(changeLanguage){
            mCustomTabView.setCurrentItem(4);
        }else {
            mCustomTabView.setCurrentItem(2);
        }
        getVersion();
        notificationsEnabled();
    }

    /**
     * Builds five tabs with IDs "0" to "4"; the index fixes both the icon pair and the position
     * that onTabItemSelected maps to a fragment class, so the order here and the switch there must
     * match.
     */
    private void initTabData() {
        TabEntity tabEntity;
        for (int i = 0; i < 5; i++) {
            tabEntity = new TabEntity();
            tabEntity.setmNormalColor(ContextCompat.getColor(this, R.color.main_black));
            tabEntity.setmSelectColor(ContextCompat.getColor(this, R.color.blue_1098DD));
            tabEntity.setTabID(StringUtils.toString(i));
            if (i == 0) {
                tabEntity.setmIconNormalResId(R.mipmap.consultant_course);
                tabEntity.setmIconPressedResId(R.mipmap.consultant_course_checked);
            } else if (i == 1) {
                tabEntity.setmIconNormalResId(R.mipmap.consultant_article);
                tabEntity.setmIconPressedResId(R.mipmap.consultant_article_checked);
            } else if (i == 2) {
                tabEntity.setmIconNormalResId(R.mipmap.consultant_home);
                tabEntity.setmIconPressedResId(R.mipmap.consultant_home_checked);
            } else if (i == 3) {
                tabEntity.setmIconNormalResId(R.mipmap.consultant_question);
                tabEntity.setmIconPressedResId(R.mipmap.consultant_question_checked);
            } else if (i == 4) {
                tabEntity.setmIconNormalResId(R.mipmap.consultant_mine);
                tabEntity.setmIconPressedResId(R.mipmap.consultant_mine_checked);
            }
            mCustomTabView.addTab(tabEntity);
        }

        mCustomTabView.setOnTabCheckListener(this);
    }

    @Override
    public void onTabSelected(View checkedTabView, int position) {
        onTabItemSelected(position);
    }

    // 展示对应的Fragment
    private Fragment mCurrentFragment;
    private StartCourseFragment startCourseFragment;
    private StartArticleFragment startArticleFragment;
    private StartHomeFragment startHomeFragment;
    private StartAnswerFragment startAnswerFragment;
    private MineFragment mineFragment;

    /**
     * Each case passes its cached field to showFragment, so a fragment already shown once is
     * reused rather than recreated, then stores the result back in that field and in
     * mCurrentFragment. The bundle is always empty. Any position outside 0 to 4 only shows a toast
     * such as "position7".
     */
    private void onTabItemSelected(int position) {
        Bundle bundle = new Bundle();
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        Class fragmentClass = null;
        switch (position) {
            case 0:
                fragmentClass = StartCourseFragment.class;
                startCourseFragment = (StartCourseFragment) showFragment(transaction, startCourseFragment, fragmentClass, bundle, position);
                mCurrentFragment = startCourseFragment;
                break;
            case 1:
                fragmentClass = StartArticleFragment.class;
                startArticleFragment = (StartArticleFragment) showFragment(transaction, startArticleFragment, fragmentClass, bundle, position);
                mCurrentFragment = startArticleFragment;
                break;
            case 2:
                fragmentClass = StartHomeFragment.class;
                startHomeFragment = (StartHomeFragment) showFragment(transaction, startHomeFragment, fragmentClass, bundle, position);
                mCurrentFragment = startHomeFragment;
                break;
            case 3:
                fragmentClass = StartAnswerFragment.class;
                startAnswerFragment = (StartAnswerFragment) showFragment(transaction, startAnswerFragment, fragmentClass, bundle, position);
                mCurrentFragment = startAnswerFragment;
                break;
            case 4:
                fragmentClass = MineFragment.class;
                mineFragment = (MineFragment) showFragment(transaction, mineFragment, fragmentClass, bundle, position);
                mCurrentFragment = mineFragment;
                break;
            default:
                ToastUtils.show("position" + position);
                break;
        }
    }

    /**
     * Returns the fragment to store back into its field. One that the fragment manager restored
     * under its position as tag is taken up again; otherwise a new fragment is added under that
     * tag. The transaction is committed here, so callers must not reuse it.
     */
    private Fragment showFragment(FragmentTransaction transaction, Fragment fragment, Class fragmentClass, Bundle bundle, int position) {
        if (fragment == null) {
            // After the activity is recreated the fields start null while the manager may still
            // hold the old fragment under tag "2" for position 2, so it is taken up again instead
            // of a duplicate being added.
            fragment = mFragmentManager.findFragmentByTag(String.valueOf(position));
        }
        if (fragment == null) {
            try {
                fragment = (Fragment) fragmentClass.newInstance();
                fragment.setArguments(bundle);
                // The tag is the position as text, which is what the lookup above searches for on
                // later calls.
                transaction.add(R.id.fragment_content, fragment, String.valueOf(position)).show(fragment);
                fragmentList.add(fragment);
            } catch (InstantiationException e1) {
                e1.printStackTrace();
            } catch (IllegalAccessException e1) {
                e1.printStackTrace();
            }
        } else {
            transaction.show(fragment);
        }
        //隐藏其他全部的fragment
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        if (fragmentList != null && fragmentList.size() > 0) {
            for (Fragment f : fragmentList) {
                if (f != null && !f.getClass().getName().equals(fragment.getClass().getName())) {
                    transaction.hide(f);
                }
            }
        }
        // Allows the commit to go ahead even after the activity's state has been saved, at the
        // cost of that change not being kept in the saved state.
        transaction.commitAllowingStateLoss();
        return fragment;
    }

    /**
     * Receives each fragment that showFragment creates.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLanguageChangeEven(LanguagueEven event) {
        if (event != null && event.isChangeLanguage()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if(startCourseFragment != null) {
                transaction.remove(startCourseFragment);
            }
            if(startArticleFragment != null) {
                transaction.remove(startArticleFragment);
            }
            if(startHomeFragment != null) {
                transaction.remove(startHomeFragment);
            }
            if(startAnswerFragment != null) {
                transaction.remove(startAnswerFragment);
            }
            if(mineFragment != null) {
                transaction.remove(mineFragment);
            }
            transaction.commitAllowingStateLoss();
            mCurrentFragment= null;
            startCourseFragment = null;
            startArticleFragment= null;
            startHomeFragment= null;
            startAnswerFragment= null;
            mineFragment= null;
            // All open activities are finished and a fresh instance is started with
            // "changeLanguage" set, which makes afterSetContentView select tab 4.
            AppManager.getAppManager().finishAllActivity();
            Intent intent = new Intent(this, ConsultantMainActivity.class);
            intent.putExtra("changeLanguage",true);
            startActivity(intent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(MainEvent event) {
        if (event != null) {
            mCustomTabView.setCurrentItem(event.getPosition());
        }
    }

    /**
     * Runs once from afterSetContentView; a failed request is ignored and no dialog appears.
     */
    private void getVersion(){
        CommonApi.getVersion().compose(CommonApi.getInstance().applySchedulers(new BaseObserver<VersionEntity>() {
            @Override
            public void onSuccess(VersionEntity versionEntity, String... messagetype) {
                if(versionEntity != null){
                    String version = versionEntity.getCurrentVersion();
                    String versionName = APKUtil.getVerName(ConsultantMainActivity.this);
                    int comResult = APKUtil.compareVersion(version,versionName);
                    //服务端版本高于当前版本，需要更新
                    if(comResult > 0){
                        showUpdate(versionEntity);
                    }
                }
            }

            @Override
            public void onFailure(String code, String message) {

            }
        }));
    }

    /**
     * The version reply arrives asynchronously and may come after the activity has finished, so
     * the dialog is only built while the window is still usable.
     */
    private void showUpdate(VersionEntity versionEntity){
        if (isInvalidContext()) {
            return;
        }
        updateVersionDialogView = new UpdateVersionDialogView(this,versionEntity);
        updateVersionDialogView.showDialog();
    }

    private boolean isInvalidContext() {
        return isDestroyed() || isFinishing();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Only the first key-down of a press counts; repeats from holding the key are
                // passed to the default handling.
                if (event.getRepeatCount() == 0) {
                    exit();
                    return true;
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    //退出程序
    public void exit() {
        // The uni-app is closed on every back press, including the first one that only shows the
        // toast.
        if (UniHelper.isUniExist()) {
            //关闭uni-app应用
            DCUniMPSDK.getInstance().closeCurrentApp();
        }
        // Example: a press at 10000 ms shows the toast and stores 10000; a press at 11500 ms is
        // 1500 ms later, which is not over 2000, so the app exits; a press at 12500 ms would
        // instead show the toast again.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            ToastUtils.show(getString(R.string.press_again_to_exit_the_current_application));
            mExitTime = System.currentTimeMillis();
        } else {
            finish();
            System.exit(0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The unread count is refreshed only while the home tab is the current one.
        if(mCurrentFragment instanceof StartHomeFragment){
            ((StartHomeFragment)mCurrentFragment).getUnReadCount();
        }
    }

    /**
     * 检查监听通知栏和浮动窗口权限
     */
    private void notificationsEnabled(){
        // The dialog appears if either the notification permission or the overlay permission is
        // missing; cancelling it does nothing further.
        if(!NotificationsCheckUtil.areNotificationsEnabled(this) || !NotificationsCheckUtil.checkFloatPermission(this)){
            new CustomDialog.Builder(this)
                    .setTitle(getString(R.string.hint))
                    .setMessage(getString(R.string.notify_the_authority))
                    .setPositiveButton(getString(R.string.to_open_it), ContextCompat.getColor(this, R.color.main_black), new CustomDialog.OnBtnClickListener() {

                        @Override
                        public void click(View v) {
                            toSetting();
                        }
                    })
                    .setNegativeButton(getString(R.string.cancel), ContextCompat.getColor(this, R.color.main_black), new CustomDialog.OnBtnClickListener() {
                        @Override
                        public void click(View v) {

                        }
                    })
                    .setCancelable(true).show();

        }
    }

    /**
     * Each tap handles one missing permission, notifications first; the overlay page opens only
     * once notifications are already enabled.
     */
    private void toSetting() {
        //检查通知监听权限
        if (!NotificationsCheckUtil.areNotificationsEnabled(this)) {
            toNotice();
            return;
        }
        //检查悬浮窗权限
        if (!NotificationsCheckUtil.checkFloatPermission(this)) {
            requestSettingCanDrawOverlays();
            return;
        }
    }

    /**
     * Opens this package's application details page in system settings, where notifications can be
     * switched on.
     */
    private void toNotice(){
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings","com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        startActivityForResult(intent, 598);
    }

    /**
     * 跳转到权限设置界面
     */
    private void requestSettingCanDrawOverlays() {
        // From Android 8.0 the intent carries no package data, so the general overlay permission
        // page opens; on 6.0 to 7.1 the package URI points at this app; below 6.0 nothing is
        // opened.
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.O) {//8.0以上
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            startActivity(intent);
        } else if (sdkInt >= Build.VERSION_CODES.M) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
        }
    }
}
