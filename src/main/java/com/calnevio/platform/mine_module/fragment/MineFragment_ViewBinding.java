/*
 * Wires the views of MineFragment's layout into the fragment's fields and clears them again. The
 * constructor looks up each of the nineteen views by resource id in the given root view and casts
 * it to the field's declared type. Butterknife's helper fails with an error naming the field if an
 * id is missing or has another type. unbind() is the counterpart and may run only once per
 * binding, because it drops its own reference first and throws on any later call.
 */
package com.calnevio.platform.mine_module.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnevio.platform.mine_module.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * source must be the inflated fragment layout root, and every id looked up here has to exist in
   * it, so removing a view from the layout while keeping its field here breaks binding at runtime.
   */
  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // The quoted description only feeds the error message; the class argument must match the view
    // type that the layout declares for that id.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.userHeadView = Utils.findRequiredViewAsType(source, R.id.userHeadView, "field 'userHeadView'", RelativeLayout.class);
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.iconIv, "field 'iconIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.levTv = Utils.findRequiredViewAsType(source, R.id.levTv, "field 'levTv'", TextView.class);
    target.signatureTv = Utils.findRequiredViewAsType(source, R.id.signatureTv, "field 'signatureTv'", TextView.class);
    target.qrCodeIv = Utils.findRequiredViewAsType(source, R.id.qrCodeIv, "field 'qrCodeIv'", ImageView.class);
    target.productCollectionTv = Utils.findRequiredViewAsType(source, R.id.productCollectionTv, "field 'productCollectionTv'", TextView.class);
    target.serviceCollectionTv = Utils.findRequiredViewAsType(source, R.id.serviceCollectionTv, "field 'serviceCollectionTv'", TextView.class);
    target.advisorCollectionTv = Utils.findRequiredViewAsType(source, R.id.advisorCollectionTv, "field 'advisorCollectionTv'", TextView.class);
    target.myCommentTv = Utils.findRequiredViewAsType(source, R.id.myCommentTv, "field 'myCommentTv'", TextView.class);
    target.myQuestionTv = Utils.findRequiredViewAsType(source, R.id.myQuestionTv, "field 'myQuestionTv'", TextView.class);
    target.myInvitationTv = Utils.findRequiredViewAsType(source, R.id.myInvitationTv, "field 'myInvitationTv'", TextView.class);
    target.myCollectTv = Utils.findRequiredViewAsType(source, R.id.myCollectTv, "field 'myCollectTv'", TextView.class);
    target.myCustomerTv = Utils.findRequiredViewAsType(source, R.id.myCustomerTv, "field 'myCustomerTv'", TextView.class);
    target.helpCenterTv = Utils.findRequiredViewAsType(source, R.id.helpCenterTv, "field 'helpCenterTv'", TextView.class);
    target.languageSettingsTv = Utils.findRequiredViewAsType(source, R.id.languageSettingsTv, "field 'languageSettingsTv'", TextView.class);
    target.systemSettingsTv = Utils.findRequiredViewAsType(source, R.id.systemSettingsTv, "field 'systemSettingsTv'", TextView.class);
    target.signTv = Utils.findRequiredViewAsType(source, R.id.signTv, "field 'signTv'", TextView.class);
  }

  /**
   * Clearing this.target before the fields means a second call hits the null check and throws
   * rather than passing silently. The fields are nulled so the fragment holds no views of a
   * destroyed layout after unbinding.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.userHeadView = null;
    target.iconIv = null;
    target.nameTv = null;
    target.levTv = null;
    target.signatureTv = null;
    target.qrCodeIv = null;
    target.productCollectionTv = null;
    target.serviceCollectionTv = null;
    target.advisorCollectionTv = null;
    target.myCommentTv = null;
    target.myQuestionTv = null;
    target.myInvitationTv = null;
    target.myCollectTv = null;
    target.myCustomerTv = null;
    target.helpCenterTv = null;
    target.languageSettingsTv = null;
    target.systemSettingsTv = null;
    target.signTv = null;
  }
}
