// Stand-in for the admobile SDK: its rewarded-video Activity (the placeholder video plays in a dialog; the inner notice ad is never shown over it).
package zalverio.library.activity;

import android.app.Activity;

public class AdmobileRewardVodActivity extends Activity {
}
