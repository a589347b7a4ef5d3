/*
 * Builds a bottom dialog with camera, gallery and cancel rows and forwards a chosen image file to
 * a listener. The constructor wires each row to an OptionClickListener with options 0, 1 and 2,
 * which start the camera or picker on the activity. compress() later takes a file path and passes
 * the file returned through its callback to the OnFileSelectedListener in callback.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.shulin.tools.R;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import x.a.a.c;
import x.a.a.d;
import x.a.a.f;
import x.a.a.g;

public final class ImageSelectorDialog {
    @NotNull
    public final Activity activity;
    public final DialogHelper dialog;
    /**
     * Set by the camera option to the MediaStore entry that the picture is written into.
     */
    public Uri cameraImageUri;
    /**
     * May stay null; compress() then skips delivery.
     */
    public OnFileSelectedListener callback;
    public String photoPath;
    public int width;
    public int height;
    public boolean pending;

    public ImageSelectorDialog(@NonNull Activity a) {
        Intrinsics.checkNotNullParameter(a, "a");
        this.activity = a;
        this.width = -1;
        this.height = -1;
        View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_select_image, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "LayoutInflater.from(acti…ialog_select_image, null)");
        DialogHelper dialog = new DialogHelper(activity, inflate, Gravity.BOTTOM);
        // Full width and wrap-content height; apply() runs after setSize() so the size reaches the
        // window.
        dialog.setSize(true, false);
        dialog.apply();
        this.dialog = dialog;
        inflate.findViewById(R.id.tv_camera).setOnClickListener(new OptionClickListener(0, this));
        inflate.findViewById(R.id.tv_select).setOnClickListener(new OptionClickListener(1, this));
        inflate.findViewById(R.id.tv_cancel).setOnClickListener(new OptionClickListener(2, this));
    }


    public final void compress(Context context, String photoPath) {
        final File image = new File(photoPath);
        f.a builder = new f.a(context);
        builder.c.add(new x.a.a.e(builder, image));
        // The listener's a(File) passes the file it receives on to callback when one is set; start
        // and error are ignored.
        builder.b = new g() {

            @Override
            public void onStart() {


            }

            @Override
            public void a(@NotNull File file) {
                Intrinsics.checkNotNullParameter(file, "file");
                OnFileSelectedListener callback = ImageSelectorDialog.this.callback;
                if (callback != null) {
                    callback.onFileSelected(file);
                }
            }

            @Override
            public void onError(@NotNull Throwable e) {
                Intrinsics.checkNotNullParameter(e, "e");
            }
        };


        Context appContext = builder.a;
        f callback = new f(builder, null);

        List<c> mList = callback.d;
        if (mList == null || (mList.size() == 0 && callback.c != null)) {
            callback.c.onError(new NullPointerException("image file cannot be null"));
        }
        // Each entry is handed to AsyncTask.SERIAL_EXECUTOR, so entries run one after another off
        // the calling thread, and each is removed from the list right after it is queued.
        Iterator<c> iterator = mList.iterator();
        while (iterator.hasNext()) {
            c mCompressionObject = iterator.next();
            AsyncTask.SERIAL_EXECUTOR.execute(new d(callback, appContext, mCompressionObject));
            iterator.remove();
        }
    }

    @FunctionalInterface
    public interface OnFileSelectedListener {
        void onFileSelected(File file);
    }
}
