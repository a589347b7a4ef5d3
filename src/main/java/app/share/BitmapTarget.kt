/*
 * Glide target that turns a loaded image into a WeChat thumbnail and sends a webpage share request
 * built from the dialog's url, title and summary. Both onResourceReady and onLoadFailed end in
 * share, so each finished load sends one request, with or without a thumbnail.
 */
package app.share

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.state2.UserSession
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.ByteArrayOutputStream

/**
 * 分享到微信：分享图加载好后作为缩略图，把分享页(标题、描述、链接)发给微信好友(position 0)或朋友圈(1)；
 * 分享图加载不到时不带缩略图发出
 */
class BitmapTarget(val dialog: ShareDialog, val position: Int) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val out = ByteArrayOutputStream()
        // The image is scaled to a fixed 150 by 150, which ignores its aspect ratio, then written
        // as JPEG at quality 80.
        Bitmap.createScaledBitmap(resource, 150, 150, true).compress(Bitmap.CompressFormat.JPEG, 80, out)
        share(out.toByteArray())
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        share(null)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }

    fun share(thumb: ByteArray?) {
        val page = WXWebpageObject()
        page.webpageUrl = dialog.shareUrl
        val message = WXMediaMessage(page)
        message.title = dialog.title
        message.description = dialog.summary
        message.thumbData = thumb
        val req = SendMessageToWX.Req()
        // The transaction is "webpage" plus the current milliseconds, giving each request its own
        // id.
        req.transaction = "webpage" + System.currentTimeMillis()
        req.message = message
        // Only position 0 targets a chat session; every other value, not just 1, goes to the
        // timeline.
        req.scene = if (position == 0) SendMessageToWX.Req.WXSceneSession else SendMessageToWX.Req.WXSceneTimeline
        WXAPIFactory.createWXAPI(dialog.activity, UserSession.wechatAppId).sendReq(req)
    }
}
