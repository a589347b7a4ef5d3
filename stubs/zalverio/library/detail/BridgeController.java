// Stand-in for the admobile SDK: the JavaScript bridge of its web pages (BaseWebActivity, in the tree). The landing pages here
// use none: it takes no back press and no result.
package zalverio.library.detail;

import android.content.Intent;

public class BridgeController {
    /** 网页自己处理了返回键时为 true */
    public boolean handleBackPressed() {
        return false;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
