/*
 * Shows a confirmation dialog with the given prompt text, a confirm button and a close button.
 * Confirm calls OnConfimListener.confim and then ConfirmViewListener.onConfim; close calls only
 * ConfirmViewListener.onCancel. Both paths then dismiss the dialog and call
 * Ad_Feed_Utils.cancelTag with the same tag. Either listener may be left null, and a listener is
 * only called if it was set before the tap.
 */
package com.ralrelix.player.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.ralrelix.player.R;
import com.yl.vlibrary.ad.Ad_Feed_Utils;

public class ConfimDialog extends Dialog {
    Context mContext;
    String title;
    TTFeedAd gmNativeAd;
    FrameLayout flContent;
    TextView tvContent;
    LinearLayout llBottom;
    /**
     * Defaults to true; only the three-argument constructor can turn the private loadAd step off.
     */
    private boolean loadAd = true;//是否加载广告

    public ConfimDialog(Context context, String title) {
        super(context, R.style.transparentFrameWindowStyle);
        this.title = title;
        this.mContext = context;
    }

    public ConfimDialog(Context context, String title, boolean loadAd){//是否加载广告
        super(context, R.style.transparentFrameWindowStyle);
        this.title = title;
        this.mContext = context;
        this.loadAd = loadAd;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confim_dg);
        //设置dialog宽度
        Window window = this.getWindow();
        // The back key and outside touches do not close the dialog, so the two button handlers are
        // the only paths that dismiss it.
        setCancelable(false);
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Spans the full screen width while the height follows the layout's content.
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
        }
        flContent = findViewById(R.id.fl_content);
        tvContent = findViewById(R.id.tv_content);
        llBottom = findViewById(R.id.ll_bottom);
        findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmViewListener != null) {
                    confirmViewListener.onCancel();
                }
                dismiss();
                Ad_Feed_Utils.cancelTag("confim");
            }
        });
        // The order is fixed: the plain listener runs first, then the view listener, then the
        // dialog is dismissed.
        findViewById(R.id.tv_add).setOnClickListener(v -> {
            if (onConfimListener != null) {
                onConfimListener.confim();
            }
            if (confirmViewListener != null) {
                confirmViewListener.onConfim();
            }
            dismiss();
            Ad_Feed_Utils.cancelTag("confim");
        });
        tvContent.setText(title);
        //1.5秒后启用按钮
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                findViewById(R.id.tv_add).setEnabled(true);
                findViewById(R.id.tv_close).setEnabled(true);
            }
        }, 1500);

        if (loadAd)
            loadAd();

    }
    /**
     * Stored apart from confirmViewListener, so both kinds of listener can be active at once.
     */
    OnConfimListener onConfimListener;
    public void setOnConfimListener(OnConfimListener listener) {
        this.onConfimListener = listener;
    }

    ConfirmViewListener confirmViewListener;
    /**
     * An overload chosen by parameter type; it sets the listener that also hears about the close
     * button.
     */
    public void setOnConfimListener(ConfirmViewListener listener) {
        this.confirmViewListener = listener;
    }

    /**
     * onConfim comes from the confirm button, onCancel from the close button.
     */
    public interface ConfirmViewListener {
        void onConfim();

        void onCancel();
    }

    public interface OnConfimListener {
        void confim();
    }

    private void loadAd() {

    }

}
