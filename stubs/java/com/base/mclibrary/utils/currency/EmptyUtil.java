// Stand-in for the base-screen library's emptiness check.
package com.base.mclibrary.utils.currency;

import java.util.Collection;

public class EmptyUtil {
    /** True for null, an empty CharSequence or an empty Collection. */
    public static boolean isEmpty(Object o) {
        if (o == null) {
            return true;
        }
        if (o instanceof CharSequence) {
            return ((CharSequence) o).length() == 0;
        }
        return o instanceof Collection && ((Collection<?>) o).isEmpty();
    }
}
