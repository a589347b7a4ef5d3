package x.a.a;

import android.content.Context;

import java.io.File;

/** Stand-in for Luban's compression task of one image (x.a.a.d): the image is handed on as it is. See f. */
public final class d implements Runnable {
    private final f luban;
    private final c image;

    public d(f luban, Context context, c image) {
        this.luban = luban;
        this.image = image;
    }

    @Override
    public void run() {
        File result = new File(image.getPath());
        // Luban sends onStart before it compresses and onError when compression fails; this stub
        // never calls onError.
        luban.handler.post(() -> {
            luban.c.onStart();
            luban.c.a(result);
        });
    }
}
