package x.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Luban image-compression library (top.zibin.luban.Luban, obfuscated as x.a.a.f),
 * with only the members ImageSelectorDialog reaches: the builder (f.a: context, listener, the images),
 * the compression (f: listener c, images d) and its task (d). No compression here: each image is handed
 * on as it is (Luban too leaves small images, under 100 KB, as they are), on the main thread.
 */
public final class f {
    /** the listener (OnCompressListener) */
    public final g c;
    /** the images still to compress */
    public final List<c> d;
    final Handler handler = new Handler(Looper.getMainLooper());

    public f(a builder, Object unused) {
        this.c = builder.b;
        this.d = builder.c;
    }

    /** Luban.Builder */
    public static final class a {
        public final Context a;
        public g b;
        public final List<c> c = new ArrayList<>();

        public a(Context context) {
            this.a = context;
        }
    }
}
