/*
 * Lays out a title row above a hidden ListView. Tapping a title cell opens or closes its menu, and
 * opening fills the list from mMenuItems. Picking a row records its index in mChecked, closes the
 * list, rebuilds the titles and calls the listener with the item and menu indices. mChecked holds
 * one entry per menu, -1 for no choice, and is reset whenever the menu count or the item lists
 * change.
 */
package com.calnevio.platform.lib_icon.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.calnevio.platform.lib_icon.entity.DropDownHeadEntity;
import com.calnevio.platform.lib_icon.entity.DropDownMenuBean;
import com.yalantis.ucrop.util.ScreenUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A row of menu titles; tapping one opens its list below, picking an item shows its name as the
 * title and posts the item and menu index to the listener.
 */
public class DropDownMenu extends LinearLayout {
    private static final String TAG = "DropDownMenu";
    private LinearLayout mTitleRow;
    private ListView mListView;
    private List<DropDownHeadEntity> mHeads = new ArrayList<>();
    private List<List<DropDownMenuBean>> mMenuItems = new ArrayList<>();
    /**
     * When above 0, this overrides the number of heads as the number of title cells.
     */
    private int mMenuCount;
    /**
     * Lists longer than this many rows get a fixed height of this many 48dp rows.
     */
    private int mShowCount = 8;
    private boolean mShowCheck;
    private boolean mIsDebug;
    private int mArrowMargin;
    /**
     * Index of the open menu, or -1 while the list is hidden; select reads it to know which menu a
     * tapped row belongs to.
     */
    private int mOpenMenu = -1;
    /**
     * Starts empty, so the first refreshTitles sizes it to the menu count.
     */
    private int[] mChecked = new int[0];
    private OnMenuSelectedListener mMenuSelectedListener;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTitleRow = new LinearLayout(context);
        // The title row is fixed at 44dp, and the list sits below it, gone until a title is
        // tapped.
        addView(mTitleRow, LayoutParams.MATCH_PARENT, ScreenUtils.dip2px(context, 44));
        mListView = new ListView(context);
        mListView.setVisibility(GONE);
        mListView.setOnItemClickListener((parent, view, position, id) -> select(position));
        addView(mListView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * Rebuilds the titles: the default title of each menu, or the name of its checked item.
     */
    private void refreshTitles() {
        mTitleRow.removeAllViews();
        // The array is rebuilt only when the count changes, which also clears every earlier choice
        // to -1; an unchanged count keeps the choices.
        int count = mMenuCount > 0 ? mMenuCount : mHeads.size();
        if (mChecked.length != count) {
            mChecked = new int[count];
            Arrays.fill(mChecked, -1);
        }
        for (int i = 0; i < count; i++) {
            final int menu = i;
            LinearLayout cell = new LinearLayout(getContext());
            cell.setGravity(Gravity.CENTER);
            TextView title = new TextView(getContext());
            TextView arrow = new TextView(getContext());
            arrow.setText("\u25BE");
            LayoutParams arrowLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            arrowLp.leftMargin = mArrowMargin;
            cell.addView(title);
            cell.addView(arrow, arrowLp);
            // A missing head gives an empty title. A checked index replaces it with the item's
            // name only when the index is inside that menu's list, so a stale index after a
            // shorter list falls back to the head.
            String text = i < mHeads.size() ? mHeads.get(i).getTitle() : "";
            if (mChecked[i] >= 0 && i < mMenuItems.size() && mChecked[i] < mMenuItems.get(i).size()) {
                text = mMenuItems.get(i).get(mChecked[i]).getDropName();
            }
            title.setText(text);
            cell.setOnClickListener(v -> toggle(menu));
            mTitleRow.addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    private void toggle(int menu) {
        // Tapping the title that is already open, or a title with no item list, closes the list
        // instead of opening it.
        if (mOpenMenu == menu || menu >= mMenuItems.size()) {
            close();
            return;
        }
        mOpenMenu = menu;
        List<String> names = new ArrayList<>();
        for (DropDownMenuBean bean : mMenuItems.get(menu)) {
            names.add(bean.getDropName());
        }
        // With checks on, rows use the platform single-choice layout, and the saved choice is
        // ticked again below.
        mListView.setAdapter(new ArrayAdapter<>(getContext(), mShowCheck
                ? android.R.layout.simple_list_item_single_choice : android.R.layout.simple_list_item_1, names));
        mListView.setChoiceMode(mShowCheck ? ListView.CHOICE_MODE_SINGLE : ListView.CHOICE_MODE_NONE);
        if (mShowCheck && mChecked[menu] >= 0) {
            mListView.setItemChecked(mChecked[menu], true);
        }
        // At most mShowCount rows are visible at once.
        ViewGroup.LayoutParams lp = mListView.getLayoutParams();
        // For example, 12 names with mShowCount 8 give a height of 8 × 48dp, while 5 names wrap
        // their content.
        lp.height = names.size() > mShowCount ? mShowCount * ScreenUtils.dip2px(getContext(), 48) : LayoutParams.WRAP_CONTENT;
        mListView.setLayoutParams(lp);
        mListView.setVisibility(VISIBLE);
    }

    private void close() {
        mOpenMenu = -1;
        mListView.setVisibility(GONE);
    }

    private void select(int item) {
        int menu = mOpenMenu;
        if (mIsDebug) {
            Log.d(TAG, "menu " + menu + " item " + item);
        }
        // The choice is stored before refreshTitles so that the picked item's name becomes the
        // title.
        mChecked[menu] = item;
        close();
        refreshTitles();
        if (mMenuSelectedListener != null) {
            mMenuSelectedListener.onSelected(item, menu);
        }
    }

    public void setmShowCount(int showCount) {
        mShowCount = showCount;
    }

    public void setShowCheck(boolean showCheck) {
        mShowCheck = showCheck;
    }

    /**
     * Replaces the heads and redraws the titles; with mMenuCount at 0 the cell count follows
     * heads.size().
     */
    public void setDefaultMenuTitle(List<DropDownHeadEntity> heads) {
        mHeads = heads;
        refreshTitles();
    }

    public void setShowDivider(boolean showDivider) {
        if (!showDivider) {
            mListView.setDividerHeight(0);
        }
    }

    public void setmMenuListBackColor(int color) {
        mListView.setBackgroundColor(color);
    }

    public void setmMenuListSelectorRes(int res) {
        mListView.setSelector(res);
    }

    /**
     * Space in dp between a title and its arrow.
     */
    public void setmArrowMarginTitle(int margin) {
        // Converted to pixels here and applied by the rebuild that this call triggers.
        mArrowMargin = ScreenUtils.dip2px(getContext(), margin);
        refreshTitles();
    }

    public void setIsDebug(boolean isDebug) {
        mIsDebug = isDebug;
    }

    public void setMenuSelectedListener(OnMenuSelectedListener listener) {
        mMenuSelectedListener = listener;
    }

    /**
     * A new count resizes mChecked during the rebuild, which clears earlier choices.
     */
    public void setmMenuCount(int menuCount) {
        mMenuCount = menuCount;
        refreshTitles();
    }

    public void setmMenuItems(List<List<DropDownMenuBean>> menuItems) {
        mMenuItems = menuItems;
        // Emptying mChecked forces refreshTitles to build a fresh array of -1s, so choices made
        // against the old lists are dropped.
        mChecked = new int[0];
        close();
        refreshTitles();
    }
}
