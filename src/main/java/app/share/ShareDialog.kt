/*
 * Builds a bottom-anchored share dialog for an Activity and sends each tapped share target down
 * its own path. The init block inflates the layout, wraps it in a DialogHelper, fills a horizontal
 * RecyclerView through ShareAdapter with six fixed ShareItems, and installs one click listener. On
 * each click the listener first rewrites the shared title and summary fields for the tapped
 * position, then dispatches on that same position: a bitmap load, a QQ share bundle, an inline
 * Qzone check-and-URL-building sequence, a clipboard copy, or the system chooser. Every branch
 * that returns normally ends with the dialog being dismissed.
 */
package app.share

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Base64
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.ToastUtils
import app.adapter.BaseRecyclerAdapter
import app.ui.binding.DialogShareBinding
import app.ui.binding.ItemDialogShareBinding
import app.ui.dialog.DialogHelper
import app.image.GlideImageLoader
import b.k.c.b.f
import b.k.c.e.k
import b.k.c.e.n
import com.fendedex.comic.R
import com.fendedex.comic.app.App
import java.io.File
import java.net.URLEncoder
import java.util.Objects
import org.json.JSONObject

/**
 * Holds the dialog, its adapter and the share text. The four public vars are read at click time,
 * so outside changes to shareUrl or imageUrl affect the next share; title and summary are
 * overwritten by the click handler before they are read.
 */
class ShareDialog(val activity: Activity) {

    /**
     * Inflated with a null parent and not attached; its root becomes the content of the
     * DialogHelper built in init.
     */
    val binding: DialogShareBinding
    /**
     * Built and applied once in init; the click handler dismisses it at the end of each normally
     * completed click.
     */
    val bottomDialog: DialogHelper
    val adapter: ShareAdapter

    /**
     * Starts as the app_name string, but each of positions 0 to 5 assigns a new title before
     * dispatching, so this default only reaches code that reads the field before any click.
     */
    var title: String = activity.resources.getString(R.string.app_name)
    var summary: String = "这个漫画太有意思了,一起来看吧~"
    /**
     * Nothing in this class reassigns shareUrl or imageUrl. shareUrl is sent as targetUrl, copied
     * to the clipboard and appended to the chooser text; imageUrl is the bitmap source and the
     * single Qzone image.
     */
    var shareUrl: String = "https://api.sharehost.example/html/share"
    var imageUrl: String = "https://api.sharehost.example/icon/logo_320_320.png";

