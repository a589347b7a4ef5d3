/*
 * Groups a bitmap with its type, index and extra Bundle, so one display task can be passed around
 * as a single mutable object.
 */
package app.callback.bitmap;

import android.graphics.Bitmap;
import android.os.Bundle;

/**
 * 图片显示任务临时对象类
 */
public final class BitmapHolder {
    public BitmapHolder(Bitmap bitmap, int type, int index, Bundle bundle) {
        this.bitmap = bitmap;
        this.type = type;
        this.index = index;
        this.bundle = bundle;
    }

    public Bitmap bitmap;
    public int type;
    public int index;
    public Bundle bundle;
}
