/*
 * Builds a ShortcutInfo whose intent opens ShortcutLauncher with the shortcut id in the "shortcut"
 * extra. The same id also identifies the shortcut itself, so one id per shortcut must be unique.
 */
package app.comic.core.mvvm.view.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.graphics.drawable.Icon;

import com.fendedex.comic.mvvm.view.activity.ShortcutLauncher;

/**
 * 桌面图标长按菜单里的快捷方式,点击后由 ShortcutLauncher 带着快捷方式 id 启动应用
 */
public final class ShortcutHelper {

    public static ShortcutInfo createShortcut(Context context, String title, String id, int iconRes) {
        Intent intent = new Intent(context, ShortcutLauncher.class);
        // ShortcutInfo needs an intent with an action set, so ACTION_VIEW is added.
        intent.setAction(Intent.ACTION_VIEW);
        intent.putExtra("shortcut", id);
        // The title serves as both the short and the long label.
        return new ShortcutInfo.Builder(context, id)
                .setShortLabel(title)
                .setLongLabel(title)
                .setIcon(Icon.createWithResource(context, iconRes))
                .setIntent(intent)
                .build();
    }
}
