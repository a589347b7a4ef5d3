/*
 * Shows baseTime, a number of seconds, as two-digit hour, minute and second fields, and can count
 * it down once a second. Callers set baseTime and call start with a BaseActivity. The loop runs in
 * that activity's lifecycleScope and ends at zero or when the activity is finishing. The color
 * setters restyle the views immediately, using the binding made in init.
 */
package com.fendedex.comic.mvvm.view.widget

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import app.adapter.BaseActivity
import app.ui.binding.WidgetCounttDownBinding
import com.fendedex.comic.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CountDownLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private lateinit var binding: WidgetCounttDownBinding
     /**
      * Seconds left; start lowers it in place, so reading it gives the current remainder.
      */
     var baseTime = 0L

    /**
     * Hour gets value and the other two get backColor, which are the same because field is set
     * first.
     */
    var backColor = R.drawable.bg_countdown_left
        set(value) {
            field = value
            binding.hour.setBackgroundResource(value)
            binding.minute.setBackgroundResource(backColor)
            binding.second.setBackgroundResource(backColor)

        }
     var textColor = Color.parseColor("#FFFFFF")
        set(value) {
            field = value
            binding.hour.setTextColor(value)
            binding.minute.setTextColor(textColor)
            binding.second.setTextColor(textColor)

        }
     var colonColor = Color.parseColor("#FFE97A")
        set(value) {
            field = value
            binding.colon1.setTextColor(value)
            binding.colon2.setTextColor(colonColor)

        }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.widget_countt_down, this, false)
        addView(view)
        binding = WidgetCounttDownBinding.bind(view)
    }


    fun updateDisplay() {

        val time = this@CountDownLayout.baseTime
        // For 3725: H = 1, i = 125 / 60 = 2, s = 5, shown as 01, 02, 05. Hours are not capped, so
        // 360000 shows 100.
        val H = time / 3600  //时
        val i = time % 3600 / 60  //分
        val s = time % 60 //秒
        // Values under 10 get a leading '0' so each field has at least two digits.
        val hs =
            (if (H > 9) StringBuilder().append(H.toString()).append("") else StringBuilder()
                .append('0').append(H)).toString()
        val is1 =
            (if (i > 9) StringBuilder().append(i.toString()).append("") else StringBuilder()
                .append('0').append(i)).toString()
        val ss =
            (if (s > 9) StringBuilder().append(s.toString()).append("") else StringBuilder()
                .append('0').append(s)).toString()
        binding.hour.text = hs
        binding.minute.text = is1
        binding.second.text = ss
    }

    fun start(activity: Activity) {
        updateDisplay()
        (activity as BaseActivity<*>).lifecycleScope.launch {
            while (this@CountDownLayout.baseTime > 0L && !activity.isFinishing) {
                // The time is lowered before each redraw, so the first tick shows one second less.
                // Zero is drawn before the loop exits.
                this@CountDownLayout.baseTime--
                updateDisplay()
                delay(1000)
            }
        }
    }

}
