/*
 * Base for fragments built from a ViewBinding. onCreateView stores inflater and container, reads
 * the status-bar font flag and the isNativeChannel argument, creates the loading dialog once and a
 * permission manager, and inflates the binding. It then calls initView, tints the status bar, and
 * calls setListener and setOthers before returning the root view. onHiddenChanged, onResume and
 * onPause each schedule a check 100 ms later. The check compares isVisible() && isResumed() with
 * isVisityToUser and calls onUserVisityChange only when the value changed. Also offers a network
 * check, permission result routing, a permission explanation dialog and dp conversion.
 */
package com.ralrelix.player.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.viewbinding.ViewBinding;

import com.base.mclibrary.basic.McBaseFragment;
import com.base.mclibrary.port.BaseUI;
import com.base.mclibrary.utils.function.RuntimePermissionsManager;
import com.gyf.immersionbar.ImmersionBar;
import com.ralrelix.player.R;
import com.yl.vlibrary.utils.PermissionTopDialog;

public abstract class BaseFragment<T extends ViewBinding> extends com.base.mclibrary.basic.McBaseFragment implements BaseUI {
    public ViewGroup container;
    public LayoutInflater inflater;
    /**
     * Created only while null, so the same dialog is reused when the view is recreated.
     */
    private com.base.mclibrary.dialog.LoadingDialog loading = null;
    public boolean isDarkFont = true;
    protected static final String TAG = McBaseFragment.class.getSimpleName();
    /**
     * Last visibility reported to onUserVisityChange. It starts false, so the first visible check
     * reports true.
     */
    public boolean isVisityToUser = false;
    /**
     * Stays false when there are no arguments or the key is absent.
     */
    public boolean isNativeChannel = false;
    protected InputMethodManager inputMethodManager;
    protected T binding;
    protected abstract T getViewBinding(LayoutInflater inflater, ViewGroup container);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        isDarkFont = getResources().getBoolean(R.bool.dark_statusbar);
        this.inflater = inflater;
        this.container = container;
        if (loading == null) {
            loading = new com.base.mclibrary.dialog.LoadingDialog(getActivity());
        }
        if (getArguments() != null) {
            isNativeChannel = getArguments().getBoolean("isNativeChannel", false);
        }
        // Unlike BaseActivity, manager exists before initView, so initView may use it.
        manager = new RuntimePermissionsManager(getActivity());
        binding = getViewBinding(inflater, container);
        initView();
        // The status bar is looked up inside the binding's root, not the activity, because the
        // view is not yet attached.
        View statusBarView = binding.getRoot().findViewById(R.id.statusbar);
        if (statusBarView != null) {
            setStatusBarView(statusBarView, false, getResources().getBoolean(R.bool.dark_statusbar));
        }
        setListener();
        setOthers();
        return binding.getRoot();
    }

    protected boolean isLogin() {
        return true;
    }

    public void openActivity(Context context, Class<?> target) {
        Intent intent = new Intent(context, target);
        startActivity(intent);
    }

    public RuntimePermissionsManager manager;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result decides between requestSuccess and requestFailed.
        // BaseActivity also forwards its own results into this method.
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

    PermissionTopDialog topicDialog = null;

    public void showTopicMsg(String msg) {
        topicDialog = new PermissionTopDialog(getActivity(), msg);
        topicDialog.show();
    }

    public void dismissTopic() {
        if (topicDialog != null) {
            topicDialog.dismiss();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        solveUserVisity();
    }

    @Override
    public void onResume() {
        super.onResume();
        solveUserVisity();
    }

    @Override
    public void onPause() {
        super.onPause();
        solveUserVisity();
    }

    /**
     * The 100 ms delay lets isVisible and isResumed settle after the lifecycle call. After
     * onPause, for example, the check sees isResumed false while isVisityToUser is true, stores
     * false and reports it. Repeated calls with no change report nothing.
     */
    public void solveUserVisity() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                boolean visity = isVisible() && isResumed();
                if (visity != isVisityToUser) {
                    isVisityToUser = isVisible() && isResumed();
                    onUserVisityChange(isVisityToUser);
                }
            }
        }, 100);

    }

    /**
     * Empty hook that subclasses override to react when the fragment becomes shown or hidden to
     * the user.
     */
    protected void onUserVisityChange(boolean b) {

    }

    /**
     * Returns true at the first network entry in CONNECTED state, printing state and type for each
     * entry checked. Returns false when there is no ConnectivityManager or no entry is connected.
     */
    public boolean checkNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getActivity().getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo[] info = cm.getAllNetworkInfo();
        if (info != null && info.length > 0) {
            for (int i = 0; i < info.length; i++) {
                System.out.println(i + "状态" + info[i].getState());
                System.out.println(i + "类型" + info[i].getTypeName());
                if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same status-bar setup as BaseActivity, but bound to this fragment through
     * ImmersionBar.with(this).
     */
    public void setStatusBarView(View statusBarView, boolean bKeyboardEnable, boolean bStatusBarDarkFont) {
        if (statusBarView != null) {
            ImmersionBar.with(this)
                    .keyboardEnable(bKeyboardEnable)
                    .statusBarView(statusBarView)
                    .statusBarDarkFont(bStatusBarDarkFont)//bStatusBarDarkFont=true,顶部状态栏字体会显示为深色而方便阅读；
                    .init();
        }
    }


    /**
     * Converts with the host activity as context, so it needs the fragment to be attached.
     */
    public int dp(int dp) {
        return com.base.mclibrary.utils.currency.Utils.dp2Px(getActivity(), dp);
    }
}
