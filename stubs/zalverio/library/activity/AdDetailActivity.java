// Stand-in for the admobile SDK: its landing-page Activity (no ad here opens it; the inner notice ad is never shown over it).
package zalverio.library.activity;

import android.app.Activity;

public class AdDetailActivity extends Activity {
}