    /**
     * binding, bottomDialog and adapter are vals with no initialisers, so this block must assign
     * all three. The listener only reads the dialog's fields when a click arrives.
     */
    init {

        /* 定义弹窗布局，并拿到RecyclerView */
        binding = DialogShareBinding.inflate(LayoutInflater.from(activity), null, false)
        val dialogRoot = binding.root
        val recyclerView = binding.rv

        /* 创建底部弹窗 */
        val helper = DialogHelper(activity, dialogRoot, Gravity.BOTTOM)
        helper.setSize(true, false)
        helper.apply()
        // Assigned only after setSize and apply have run on the helper.
        bottomDialog = helper

        /* Adapter & LayoutManager */
        adapter = ShareAdapter(activity)
        // Items run in a single horizontal row.
        recyclerView.layoutManager = LinearLayoutManager(activity).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        recyclerView.adapter = adapter

        // The order here defines the positions the click handler switches on: 0 and 1 the first
        // two targets, 2 QQ, 3 Qzone, 4 copy link, 5 more. Reordering or inserting items requires
        // changing both position blocks in onItemClick to match.
        val dataList = ArrayList<ShareItem>()

        dataList.add(ShareItem(R.drawable.ic_wechat, "微信"))
        dataList.add(ShareItem(R.drawable.ic_moments, "朋友圈"))
        dataList.add(ShareItem(R.drawable.ic_qq, "QQ"))
        dataList.add(ShareItem(R.drawable.ic_qq_zone, "QQ空间"))
        dataList.add(ShareItem(R.drawable.ic_link, "复制链接"))
        dataList.add(ShareItem(R.drawable.ic_more, "更多"))

        // Setting the listener after the items is fine, because each row's click lambda reads
        // listener when it is tapped, not when it is bound.
        adapter.setItems(dataList)

        adapter.listener = object : BaseRecyclerAdapter.OnItemClickListener<ItemDialogShareBinding, ShareItem> {
            override fun onItemClick(view: View, binding: ItemDialogShareBinding, item: ShareItem?, position: Int) {
                // The labelled do-while(false) runs once and acts as a switch. Each matching
                // position assigns both fields and breaks out, so at most one block runs. A
                // position outside 0..5 would leave the previous values in place.
                header@ do {

                    if (position == 0) {

                        // Positions 0 and 5 share this promotional title.
                        this@ShareDialog.title = "OMG！发现个超棒的漫画软件，盘它！";
                        this@ShareDialog.summary = "免费看漫画，还送超多金币，漫画福利已到，赶紧点击下载吧！";

                        break@header
                    }
                    if (position == 1) {

                        // Titles and summaries for positions 1 to 3 embed the app_name string,
                        // read from resources on every click.
                        this@ShareDialog.title = "春风十里不如你，也不如" + activity.resources.getString(R.string.app_name) + "App";
                        this@ShareDialog.summary = "金币免费领，畅读海量精彩漫画，漫画迷必备的看漫神器！";

                        break@header
                    }
                    if (position == 2) {

                        this@ShareDialog.title = "后来遇见它，陪我春秋冬夏~";
                        this@ShareDialog.summary = "最棒的东西总是在最合适的时间展示到你的面前，比如" + activity.resources.getString(R.string.app_name) + "App~";

                        break@header
                    }
                    if (position == 3) {

                        this@ShareDialog.title = "今晚月色真美，" + activity.resources.getString(R.string.app_name) + "也温柔~";
                        this@ShareDialog.summary = "好看的漫画不千篇一律，有趣的灵魂也万里挑一，一切尽在" + activity.resources.getString(R.string.app_name) + "！";

                        break@header
                    }
                    if (position == 4) {

                        // Copy link clears both fields. The clipboard branch uses only shareUrl,
                        // so the cleared text is never shown, but the fields stay empty until the
                        // next click reassigns them.
                        this@ShareDialog.title = "";
                        this@ShareDialog.summary = "";

                        break@header
                    }
                    if (position == 5) {

                        // The summary is cleared because the chooser branch sends only the title
                        // and shareUrl.
                        this@ShareDialog.title = "OMG！发现个超棒的漫画软件，盘它！";
                        this@ShareDialog.summary = "";

                        break@header
                    }

                } while (false);

                // This dispatch reads the fields written just above, so the text assignments must
                // stay before it.
                when (position) {
                    // 微信好友 / 朋友圈
                    0, 1 -> {
                        // Both entries load imageUrl as a bitmap and pass it to BitmapTarget
                        // together with this dialog and the position. Nothing else happens here
                        // before the dismiss below.
                        GlideImageLoader.with(activity)
                            .asBitmap()
                            .load(this@ShareDialog.imageUrl)
                            .into(BitmapTarget(this@ShareDialog, position))
                    }
                    2 -> {
                        // The QQ path sends the current title, summary, shareUrl and imageUrl as
                        // plain string keys.
                        val bundle = Bundle()
                        bundle.putString("title", this@ShareDialog.title)
                        bundle.putString("summary", this@ShareDialog.summary)
                        bundle.putString("targetUrl", this@ShareDialog.shareUrl)
                        bundle.putString("imageUrl", this@ShareDialog.imageUrl)

                        // The !! throws NullPointerException when App.tencent is unset. That
                        // exception leaves onItemClick and skips the dismiss at the end.
                        val tencent = App.tencent!!
                        val listener = App.loginListener

                        b.k.c.d.a.f("openSDK_LOG.Tencent", "shareToQQ()");
                        // The handler is built from tencent.b_4.b_4, and its h method receives the
                        // activity, the bundle and App.loginListener.
                        b.k.b.d.c(tencent.b_4.b_4)
                            .h(activity, bundle, listener)
                    }
                    3 -> {
                        val bundle = Bundle()
                        bundle.putString("title", this@ShareDialog.title)
                        bundle.putString("summary", this@ShareDialog.summary)
                        bundle.putString("targetUrl", this@ShareDialog.shareUrl)
                        // Unlike the QQ bundle, imageUrl is stored here as a string list built
                        // from the single imageUrl. The validation below may remove entries from
                        // that list.
                        bundle.putStringArrayList("imageUrl", ArrayList(GlideImageLoader.listOf(this@ShareDialog.imageUrl)))

                        val tencent = App.tencent!!
                        val listener = App.loginListener
                        b.k.c.d.a.f("openSDK_LOG.Tencent", "shareToQzone()")
                        // qzoneShare carries the fields e, f, g and h used below. e.b_4 is the id
                        // passed to each stats report.
                        val qzoneShare = b.k.b.d.d(tencent.b_4.b_4)

                        // 分享到 QQ 空间：参数校验失败时直接结束，弹窗仍会关闭
                        qzone@ do {
                            b.k.c.d.a.f("openSDK_LOG.QzoneShare", "shareToQzone() -- start")
                            // Values are read back from the bundle, so the checks see exactly what
                            // was put there. mini_program_appid and mini_program_path are never
                            // put by this dialog, so they come back null.
                            var shareTitle: String? = bundle.getString("title")
                            val shareSummary: String? = bundle.getString("summary")
                            var targetUrl: String? = bundle.getString("targetUrl")
                            val miniProgramAppId = bundle.getString("mini_program_appid")
                            val miniProgramPath = bundle.getString("mini_program_path")
                            val imageUrls = bundle.getStringArrayList("imageUrl")
                            // appName falls back to the bundle's appName key only when n.c returns
                            // null. This dialog never puts that key, so the fallback is null.
                            var appName: String? = n.c(activity)
                            if (appName == null) {
                                appName = bundle.getString("appName")
                            } else if (appName.length > 20) {
                                // A name over 20 characters keeps its first 20 and gains "...".
                                // For example, a 25-character name becomes 23 characters.
                                appName = appName.substring(0, 20) + "..."
                            }
                            // getInt with no default returns 0 for a missing key. This dialog
                            // never sets req_type, so shareType is 0 here, and the when below maps
                            // it to "1".
                            val shareType = bundle.getInt("req_type")
                            b.k.c.d.a.c("openSDK_LOG.QzoneShare", "shareToQzone() get SHARE_TO_QZONE_KEY_TYPE: " + shareType)
                            // f holds the type code that the stats call at the end of the URL
                            // route reports. Types 1, 5 and 6 map to "1", "2" and "4"; every other
                            // value maps to "1".
                            qzoneShare.f = when (shareType) {
                                1 -> "1"
                                5 -> "2"
                                6 -> "4"
                                else -> "1"
                            }

                            // Type 5 is rejected outright, type 6 rewrites targetUrl, and type 7
                            // clears both flags. All other non-1 types, including the 0 this
                            // dialog produces, go through the n.u checks. Type 1 sets both flags
                            // in the else branch.
                            if (shareType != 1) {
                                if (shareType == 5) {
                                    // Objects.requireNonNull throws if App.loginListener is null.
                                    // Otherwise the break ends the Qzone attempt and control
                                    // reaches the final dismiss.
                                    Objects.requireNonNull(listener)
                                    b.k.c.d.a.c("openSDK_LOG.QzoneShare", "shareToQzone() error--end请选择支持的分享类型")
                                    f.a().b(1, "SHARE_CHECK_SDK", "1000", qzoneShare.e.b_4, 4.toString(), SystemClock.elapsedRealtime(), 0, 1, "shareToQzone() 请选择支持的分享类型")
                                    break@qzone
                                }
                                if (shareType != 6) {
                                    if (shareType != 7) {
                                        // g decides whether targetUrl is validated later, and h
                                        // decides whether an empty title aborts. When n.u holds
                                        // for both title and summary, a non-empty image list
                                        // leaves g false; with no images, a fallback title naming
                                        // appName is set and g becomes true.
                                        if (n.u(shareTitle) && n.u(shareSummary)) {
                                            if (imageUrls != null && imageUrls.size != 0) {
                                                qzoneShare.g = false
                                            } else {
                                                // Only the local shareTitle changes, and the later
                                                // title checks read that local. The bundle's title
                                                // key is rewritten only by the 200-character step.
                                                shareTitle = "来自" + appName + "的分享"
                                                qzoneShare.g = true
                                            }
                                        } else {
                                            qzoneShare.g = true
                                        }
                                        b.k.c.d.a.c("openSDK_LOG.QzoneShare", "-->shareToQzone, default needTitle = true, shareType = " + shareType)
                                        // h is set true on every path through this non-7 branch,
                                        // whatever g became.
                                        qzoneShare.h = true
                                    } else {
                                        // Type 7 null-checks the listener when either mini-program
                                        // key is empty, but it continues. Clearing both flags
                                        // means neither targetUrl nor the title is required later.
                                        if (TextUtils.isEmpty(miniProgramAppId) || TextUtils.isEmpty(miniProgramPath)) {
                                            Objects.requireNonNull(listener)
                                        }
                                        qzoneShare.h = false
                                        qzoneShare.g = false
                                    }
                                } else {
                                    // Type 6 stops when n.x(activity, "5.0.0") holds. Otherwise
                                    // the local targetUrl is replaced with a jump URL formatted
                                    // from qzoneShare.e.b_4, and the bundle receives the same
                                    // value.
                                    if (n.x(activity, "5.0.0")) {
                                        Objects.requireNonNull(listener)
                                        b.k.c.d.a.c("openSDK_LOG.QzoneShare", "-->shareToQzone, app share is not support below qq5.0.")
                                        f.a().b(1, "SHARE_CHECK_SDK", "1000", qzoneShare.e.b_4, 4.toString(), SystemClock.elapsedRealtime(), 0, 1, "shareToQzone, app share is not support below qq5.0.")
                                        break@qzone
                                    }
                                    targetUrl = String.format("http://fusion.qq.com/cgi-bin/qzapps/unified_jump?appid=%1\$s&from=%2\$s&isOpenAppID=1", qzoneShare.e.b_4, "mqq")
                                    bundle.putString("targetUrl", targetUrl)
                                }
                            } else {
                                b.k.c.d.a.c("openSDK_LOG.QzoneShare", "-->shareToQzone, SHARE_TO_QZONE_TYPE_IMAGE_TEXT needTitle = true")
                                qzoneShare.g = true
                                qzoneShare.h = true
                            }

                            // This check does not break. When it fires, the else branch is skipped
                            // and the do-while ends anyway, so after the stats report the attempt
                            // stops just as a break would.
                            if (!n.l() && n.x(activity, "4.5.0")) {
                                Objects.requireNonNull(listener)
                                b.k.c.d.a.c("openSDK_LOG.QzoneShare", "shareToQzone() sdcard is null--end")
                                f.a().b(1, "SHARE_CHECK_SDK", "1000", qzoneShare.e.b_4, 4.toString(), SystemClock.elapsedRealtime(), 0, 1, "分享图片失败，检测不到SD卡!")
                            } else {
                                // With g set, targetUrl must be non-empty and must pass n.y.
                                // Either failure reports and breaks.
                                if (qzoneShare.g) {
                                    if (TextUtils.isEmpty(targetUrl)) {
                                        Objects.requireNonNull(listener)
                                        b.k.c.d.a.c("openSDK_LOG.QzoneShare", "shareToQzone() targetUrl null error--end")
                                        f.a().b(1, "SHARE_CHECK_SDK", "1000", qzoneShare.e.b_4, 4.toString(), SystemClock.elapsedRealtime(), 0, 1, "targetUrl为必填项，请补充后分享")
                                        break@qzone
                                    }
                                    if (!n.y(targetUrl)) {
                                        Objects.requireNonNull(listener)
                                        b.k.c.d.a.c("openSDK_LOG.QzoneShare", "shareToQzone() targetUrl error--end")
                                        f.a().b(1, "SHARE_CHECK_SDK", "1000", qzoneShare.e.b_4, 4.toString(), SystemClock.elapsedRealtime(), 0, 1, "targetUrl有误")
                                        break@qzone
                                    }
                                }
                                // Like the storage check, this title check ends the attempt by
                                // skipping the else branch rather than by breaking.
                                if (qzoneShare.h && n.u(shareTitle)) {
                                    Objects.requireNonNull(listener)
                                    b.k.c.d.a.c("openSDK_LOG.QzoneShare", "shareToQzone() title is null--end")
                                    f.a().b(1, "SHARE_CHECK_SDK", "1000", qzoneShare.e.b_4, 4.toString(), SystemClock.elapsedRealtime(), 0, 1, "shareToQzone() title is null")
                                } else {
                                    // A title over 200 characters or a summary over 600 is
                                    // replaced in the bundle with n.d's result for that limit.
                                    // Shorter values stay as they were put.
                                    if (!n.u(shareTitle) && shareTitle!!.length > 200) {
                                        bundle.putString("title", n.d(shareTitle, 200, null, null))
                                    }
                                    if (!n.u(shareSummary) && shareSummary!!.length > 600) {
                                        bundle.putString("summary", n.d(shareSummary, 600, null, null))
                                    }
                                    // The possibly truncated appName is written back so that the
                                    // URL builder below reads the same value.
                                    if (!TextUtils.isEmpty(appName)) {
                                        bundle.putString("appName", appName)
                                    }
                                    if (imageUrls != null && imageUrls.size != 0) {
                                        var index = 0
                                        // Entries for which neither n.y nor n.A holds are removed.
                                        // Stepping index back after removeAt makes the element
                                        // shifted into that slot the next one checked. For
                                        // example, with ["bad", "ok"], index 0 removes "bad",
                                        // drops to -1, rises to 0, and then "ok" is checked.
                                        while (index < imageUrls.size) {
                                            val url = imageUrls[index]
                                            if (!n.y(url) && !n.A(url)) {
                                                imageUrls.removeAt(index)
                                                index--
                                            }
                                            index++
                                        }
                                        // If every entry was removed, the attempt reports and
                                        // stops. Otherwise the filtered list is stored back under
                                        // imageUrl.
                                        if (imageUrls.size == 0) {
                                            Objects.requireNonNull(listener)
                                            b.k.c.d.a.c("openSDK_LOG.QzoneShare", "shareToQzone() MSG_PARAM_IMAGE_URL_FORMAT_ERROR--end")
                                            f.a().b(1, "SHARE_CHECK_SDK", "1000", qzoneShare.e.b_4, 4.toString(), SystemClock.elapsedRealtime(), 0, 1, "shareToQzone() 非法的图片地址!")
                                            break@qzone
                                        }
                                        bundle.putStringArrayList("imageUrl", imageUrls)
                                    }
                                    // One of three routes follows. When n.x(activity, "4.6.0") is
                                    // false, the Qzone URL is built and sent from here. Otherwise,
                                    // when k.a of k.d(activity, "com.tencent.mobileqq") is at
                                    // least 0 against "4.2.0" and below 0 against "4.6.0", the
                                    // bundle goes to a QQ share. In any other case a dialog is
                                    // shown.
                                    if (!n.x(activity, "4.6.0")) {
                                        b.k.c.d.a.f("openSDK_LOG.QzoneShare", "shareToQzone() qqver greater than 4.6.0")
                                        b.k.c.d.a.f("openSDK_LOG.QzoneShare", "doshareToQzone() --start")

                                        // The query is built in a fixed order. Most values are
                                        // appended as Base64 of n.B's output, and each optional
                                        // key is added only when its value is non-empty.
                                        val buffer = StringBuffer("mqqapi://share/to_qzone?src_type=app&version=1&file_type=news")
                                        val shareImageUrls = bundle.getStringArrayList("imageUrl")
                                        val qzoneTitle = bundle.getString("title")
                                        val qzoneSummary = bundle.getString("summary")
                                        val qzoneTargetUrl = bundle.getString("targetUrl")
                                        val audioUrl = bundle.getString("audio_url")
                                        // Here req_type defaults to 1, unlike the earlier read
                                        // that defaulted to 0. Since this dialog never sets the
                                        // key, the URL carries the encoding of "1", which matches
                                        // the f code chosen for 0.
                                        val reqType = bundle.getInt("req_type", 1)
                                        val qzoneAppName = bundle.getString("appName")
                                        val miniAppId = bundle.getString("mini_program_appid")
                                        val miniPath = bundle.getString("mini_program_path")
                                        val miniType = bundle.getString("mini_program_type")
                                        // Nothing on this route sets cflag, so the URL carries the
                                        // encoding of "0".
                                        val cflag = bundle.getInt("cflag", 0)
                                        val qqExtStr = bundle.getString("share_qq_ext_str")
                                        // share_qzone_ext_str comes from an optional extMap
                                        // bundle: each key and its value go into a JSONObject. A
                                        // missing or empty map gives "", and any exception while
                                        // reading it is logged and also gives "".
                                        val qzoneExtStr = try {
                                            val extMap = bundle.getBundle("extMap")
                                            if (extMap != null) {
                                                val keys = extMap.keySet()
                                                val json = JSONObject()
                                                for (key in keys) {
                                                    json.put(key, extMap.get(key))
                                                }
                                                if (keys.size > 0) json.toString() else ""
                                            } else {
                                                ""
                                            }
                                        } catch (e: Exception) {
                                            b.k.c.d.a.d("openSDK_LOG.QzoneShare", "ShareToQzone()  --error parse extmap", e)
                                            ""
                                        }
                                        // appId is appended as share_id without encoding, and it
                                        // is also used to look up the FileProvider authority for
                                        // the image URI.
                                        val token = qzoneShare.e
                                        val appId = token.b_4
                                        val openId = token.d()
                                        b.k.c.d.a.h("openSDK_LOG.QzoneShare", "openId:" + openId)
                                        // Only the first image is used. Its URL-encoded path is
                                        // appended as image_url unconditionally. When n.y does not
                                        // hold for that path, a content URI for image_uri is
                                        // attempted as well.
                                        if (shareImageUrls != null && shareImageUrls.size > 0) {
                                            var imagePath: String? = shareImageUrls[0]
                                            buffer.append("&image_url=" + Base64.encodeToString(n.B(URLEncoder.encode(imagePath)), 2))
                                            if (!n.y(imagePath)) {
                                                var imageUri: String? = null
                                                mediaUri@ do {
                                                    // Any failure inside this do-while(false) either
                                                    // breaks out or is caught and logged, leaving
                                                    // imageUri null, and then image_uri is simply left
                                                    // out.
                                                    try {
                                                        val isAppSpecificDir = n.E(imagePath)
                                                        val hasSdPermission = n.s()
                                                        b.k.c.d.a.f("openSDK_LOG.Util", "doPublishMood() check file: isAppSpecificDir=" + isAppSpecificDir + ",hasSDPermission=" + hasSdPermission)
                                                        // When n.E does not hold for the path, a destination
                                                        // is built under the Images external files dir, or
                                                        // the cache dir if that is null, in the
                                                        // b.k.b.c.b_2.b_4 subfolder. n.m is then given the
                                                        // source and destination; a false return clears
                                                        // imagePath.
                                                        if (!isAppSpecificDir) {
                                                            // 先把图片复制到应用专属目录
                                                            val externalFilesDir = GlideImageLoader.getContext().getExternalFilesDir("Images")
                                                            val destDir: String
                                                            if (externalFilesDir != null) {
                                                                destDir = externalFilesDir.absolutePath + File.separator + b.k.b.c.b_2.b_4
                                                            } else {
                                                                val cacheDir = GlideImageLoader.getContext().cacheDir
                                                                // With neither an external files dir nor a cache dir
                                                                // available, no URI is produced.
                                                                if (cacheDir == null) {
                                                                    b.k.c.d.a.c("openSDK_LOG.Util", "getMediaFileUri error, cacheDir is null")
                                                                    break@mediaUri
                                                                }
                                                                destDir = cacheDir.absolutePath + File.separator + b.k.b.c.b_2.b_4
                                                            }
                                                            val file = File(imagePath)
                                                            val absolutePath = file.absolutePath
                                                            val name = file.name
                                                            // The destination keeps the source file name; for
                                                            // example, a source ending in /a.png becomes
                                                            // destDir/a.png.
                                                            imagePath = destDir + File.separator + name
                                                            if (!n.m(absolutePath, imagePath)) {
                                                                imagePath = null
                                                            }
                                                        }
                                                        if (!TextUtils.isEmpty(imagePath)) {
                                                            val file = File(imagePath)
                                                            // The FileProvider authority comes from
                                                            // b.k.d.c.c(appId). An empty authority is logged and
                                                            // leaves imageUri null.
                                                            val authority = b.k.d.c.c(appId)
                                                            if (!TextUtils.isEmpty(authority)) {
                                                                val uri = FileProvider.getUriForFile(activity, authority, file)
                                                                // The URI is granted to the mobileqq package before
                                                                // it is placed in the query, so that package can
                                                                // open the file.
                                                                activity.grantUriPermission("com.tencent.mobileqq", uri, 3)
                                                                imageUri = uri.toString()
                                                                break@mediaUri
                                                            }
                                                            b.k.c.d.a.c("openSDK_LOG.Util", "getMediaFileUri error, authorities is null")
                                                        } else {
                                                            b.k.c.d.a.c("openSDK_LOG.Util", "getMediaFileUri error, destAppSpecific is null")
                                                        }
                                                    } catch (e: Exception) {
                                                        b.k.c.d.a.d("openSDK_LOG.Util", "getMediaFileUri error", e)
                                                    }
                                                } while (false)
                                                if (!TextUtils.isEmpty(imageUri)) {
                                                    buffer.append("&image_uri=" + Base64.encodeToString(n.B(URLEncoder.encode(imageUri)), 2))
                                                }
                                            }
                                        }

                                        if (!TextUtils.isEmpty(qzoneTitle)) {
                                            buffer.append("&title=" + Base64.encodeToString(n.B(qzoneTitle), 2))
                                        }
                                        if (!TextUtils.isEmpty(qzoneSummary)) {
                                            buffer.append("&description=" + Base64.encodeToString(n.B(qzoneSummary), 2))
                                        }
                                        if (!TextUtils.isEmpty(appId)) {
                                            buffer.append("&share_id=" + appId)
                                        }
                                        if (!TextUtils.isEmpty(qzoneTargetUrl)) {
                                            buffer.append("&url=" + Base64.encodeToString(n.B(qzoneTargetUrl), 2))
                                        }
                                        if (!TextUtils.isEmpty(qzoneAppName)) {
                                            buffer.append("&app_name=" + Base64.encodeToString(n.B(qzoneAppName), 2))
                                        }
                                        if (!n.u(openId)) {
                                            buffer.append("&open_id=" + Base64.encodeToString(n.B(openId), 2))
                                        }
                                        if (!n.u(audioUrl)) {
                                            buffer.append("&audioUrl=" + Base64.encodeToString(n.B(audioUrl), 2))
                                        }
                                        // req_type and cflag are the only keys appended regardless
                                        // of their values.
                                        buffer.append("&req_type=" + Base64.encodeToString(n.B(reqType.toString()), 2))
                                        if (!TextUtils.isEmpty(miniAppId)) {
                                            buffer.append("&mini_program_appid=" + Base64.encodeToString(n.B(miniAppId.toString()), 2))
                                        }
                                        if (!TextUtils.isEmpty(miniPath)) {
                                            buffer.append("&mini_program_path=" + Base64.encodeToString(n.B(miniPath.toString()), 2))
                                        }
                                        if (!TextUtils.isEmpty(miniType)) {
                                            buffer.append("&mini_program_type=" + Base64.encodeToString(n.B(miniType.toString()), 2))
                                        }
                                        if (!n.u(qqExtStr)) {
                                            buffer.append("&share_qq_ext_str=" + Base64.encodeToString(n.B(qqExtStr), 2))
                                        }
                                        if (!TextUtils.isEmpty(qzoneExtStr)) {
                                            buffer.append("&share_qzone_ext_str=" + Base64.encodeToString(n.B(qzoneExtStr), 2))
                                        }
                                        buffer.append("&cflag=" + Base64.encodeToString(n.B(cflag.toString()), 2))

                                        b.k.c.d.a.h("openSDK_LOG.QzoneShare", "doshareToQzone, url: " + buffer.toString())

                                        b.k.b.a.a.a(GlideImageLoader.getContext(), qzoneShare.e, "requireApi", "shareToNativeQQ")

                                        // The VIEW intent carries the built query as its data and
                                        // this app's package name as pkg_name.
                                        val intent = Intent("android.intent.action.VIEW")
                                        intent.setData(Uri.parse(buffer.toString()))
                                        intent.putExtra("pkg_name", activity.packageName)
                                        // Both sub-branches act only when qzoneShare.f(intent)
                                        // holds. When n.x(activity, "4.6.0") holds, the listener
                                        // is registered under 11104 and the intent goes to
                                        // qzoneShare.e with that code. Otherwise any result of
                                        // d("shareToQzone", listener) is only logged, and the
                                        // intent goes to qzoneShare.d with 10104.
                                        if (n.x(activity, "4.6.0")) {
                                            if (qzoneShare.f(intent)) {
                                                b.k.b.c.c.a().c(11104, listener)
                                                qzoneShare.e(activity, intent, 11104)
                                            }
                                            b.k.c.d.a.f("openSDK_LOG.QzoneShare", "doShareToQzone() -- QQ Version is < 4.6.0")
                                        } else {
                                            b.k.c.d.a.f("openSDK_LOG.QzoneShare", "doShareToQzone() -- QQ Version is > 4.6.0")
                                            if (b.k.b.c.c.a().d("shareToQzone", listener) != null) {
                                                b.k.c.d.a.f("openSDK_LOG.QzoneShare", "doShareToQzone() -- do listener onCancel()")
                                            }
                                            if (qzoneShare.f(intent)) {
                                                qzoneShare.d(activity, 10104, intent, false)
                                            }
                                        }

                                        // The stats outcome follows qzoneShare.f(intent) again:
                                        // "0" with an empty message when it holds, "1" with a
                                        // failure message otherwise. Both reports carry the f code
                                        // set earlier.
                                        if (qzoneShare.f(intent)) {
                                            val stats = f.a()
                                            val shareToken = qzoneShare.e
                                            stats.e(shareToken.d, shareToken.b_4, "ANDROIDQQ.SHARETOQZ.XX", "11",
                                                "3", "0", qzoneShare.f, "0", "1", "0")
                                            f.a().b(0, "SHARE_CHECK_SDK", "1000", qzoneShare.e.b_4,
                                                4.toString(), SystemClock.elapsedRealtime(), 0, 1, "")
                                        } else {
                                            val stats = f.a()
                                            val shareToken = qzoneShare.e
                                            stats.e(shareToken.d, shareToken.b_4, "ANDROIDQQ.SHARETOQZ.XX", "11",
                                                "3", "1", qzoneShare.f, "0", "1", "0")
                                            f.a().b(1, "SHARE_CHECK_SDK", "1000", qzoneShare.e.b_4,
                                                4.toString(), SystemClock.elapsedRealtime(), 0, 1, "hasActivityForIntent fail")
                                        }
                                        b.k.c.d.a.f("openSDK_LOG", "doShareToQzone() --end")

                                    } else if (k.a(k.d(activity, "com.tencent.mobileqq"), "4.2.0") >= 0
                                        && k.a(k.d(activity, "com.tencent.mobileqq"), "4.6.0") < 0) {
                                        // On this route the bundle goes to a QQ share. The first
                                        // image becomes imageLocalUrl, type 5 is rejected when n.A
                                        // fails for that image, and cflag is set to 1 when
                                        // n.x(activity, "4.5.0") does not hold.
                                        b.k.c.d.a.i("openSDK_LOG.QzoneShare", "shareToQzone() qqver between 4.2.0 and 4.6.0, will use qqshare")
                                        val qqShare = b.k.b.d.c(qzoneShare.e)
                                        if (imageUrls != null && imageUrls.size > 0) {
                                            val localUrl = imageUrls[0]
                                            if (shareType == 5 && !n.A(localUrl)) {
                                                Objects.requireNonNull(listener)
                                                b.k.c.d.a.c("openSDK_LOG.QzoneShare", "shareToQzone()手Q版本过低，纯图分享不支持网路图片")
                                                f.a().b(1, "SHARE_CHECK_SDK", "1000", qzoneShare.e.b_4, 4.toString(), SystemClock.elapsedRealtime(), 0, 1, "shareToQzone()手Q版本过低，纯图分享不支持网路图片")
                                                break@qzone
                                            }
                                            bundle.putString("imageLocalUrl", localUrl)
                                        }
                                        if (!n.x(activity, "4.5.0")) {
                                            bundle.putInt("cflag", 1)
                                        }
                                        qqShare.h(activity, bundle, listener)

                                    } else {
                                        // No share is attempted on this route. A dialog built from
                                        // an empty string, qzoneShare.c(""), null and qzoneShare.e
                                        // is shown instead.
                                        b.k.c.d.a.i("openSDK_LOG.QzoneShare", "shareToQzone() qqver below 4.2.0, will show download dialog")
                                        b.k.c.a(activity, "", qzoneShare.c(""), null, qzoneShare.e).show()
                                    }
                                    b.k.c.d.a.f("openSDK_LOG.QzoneShare", "shareToQzone() --end")
                                }
                            }
                        } while (false)
                    }
                    4 -> {
                        // Only shareUrl reaches the clipboard, replacing the current primary clip.
                        // The title and summary, cleared above for this position, are not used.
                        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        clipboard.setPrimaryClip(ClipData.newPlainText("Label", this@ShareDialog.shareUrl))
                        ToastUtils.show(activity, "复制成功，快去分享给小伙伴一起快乐吧！")
                    }
                    5 -> {

                        val intent = Intent()
                        intent.action = Intent.ACTION_SEND
                        // The chooser receives plain text made of the title, a space and shareUrl;
                        // with position 5's title this is the promotional line followed by the
                        // link.
                        intent.putExtra(Intent.EXTRA_TEXT, title + " " + shareUrl)
                        intent.type = "text/plain"
                        activity.startActivity(Intent.createChooser(intent, "分享到"))
                    }
                }
                // Runs after every branch that returns normally, including Qzone attempts that
                // stopped early. An exception, such as the one from the !! on App.tencent, skips
                // it.
                bottomDialog.dismiss()
            }
        }

    }

