// Stand-in for the base-screen library's base activity: a FragmentActivity with a loading dialog.
package com.base.mclibrary.basic;

import androidx.fragment.app.FragmentActivity;

import com.base.mclibrary.dialog.LoadingDialog;

public class McBaseActivity extends FragmentActivity {
    private LoadingDialog loading;

    public void showLoading() {
        if (loading == null) {
            loading = new LoadingDialog(this);
        }
        loading.show();
    }

    public void dismissLoading() {
        if (loading != null) {
            loading.dismiss();
        }
    }
}
