/*
 * Shows a note with four fields (age, city, content and the WeChat id field) in one of two modes
 * read from the launching intent. Mode 1 lets the user fill in and submit a note, and mode 2 shows
 * a fetched note read-only. gender picks the drawables, the title strings and the ad position
 * codes. Tapping the open button loads a reward video ad with an ActionCallback bound to this
 * activity, and submitNote sends the request for the current mode to the presenter. The
 * presenter's answers come back in onBlindBox and onResult.
 */
package com.fendedex.comic.mvvm.view.activity

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.FrameLayout

import app.ads.AdLoader
import app.ads.ClickGuard
import app.ads.EventTracker
import app.ads.StringCodec
import app.ads.ToastUtils
import app.adapter.BaseActivity
import app.adapter.ViewModelHelper
import app.comic.listener.ActionCallback
import app.contract.BlindBoxCallback
import app.presenter.BlindBoxPresenter
import app.share.BlindBoxDialog
import app.track.ClickTracker
import app.ui.binding.ActivityOpenNoteBinding

import com.fendedex.comic.R
import com.fendedex.comic.mvvm.model.bean.BlindBoxBean
import com.shulin.tools.bean.Bean

import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding

/**
 * Implements BlindBoxCallback so BlindBoxPresenter can report fetched notes, submit results and
 * errors back to this screen.
 */
class NoteActivity : BaseActivity<ViewBinding>(), BlindBoxCallback {
    /**
     * Intent extra keys. Bundle.getInt returns 0 for a missing key, and 0 matches neither mode 1
     * nor mode 2.
     */
    val genderExtraKey = "sex"
    val modeExtraKey = "put"

    /**
     * These defaults (view mode, gender 1) stay in place only when the intent carries no extras
     * bundle at all.
     */
    var mode: Int = 2
    var gender: Int = 1

    /**
     * Assigned in initView. submitNote and the fetch in view mode both go through it.
     */
    lateinit var viewModel: BlindBoxPresenter


    override fun createBinding(): ViewBinding = ActivityOpenNoteBinding.inflate(layoutInflater)

    /**
     * The header image closes the screen. tvOpen uses the activity itself as listener, so its taps
     * reach onClick.
     */
    override fun initData() {
        (binding as ActivityOpenNoteBinding).include.imageView.setOnClickListener { ClickTracker.trackViewOnClick(it)
            finish()
        }
        (binding as ActivityOpenNoteBinding).tvOpen.setOnClickListener(this)

        // Text watchers are attached only in create mode, so in any other mode typing never
        // re-runs updateSubmitButton.
        if (mode == 1) {
            (binding as ActivityOpenNoteBinding).tvAge.addTextChangedListener(textWatcher)
            (binding as ActivityOpenNoteBinding).tvCity.addTextChangedListener(textWatcher)
            (binding as ActivityOpenNoteBinding).tvContent.addTextChangedListener(textWatcher)
            (binding as ActivityOpenNoteBinding).tvWechat.addTextChangedListener(textWatcher)
        }
    }

    /**
     * gender 1 gets the male input background. Any other value, including 0 from a missing extra,
     * gets the female one.
     */
    fun getEditBackground(): Drawable? = if (gender == 1) ContextCompat.getDrawable(this, R.drawable.bg_input_male) else ContextCompat.getDrawable(this, R.drawable.bg_input_female)

