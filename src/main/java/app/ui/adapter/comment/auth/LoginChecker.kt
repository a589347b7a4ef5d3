package app.ui.adapter.comment.auth

/**
 * 评论页里点赞前的登录检查:已登录返回 true,未登录时去登录并返回 false
 */
fun interface LoginChecker {
    /**
     * When this returns false, login has been started and the caller should not go on with the
     * like.
     */
    fun check(): Boolean
}
