// Stand-in for the admobile SDK's page listing the permissions of an app-download ad's app (from DownloadConfirmDialog).
package zalverio.library.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

public class AdmobileAppPermissionsActivity extends Activity {

    public static void start(Context context, String permissions) {
        context.startActivity(new Intent(context, AdmobileAppPermissionsActivity.class).putExtra("permissions", permissions)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setPadding(48, 48, 48, 48);
        text.setText(getIntent().getStringExtra("permissions"));
        setContentView(text);
    }
}