    override fun initView() {
        val v: FrameLayout = (binding as ActivityOpenNoteBinding).fl

        //按状态栏高度设置顶部内边距
        var statusBarHeight = -1 //状态栏高度
        // Looks up the platform status_bar_height dimension by name. If it is not found, the top
        // padding stays at -1.
        val identifier = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (identifier > 0) {
            statusBarHeight = resources.getDimensionPixelSize(identifier)
        }
        v.setPadding(0, statusBarHeight, 0, 0)
        setFullScreen(true)

        val intent = intent
        var bundle: Bundle? = null
        if (intent != null) {
            bundle = intent.extras
        }
        if (bundle != null) {
            // A bundle that lacks these keys yields mode 0 and gender 0, which leaves the title
            // empty and makes taps do nothing.
            gender = bundle.getInt(genderExtraKey)
            mode = bundle.getInt(modeExtraKey)
        }

        viewModel = ViewModelHelper.getViewModel(this, BlindBoxPresenter::class.java)
        (binding as ActivityOpenNoteBinding).include.tvTitle.text = when (mode) {
            1 -> {
                if (gender == 1) getString(R.string.create_note_man_tips)?.let { StringCodec.decodeWithSalt(it, "lf") } ?: "" else getString(R.string.create_note_woman_tips)?.let { StringCodec.decodeWithSalt(it, "lf") } ?: ""
            }
            2 -> {
                if (gender == 1) getString(R.string.note_create_one_male)?.let { StringCodec.decodeWithSalt(it, "lf") } ?: "" else getString(R.string.note_create_one_female)?.let { StringCodec.decodeWithSalt(it, "lf") } ?: ""
            }
            else -> ""
        }


        (binding as ActivityOpenNoteBinding).tvAge.background = getEditBackground()
        (binding as ActivityOpenNoteBinding).tvCity.background = getEditBackground()
        (binding as ActivityOpenNoteBinding).tvContent.background = getEditBackground()
        (binding as ActivityOpenNoteBinding).tvWechat.background = getEditBackground()
        if (gender == 1) (binding as ActivityOpenNoteBinding).tvOpen.background = ContextCompat.getDrawable(this, R.drawable.bg_note_submit_male) else (binding as ActivityOpenNoteBinding).tvOpen.background = ContextCompat.getDrawable(this, R.drawable.bg_note_submit_female)

        (binding as ActivityOpenNoteBinding).tvAge.isEnabled = mode == 1
        (binding as ActivityOpenNoteBinding).tvCity.isEnabled = mode == 1
        (binding as ActivityOpenNoteBinding).tvContent.isEnabled = mode == 1
        (binding as ActivityOpenNoteBinding).tvWechat.isEnabled = mode == 1
        // In view mode the fields are disabled and only display fetched data, so their hints are
        // cleared.
        if (mode == 2) {
            (binding as ActivityOpenNoteBinding).tvAge.hint = ""
            (binding as ActivityOpenNoteBinding).tvCity.hint = ""
            (binding as ActivityOpenNoteBinding).tvContent.hint = ""
            (binding as ActivityOpenNoteBinding).tvWechat.hint = ""
        }

        // 初始检查按钮状态
        updateSubmitButton()

        // Mode 2 starts the first fetch right away, and the result arrives in onBlindBox. Mode 1
        // only sets the submit label and logs the show event.
        when (mode) {
            1 -> {
                (binding as ActivityOpenNoteBinding).tvOpen.text = getString(R.string.create_note_submit)?.let { StringCodec.decodeWithSalt(it, "lf") } ?: ""
                EventTracker.trackShow("createNoteShow", "${gender}")
            }

            2 -> {
                viewModel.fetchBlindBox(gender)
                (binding as ActivityOpenNoteBinding).tvOpen.text = getString(R.string.note_open_another_one)?.let { StringCodec.decodeWithSalt(it, "lf") } ?: ""
                EventTracker.trackShow("noteDetailShow", "${gender}")
            }

            else -> {
                // do nothing
            }
        }
    }

