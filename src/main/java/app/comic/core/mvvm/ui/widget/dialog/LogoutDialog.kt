/*
 * Shows a ConfirmDialog asking whether to log out, and runs onLogout on confirm.
 */
package app.comic.core.mvvm.ui.widget.dialog

import android.content.Context

/**
 * 退出登录的确认弹窗:创建即显示,确认后执行 onLogout
 */
class LogoutDialog(context: Context, onLogout: () -> Unit) {
    init {
        ConfirmDialog(context, "确定要退出登录吗？").onConfirm = onLogout
    }
}
