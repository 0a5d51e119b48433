// Stand-in for the theme library's icon tinting.
package com.yl.vlibrary.utils;

import android.widget.ImageView;

public class ThemeUtils {
    public static void RenderIcon(ImageView imageView, int color) {
        imageView.setColorFilter(color);
    }
}
