// Stand-in for the base-screen library's prompt dialog: a message with sure and close buttons.
package com.base.mclibrary.dialog;

import android.app.AlertDialog;
import android.content.Context;

public class PromptThemeDialog extends AlertDialog {

    public PromptThemeDialog(Context context, String msg, PromptClickSureListener listener) {
        super(context);
        setMessage(msg);
        setButton(BUTTON_POSITIVE, "确定", (d, w) -> listener.onSure());
        setButton(BUTTON_NEGATIVE, "取消", (d, w) -> listener.onClose());
    }

    public interface PromptClickSureListener {
        void onSure();

        void onClose();
    }
}
