/*
 * Immutable value object: four public final fields, set once by the constructor, carry the cover
 * bitmap, its x and y, and the open bundle.
 */
package app.data.event;

import android.graphics.Bitmap;
import android.os.Bundle;

/**
 * 书架点开一部漫画:封面截图与它在屏幕上的位置,以及打开阅读页的参数(comicId、chapterId、fade)
 */
public final class OpenComicEvent {
    public final Bitmap bitmap;
    public final int x;
    public final int y;
    public final Bundle bundle;

    public OpenComicEvent(Bitmap bitmap, int x, int y, Bundle bundle) {
        this.bitmap = bitmap;
        this.x = x;
        this.y = y;
        this.bundle = bundle;
    }
}
