// Stand-in for the AppLog SDK's auto-track internals: finds RecyclerView's adapter field (to read the type of a clicked item)
// and tells the X5 (TBS) web view apart without needing its SDK.
package device.info;

import android.view.View;

import java.lang.reflect.Field;

public final class ViewTypeHelper {
    public static boolean disabled;
    public static boolean failed;
    public static boolean found;
    public static Field adapterField;
    public static Class adapterClass;

    private ViewTypeHelper() {
    }

    /** RecyclerView 的 mAdapter 字段,找不到为 null(之后不再找) */
    public static Field findField(Class cls) {
        try {
            adapterField = cls.getDeclaredField("mAdapter");
            adapterField.setAccessible(true);
            return adapterField;
        } catch (NoSuchFieldException e) {
            failed = true;
            return null;
        }
    }

    public static boolean isTbsWebView(View view) {
        try {
            return Class.forName("com.tencent.smtt.sdk.WebView").isInstance(view);
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
