/*
 * Handles the three rows of ImageSelectorDialog, chosen by the option number fixed at
 * construction: 0 launches the camera, 1 launches the gallery picker and 2 just closes the dialog.
 * Options 0 and 1 first walk PermissionHelper.PERMISSIONS; when one is missing they ask for it and
 * this click launches nothing more. The launch happens only when every permission is already held,
 * and results come back to the owner's activity under request codes 10086 and 10000.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.track.ClickTracker;
import app.ui.util.PermissionHelper;
import app.ads.ToastUtils;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class OptionClickListener implements View.OnClickListener {
    public final int option;
    /**
     * Every case casts this to ImageSelectorDialog, so it must be one.
     */
    public final Object owner;

    public OptionClickListener(final int option, final Object owner) {
        this.option = option;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        final ContentValues values;
        switch (option) {
            case 0:
                ClickTracker.trackViewOnClick(view);
                Activity activity = ((ImageSelectorDialog) owner).activity;
                ImageSelectorDialog mOwner = (ImageSelectorDialog) owner;
                String[] permissions = PermissionHelper.PERMISSIONS;
                Intrinsics.checkNotNullParameter(activity, "activity");
                Intrinsics.checkNotNullParameter(permissions, "permissions");
                // Stops at the first permission that is still missing and asks for it
                boolean granted = true;
                for (String permission : permissions) {
                    // WRITE_SETTINGS is not a runtime permission, so it is checked with
                    // Settings.System.canWrite and granted on a system settings screen instead of
                    // through the permission dialog.
                    if (Intrinsics.areEqual(permission, "android.permission.WRITE_SETTINGS")) {
                        // Before API 23 this permission is granted at install, so it counts as
                        // held.
                        if (Build.VERSION.SDK_INT < 23 || Settings.System.canWrite(activity)) {
                            continue;
                        }
                        activity.startActivityForResult(new Intent("android.settings.action.MANAGE_WRITE_SETTINGS",
                                Uri.parse("package:" + activity.getPackageName())), 43096);
                    } else {
                        // 0 is PackageManager.PERMISSION_GRANTED.
                        if (ContextCompat.checkSelfPermission(activity, permission) == 0) {
                            continue;
                        }
                        Intrinsics.checkNotNullParameter(activity, "activity");
                        Intrinsics.checkNotNullParameter(permissions, "permissions");
                        // The whole array is requested under request code 43096, not just the
                        // missing entry; the system only prompts for entries not yet granted.
                        ActivityCompat.requestPermissions(activity, permissions, 43096);
                    }
                    granted = false;
                    break;
                }
                if (granted) {
                    ImageSelectorDialog imageSelectorDialog = mOwner;
                    // The dialog closes before either branch below runs, including the branch that
                    // only shows a toast.
                    imageSelectorDialog.dialog.dismiss();
                    Objects.requireNonNull(imageSelectorDialog);
                    Intent intent;
                    // "mounted" is Environment.MEDIA_MOUNTED; without mounted external storage, no
                    // MediaStore entry is created and only a toast is shown.
                    if (Intrinsics.areEqual(Environment.getExternalStorageState(), "mounted")) {
                        intent = new Intent("android.media.action.IMAGE_CAPTURE");
                        values = new ContentValues();
                        // Inserting an empty row creates the target image entry up front. Its Uri
                        // is kept on the owner, where later code can read it once the result
                        // returns, and the camera app writes into it through the "output" extra
                        // (MediaStore.EXTRA_OUTPUT).
                        imageSelectorDialog.cameraImageUri = imageSelectorDialog.activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                        intent.putExtra("output", imageSelectorDialog.cameraImageUri);
                        imageSelectorDialog.activity.startActivityForResult(intent, 10086);
                    } else {

                        Activity mContext = imageSelectorDialog.activity;
                        String text = "手机未插入内存卡";
                        if (mContext == null) {
                            return;
                        }
                        if (text == null || Intrinsics.areEqual(text, "")) {
                            return;
                        }
                        // One Toast is shared through ToastUtils.toast and created only once;
                        // duration and text are reset on every use so a reused toast shows this
                        // message.
                        if (ToastUtils.toast == null) {
                            ToastUtils.toast = Toast.makeText(mContext, text, Toast.LENGTH_SHORT);
                        }
                        Toast toast = ToastUtils.toast;
                        if (toast != null) {
                            toast.setDuration(Toast.LENGTH_SHORT);
                        }
                        Toast toast2 = ToastUtils.toast;
                        if (toast2 != null) {
                            toast2.setText(text);
                        }
                        Toast toast3 = ToastUtils.toast;
                        if (toast3 != null) {
                            toast3.show();
                        }
                    }
                }
                return;
            case 1:
                ClickTracker.trackViewOnClick(view);
                Activity activity2 = ((ImageSelectorDialog) owner).activity;
                ImageSelectorDialog mOwner1 = (ImageSelectorDialog) owner;
                String[] permissions2 = PermissionHelper.PERMISSIONS;
                Intrinsics.checkNotNullParameter(activity2, "activity");
                Intrinsics.checkNotNullParameter(permissions2, "permissions");
                // Stops at the first permission that is still missing and asks for it
                boolean granted2 = true;
                for (String permission : permissions2) {
                    if (Intrinsics.areEqual(permission, "android.permission.WRITE_SETTINGS")) {
                        // Same rules as the camera case with the conditions inverted: only a
                        // missing permission breaks out of the loop.
                        if (Build.VERSION.SDK_INT >= 23 && !Settings.System.canWrite(activity2)) {
                            activity2.startActivityForResult(new Intent("android.settings.action.MANAGE_WRITE_SETTINGS",
                                    Uri.parse("package:" + activity2.getPackageName())), 43096);
                            granted2 = false;
                            break;
                        }
                    } else if (ContextCompat.checkSelfPermission(activity2, permission) != 0) {
                        Intrinsics.checkNotNullParameter(activity2, "activity");
                        Intrinsics.checkNotNullParameter(permissions2, "permissions");
                        ActivityCompat.requestPermissions(activity2, permissions2, 43096);
                        granted2 = false;
                        break;
                    }
                }
                if (granted2) {
                    ImageSelectorDialog imageSelectorDialog1 = mOwner1;
                    imageSelectorDialog1.dialog.dismiss();
                    Objects.requireNonNull(imageSelectorDialog1);
                    // ACTION_PICK over the external images collection; the chosen image's Uri
                    // comes back in the result for request code 10000.
                    Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    imageSelectorDialog1.activity.startActivityForResult(intent, 10000);
                }
                return;

            case 2:
                ClickTracker.trackViewOnClick(view);
                ((ImageSelectorDialog) owner).dialog.dismiss();
                return;

            // ImageSelectorDialog uses only 0, 1 and 2; any other value throws
            // NullPointerException.
            default:
                throw null;
        }
    }
}
