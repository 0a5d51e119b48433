/*
 * Base for activities built from a ViewBinding. onCreate takes one of three paths. When App status
 * is 1 it redirects to CloseActivity. When the activity is restored from saved state with the
 * removePermission flag set, it finishes. Otherwise it registers with AppManager, inflates the
 * binding, sets the content view, tints the status bar, then calls initView, creates the
 * permission manager, and calls setListener and setOthers in that order. Permission results go to
 * every attached fragment and then to the manager's callback. Helpers cover click debouncing,
 * toasts, unit conversion, window alpha and a permission explanation dialog.
 */
package com.ralrelix.player.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.base.mclibrary.app.AppManager;
import com.base.mclibrary.basic.McBaseActivity;
import com.base.mclibrary.port.BaseUI;
import com.base.mclibrary.utils.currency.SPUtils;
import com.base.mclibrary.utils.currency.Utils;
import com.base.mclibrary.utils.function.RuntimePermissionsManager;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.ralrelix.player.R;
import com.ralrelix.player.activity.CloseActivity;
import com.ralrelix.player.app.App;
import com.yl.vlibrary.utils.PermissionTopDialog;

public abstract class BaseActivity<T extends ViewBinding> extends McBaseActivity implements BaseUI {
    /**
     * Named after McBaseActivity, so every subclass logs under the same tag.
     */
    protected static final String TAG = McBaseActivity.class.getSimpleName();
    /**
     * Time of the last accepted click for isClickEnabled. Starting at 0 lets the first click pass.
     */
    private long firstTime = 0;
    protected T binding;
    public RuntimePermissionsManager manager;
    /**
     * Holds only the dialog from the latest showTopicMsg call, so dismissTopic closes just that
     * one.
     */
    PermissionTopDialog topicDialog = null;

    protected abstract T getViewBinding();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {

            // CloseActivity itself is excluded, which keeps it from redirecting to itself in a
            // loop.
            if (App.getInstance().status == 1 && !(BaseActivity.this instanceof CloseActivity)) {
                startActivity(new Intent(this, CloseActivity.class));
                finish();
            } else {
                boolean isPermissionRemove = SPUtils.getBoolean(this, "removePermission", false);

                // Setup runs on a fresh start, or on a restore while removePermission is false. A
                // restore with the flag set finishes instead.
                if (savedInstanceState == null || !isPermissionRemove) {
                    addActivity();
                    // initView runs after setContentView, so subclasses can use binding and its
                    // views there. manager is created only after initView, so initView cannot use
                    // it yet.
                    binding = getViewBinding();
                    setContentView(binding.getRoot());
                    View statusBarView = findViewById(R.id.statusbar);
                    if (statusBarView != null) {
                        setStatusBarView(statusBarView, false, getResources().getBoolean(R.bool.dark_statusbar));
                    }
                    initView();
                    manager = new RuntimePermissionsManager(BaseActivity.this);
                    setListener();
                    setOthers();
                } else {
                    finish();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    protected boolean isLogin() {
        return true;
    }


    public void showTopicMsg(String msg) {
        topicDialog = new PermissionTopDialog(this, msg);
        topicDialog.show();
    }

    public void dismissTopic() {
        if (topicDialog != null) {
            topicDialog.dismiss();
        }
    }


    /**
     * Accepts a click only if more than 1500 ms have passed since the last accepted one. With
     * firstTime 1000, a click at 2000 is rejected and leaves firstTime unchanged. A click at 2600
     * passes and sets firstTime to 2600.
     */
    public boolean isClickEnabled() {
        long secondTime = System.currentTimeMillis();
        if (secondTime - firstTime > 1500) {// 如果两次操作分解大于1.5秒则执行操作
            firstTime = secondTime;
            return true;
        }
        return false;
    }

    protected void addActivity() {
        AppManager.getAppManager().addActivity(this);
    }

    public void defaultClick(View v) {
        toastMsg("敬请期待");
    }

    @Override
    public void toastMsg(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(msg);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissLoading();
        // This matches the addActivity registration made in onCreate.
        AppManager.getAppManager().removeActivity(this);
    }

    public void openActivity(Context context, Class<?> target) {
        Intent intent = new Intent(context, target);
        startActivity(intent);
    }

    public int dp(int dp) {
        return Utils.dp2Px(this, dp);
    }

    /**
     * Divides by screen density and adds 0.5 to round to the nearest whole number. For example, 30
     * at density 3.0 gives 10.
     */
    public int px(float pxValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 设置窗口透明
     *
     */
    public void setBackGroundAlpha(float f) {
        // Sets the alpha of the whole window, from 0 (transparent) to 1 (opaque).
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = f;
        getWindow().setAttributes(lp);
    }

    public void setStatusBarView(View statusBarView, boolean bKeyboardEnable, boolean bStatusBarDarkFont) {
        if (statusBarView != null) {
            ImmersionBar.with(this)
                    .keyboardEnable(bKeyboardEnable)
                    .statusBarView(statusBarView)
                    .statusBarDarkFont(bStatusBarDarkFont)//bStatusBarDarkFont=true,顶部状态栏字体会显示为深色而方便阅读；
                    .init();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every attached fragment gets the result, whatever the request code.
        if (getSupportFragmentManager().getFragments() != null && getSupportFragmentManager().getFragments().size() > 0) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }

        // Only the first entry decides. If two permissions were asked and the first was granted
        // while the second was denied, requestSuccess runs.
        if (grantResults != null && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if(manager.requestCallback!=null){
                    manager.requestCallback.requestSuccess();
                }
            } else {
                if (manager.requestCallback != null) {
                    manager.requestCallback.requestFailed();
                }
            }
        }
    }
}
