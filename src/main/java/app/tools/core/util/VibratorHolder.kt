/*
 * The getter fetches the vibrator service anew on each read, from the context that
 * ActivityNavigator.currentContext() returns at that moment.
 */
package app.tools.core.util

import android.content.Context
import android.os.Vibrator
import app.navigation.ActivityNavigator

/**
 * 点赞时轻振一下所用的系统振动器
 */
object VibratorHolder {
    val vibrator: Vibrator
        get() = ActivityNavigator.currentContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
}
