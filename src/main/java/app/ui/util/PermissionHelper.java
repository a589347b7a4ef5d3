/*
 * Lists the runtime permission names that are requested together before camera or image-picking
 * features.
 */
package app.ui.util;

/**
 * 拍照、选图前要有的权限
 */
public final class PermissionHelper {
    public static final String[] PERMISSIONS = {
            "android.permission.CAMERA",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };
}
