/*
 * Handles a tap on a reply row in the comment details screen by storing that reply on the activity
 * as the reply target, showing "@" plus its sender name as the comment box hint, then focusing the
 * box and opening the soft keyboard.
 */
package com.fendedex.comic.mvvm.view.activity

import android.content.Context
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager

import app.ui.binding.ItemComicCommentDetailsReplyBinding
import app.ui.adapter.comment.CommentReplyItem

import com.fendedex.comic.mvvm.model.bean.comment.Reply
import com.fendedex.comic.mvvm.model.bean.comment.ReplyList
import com.shulin.tools.bean.Bean

class ReplyClickListener(list: ReplyList, private val activity: ComicCommentDetailsActivity, bean: Bean<*>) : CommentReplyItem.ReplyActionListener {
    override fun onItemClick(view : View, binding : ItemComicCommentDetailsReplyBinding, reply: Reply, position : Int){

        Log.d("replyHolder",position.toString())
        // Set first because the hint is built by reading the name back from activity.replyTo; a
        // null fromName gives the hint "@null".
        activity.replyTo = reply
        val s = "@${activity.replyTo?.fromName}"
        activity.binding.etComment.hint = s

        // Focus the comment box and bring up the soft keyboard.
        activity.binding.etComment.apply {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            requestFocus()
            imm.showSoftInput(this, 0)
        }

    }

}