    /**
     * 分享项：图标与名称
     */
    class ShareItem(
        val iconRes: Int,
        val label: String
    )

    /**
     * 具体的 Adapter 继承 BaseRecyclerAdapter<ItemDialogShareBinding, ShareItem>
     */
    class ShareAdapter(context: Context) : BaseRecyclerAdapter<ItemDialogShareBinding, ShareItem>(context, null, 2) {

        /**
         * Used when the adapter creates a row; attachToRoot is passed through unchanged.
         */
        override fun inflateBinding(
            inflater: LayoutInflater,
            parent: ViewGroup,
            attachToRoot: Boolean
        ): ItemDialogShareBinding {
            return ItemDialogShareBinding.inflate(inflater, parent, attachToRoot)
        }

        /**
         * Wraps an already inflated row view in its binding.
         */
        override fun bindView(view: View): ItemDialogShareBinding {
            return ItemDialogShareBinding.bind(view)
        }

        /**
         * item is nullable, so for a null item both the icon model and the label are null.
         */
        override fun bindItem(binding: ItemDialogShareBinding, item: ShareItem?, position: Int) {

            // 加载图标与文字
            GlideImageLoader.with(context)
                .load(item?.iconRes)
                .into(binding.iconImage)
            binding.tv.text = item?.label

            // The lambda captures the position at bind time and reads listener at click time. It
            // forwards to the dialog's handler, whose position numbers must match the list order
            // set in ShareDialog's init.
            binding.contentLayout.setOnClickListener {
                listener?.onItemClick(it, binding, item, position)
            }
        }
    }
}
