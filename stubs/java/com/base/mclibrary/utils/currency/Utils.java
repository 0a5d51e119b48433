// Stand-in for the base-screen library's general helpers.
package com.base.mclibrary.utils.currency;

import android.content.Context;
import android.widget.EditText;

import java.util.List;

public class Utils {
    public static boolean isEmptyList(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static int dp2Px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static String getText(EditText editText) {
        return editText.getText().toString().trim();
    }
}
