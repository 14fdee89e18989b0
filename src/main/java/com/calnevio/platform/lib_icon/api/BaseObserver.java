/*
 * Base RxJava observer for calls that return a BaseResponse, turning each result into an onSuccess
 * or onFailure callback for subclasses. onNext routes on isOk, then toasts the server message when
 * the response asks for it, then passes any non-empty code to codeHandle. onError does the same
 * for a ResponeThrowable: it toasts the message first, then calls onFailure and codeHandle.
 * codeHandle is the one place where session codes send the user to the login screen.
 */
package com.calnevio.platform.lib_icon.api;

import com.luck.picture.lib.tools.ToastUtils;
import com.calnevio.platform.lib_icon.utils.JumpUtils;
import com.velvivio.base.AppManager;
import com.velvivio.base.BaseApplication;
import com.velvivio.network.beans.BaseResponse;
import com.velvivio.network.beans.ResponeThrowable;
import com.velvivio.util.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Subclasses implement only onSuccess and onFailure; onSubscribe and onComplete are empty, so the
 * Disposable is not kept here.
 */
public abstract class BaseObserver<T> implements Observer<BaseResponse<T>> {

    @Override
    public void onComplete() {
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResponse<T> baseResponse) {
        if (baseResponse != null) { // 当baseResponse为空时直接 return;
            if (baseResponse.isOk()) {
                // Code and msg travel as varargs, so inside onSuccess codeAndMsg[0] is the code
                // and codeAndMsg[1] the message.
                onSuccess(baseResponse.getData() == null ? null : baseResponse.getData(), baseResponse.getCode(), baseResponse.getMsg());
            } else { // 这里自动对狀態码进行判定，判断失败执行 onFailure 方法，成功执行 onSuccess 方法
                onFailure(baseResponse.getCode(), baseResponse.getMsg());
            }
            // Runs after onSuccess or onFailure, for ok and failed responses alike.
            if (baseResponse.isPopToastFlag() && !StringUtils.isEmpty(baseResponse.getMsg())) {
                ToastUtils.show(baseResponse.getMsg());
            }
            // Even an ok response reaches codeHandle when it carries a code; only A0111 and A0201
            // act there.
            if (!StringUtils.isEmpty(baseResponse.getCode())) {
                codeHandle(baseResponse.getCode());
            }
        }
    }

    // 只有 A0111 跳转登录页，A0201 先退出登录再跳转，其余状态码不处理
    private void codeHandle(String code) {
        switch (code) {
            case "A0111": {
                JumpUtils.jumpToLoginActivity();
                break;
            }
            case "A0201": {
                AppManager.getAppManager().finishAllActivity();
                BaseApplication.getInstance().loginOut();
                JumpUtils.jumpToLoginActivity();
                break;
            }
        }
    }

    /**
     * 服务器返回数据，但请求失败
     *
     * @param code code
     * @param msg  msg
     */
    public abstract void onFailure(String code, String msg);

    /**
     * 服务器返回数据，请求成功
     *
     * @param t          t
     * @param codeAndMsg code 和 msg
     */
    public abstract void onSuccess(T t, String... codeAndMsg);

    @Override
    public void onError(Throwable e) {
        // Any other Throwable, and null, ends here with no toast and no onFailure call.
        if (e != null && e instanceof ResponeThrowable) {
            ResponeThrowable throwable = (ResponeThrowable) e;
            if (!StringUtils.isEmpty(throwable.message)) {
                ToastUtils.show(throwable.message);
            }
            onFailure(throwable.code,throwable.message);
            codeHandle(throwable.code);
        }
    }

}
