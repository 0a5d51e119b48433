// Stand-in for the base-screen library's base fragment: loading dialog and toasts.
package com.base.mclibrary.basic;

import androidx.fragment.app.Fragment;

import com.base.mclibrary.dialog.LoadingDialog;
import com.hjq.toast.ToastUtils;

public class McBaseFragment extends Fragment {
    private LoadingDialog loading;

    public void showLoading() {
        if (loading == null) {
            loading = new LoadingDialog(getActivity());
        }
        loading.show();
    }

    public void dismissLoading() {
        if (loading != null) {
            loading.dismiss();
        }
    }

    public void toastMsg(String msg) {
        ToastUtils.show(msg);
    }
}
