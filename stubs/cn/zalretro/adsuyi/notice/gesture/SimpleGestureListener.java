// Stand-in for the ADSuyi ad SDK's internals: gesture listener base that claims every touch sequence it sees.
package cn.zalretro.adsuyi.notice.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class SimpleGestureListener extends GestureDetector.SimpleOnGestureListener {

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }
}
