// Stand-in for the admobile SDK's plain web page (an app's privacy agreement from DownloadConfirmDialog): a landing page
// (AdDetailActivity) under the title it is given.
package zalverio.library.activity;

import android.content.Context;
import android.content.Intent;

public class AdmobileWebViewActivity extends AdDetailActivity {

    public static void openUrl(Context context, String url, String title) {
        context.startActivity(new Intent(context, AdmobileWebViewActivity.class).putExtra("url", url).putExtra("title", title)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public void initView() {
        super.initView();
        titleView.setText(getIntent().getStringExtra("title"));
    }
}
