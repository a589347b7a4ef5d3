/*
 * The header view is created exactly once, in the constructor, and kept in the final field view.
 */
package app.ui.refresh;

import android.content.Context;
import android.view.View;

/**
 * 下拉刷新的头部:子类用 createView 做出头部显示的 View,下拉时收到进度,刷新结束时复位、停止
 */
public abstract class BaseRefreshHeader {
    public final View view;

    public BaseRefreshHeader(Context context) {
        // createView runs inside the base constructor, before subclass field initializers, so it
        // must not depend on subclass fields.
        this.view = createView(context);
    }

    public abstract View createView(Context context);

    /**
     * @param progress 下拉的进度,0 到 1
     */
    public abstract void setProgress(float progress);

    public abstract void reset();

    public abstract void stop();
}