    /**
     * Shared by all four fields. Any edit to any of them re-checks whether every field is filled.
     */
    val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            updateSubmitButton()
        }
    }

    /**
     * Outside create mode the button is always enabled and fully opaque. In create mode it is
     * enabled only when all four fields are non-empty. For example, three filled fields and one
     * blank field give a disabled button at alpha 0.6.
     */
    fun updateSubmitButton() {
        if (mode != 1) {
            (binding as ActivityOpenNoteBinding).tvOpen.alpha = 1.0f
            (binding as ActivityOpenNoteBinding).tvOpen.isEnabled = true
            return
        }

        val allFilled = !(binding as ActivityOpenNoteBinding).tvAge.text.isNullOrEmpty() &&
                !(binding as ActivityOpenNoteBinding).tvCity.text.isNullOrEmpty() &&
                !(binding as ActivityOpenNoteBinding).tvContent.text.isNullOrEmpty() &&
                !(binding as ActivityOpenNoteBinding).tvWechat.text.isNullOrEmpty()
        (binding as ActivityOpenNoteBinding).tvOpen.isEnabled = allFilled
        (binding as ActivityOpenNoteBinding).tvOpen.alpha = if (allFilled) 1.0f else 0.6f
    }

    override fun onClick(v: View?) {
        val id = v?.id
        if (id == null) return
        if (id != R.id.tv_open) return
        // Returns early for repeat taps that ClickGuard rejects, so one tap cannot start several
        // ads.
        if (!ClickGuard.shouldAllow3s()) return
        when (mode) {
            1 -> {
                EventTracker.trackClick("comitNoteClick", "${gender}")
                // The ad position depends on mode and gender: create mode uses 23 or 24 and view
                // mode uses 25 or 26 for gender 1 or 2. Any other gender uses 0.
                val positionCodeId = when (gender) {
                    1 -> 23
                    2 -> 24
                    else -> 0
                }
                AdLoader.loadRewardVodAd(this, positionCodeId, ActionCallback(this, positionCodeId))
            }
            2 -> {
                EventTracker.trackClick("openAnotherOne", "${gender}")
                val positionCodeId = when (gender) {
                    1 -> 25
                    2 -> 26
                    else -> 0
                }
                AdLoader.loadRewardVodAd(this, positionCodeId, ActionCallback(this, positionCodeId))
            }
        }
    }

    /**
     * Fills the fields only on code 200 with non-null data. Other codes and null data leave the
     * current text unchanged.
     */
    override fun onBlindBox(bean: Bean<BlindBoxBean>) {
        when (bean.code) {
            200 -> {
                val item = bean.data
                if (item != null) {
                    (binding as ActivityOpenNoteBinding).tvAge.setText(item.age.toString())
                    (binding as ActivityOpenNoteBinding).tvCity.setText(item.city)
                    (binding as ActivityOpenNoteBinding).tvContent.setText(item.content)
                    (binding as ActivityOpenNoteBinding).tvWechat.setText(item.wx_id)
                }
            }
            else -> {
            }
        }
    }

    /**
     * On code 200 it builds a BlindBoxDialog with type 1 and the gender, then clears all four
     * fields. Any other code shows the server message in a warning toast.
     */
    override fun onResult(bean: Bean<Any>) {
        when (bean.code) {
            200 -> {
                val dialog = BlindBoxDialog(this, 1, gender)
                (binding as ActivityOpenNoteBinding).tvAge.setText("")
                (binding as ActivityOpenNoteBinding).tvCity.setText("")
                (binding as ActivityOpenNoteBinding).tvContent.setText("")
                (binding as ActivityOpenNoteBinding).tvWechat.setText("")
            }
            else -> {
                ToastUtils.showIconToast(this, R.mipmap.warn_img, R.color.color_toast_bg, R.color.white, bean.msg)
            }
        }
    }

    override fun onError(e: Throwable) {
    }
    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Performs the request for the activity's current mode. Create mode sends age, WeChat id,
         * city, content and gender to openBox, and view mode fetches another note. The age field
         * must hold an integer string, because toInt throws otherwise.
         */
        @JvmStatic
        fun submitNote(act: NoteActivity) {
            when (act.mode) {
                1 -> {
                    val age = (act.binding as ActivityOpenNoteBinding).tvAge.text.toString().toInt()
                    val wx = (act.binding as ActivityOpenNoteBinding).tvWechat.text.toString()
                    val city = (act.binding as ActivityOpenNoteBinding).tvCity.text.toString()
                    val desc = (act.binding as ActivityOpenNoteBinding).tvContent.text.toString()
                    act.viewModel.openBox(age, wx, city, desc, act.gender)
                }
                2 -> {
                    act.viewModel.fetchBlindBox(act.gender)
                }
                else -> {
                    // do nothing
                }
            }
        }
    }
}
