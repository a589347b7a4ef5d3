/*
 * Runs as an Android service that downloads comic chapters one at a time. onStartCommand turns
 * each intent's WORK_ID and CHAPTER_ID extras into a DownloadFileBean and puts it on an unbounded
 * channel. A loop started in onCreate on the IO dispatcher drains that channel, loads the comic's
 * queue record from the database and downloads the matching chapter. Progress is reported by
 * saving the record and posting EventBus messages. Once the channel stays empty through two idle
 * waits, it is closed and the service stops itself.
 */
package com.fendedex.comic.mvvm.view.utils.download

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.ads.StringCodec
import app.binding.ComicService
import app.event.EventMessage
import app.comic.core.data.db.AppDatabase
import app.util.StatisticsHelper
import com.fendedex.comic.mvvm.model.bean.ChapterDetails
import com.fendedex.comic.mvvm.model.bean.dto.ComicDownloadQueueBean
import com.fendedex.comic.mvvm.model.bean.download.DownloadFileBean
import com.fendedex.comic.mvvm.model.bean.dto.convert.DownloadComicBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.io.IOException
import java.net.URL
import kotlin.coroutines.CoroutineContext

class DownloadService : Service(),CoroutineScope {
    /**
     * The SupervisorJob keeps one failed child coroutine from cancelling the others; Main is the
     * default dispatcher, so the launch in onStartCommand runs on the main thread.
     */
    private val scope= CoroutineScope(SupervisorJob()+Dispatchers.Main)
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * Goes up for each accepted start command and down for each entry taken off the channel,
     * whether or not that entry was downloaded.
     */
    private var pendingTasks = 0
    /**
     * With unlimited capacity, send never suspends, so each onStartCommand coroutine ends as soon
     * as its entry is queued.
     */
    private val downloadQueue = Channel<DownloadFileBean>(Channel.UNLIMITED)

    override fun onBind(intent: Intent): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        launch(Dispatchers.IO) { processingDownloadTasks() }

    }

    suspend fun processingDownloadTasks() {
        // When nothing is queued yet, control goes straight to the idle wait, which calls back
        // here once entries arrive.
        if (!downloadQueue.isEmpty) {
            while (true) {
                val downloadQueueEntity = downloadQueue.receive()
                val comicId = downloadQueueEntity.comicId
                val chapterId = downloadQueueEntity.chapterId
                val comicDownloadQueueBeanDao = AppDatabase.daoSession?.comicDownloadQueueBeanDao
                val id = comicId!!
                val comicDownloadQueueBean = try {
                    // A database error is printed and handled like a missing record, so the entry
                    // is dropped.
                    comicDownloadQueueBeanDao!!.load(id)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                if (comicDownloadQueueBean != null) {
                    comicDownloadQueueBean.downloadComics?.forEach {
                        // Only the entry whose chapter_id matches is downloaded; duplicates with
                        // that id are each downloaded in turn.
                        if (it.chapter_id == chapterId) {
                            EventMessage<DownloadComicBean>(
                                666,
                                it
                            ).run { EventBus.getDefault().post(this) }
                            download(comicDownloadQueueBean, it)
                        }
                    }
                }
                pendingTasks--
                if (downloadQueue.isEmpty) break
            }
        }
       waitingToStop()
    }

    /**
     * 下载一章:取这一章的图片(v/comic/chapter_detail),存进应用的存储,图片地址换成本机文件;
     * 状态 1 下载中,5 完成,4 失败。每次状态变了存进下载队列并发 666,下完或失败再发 667
     */
    private fun download(queue: ComicDownloadQueueBean, chapter: DownloadComicBean) {
        chapter.status = 1
        save(queue, chapter)
        // The status comes from this try: 5 once every image is saved, 4 if any step throws. On
        // failure chapter.content is left as it was, and images already written stay on disk.
        chapter.status = try {
            // blockingFirst holds the current thread, which is the IO thread this loop was
            // launched on.
            val bean = ComicService().getChapterDetail(chapter.workId, chapter.chapter_id, 0).blockingFirst()
            if (bean.code != 200) throw IOException(bean.msg)
            val details = StatisticsHelper.fromJson(StringCodec.decode(bean.data), ChapterDetails::class.java)
            // Pages are named by their index, so for workId 12 and chapter 3 the files are
            // files/download/12/3/0, files/download/12/3/1, and so on.
            val dir = File(filesDir, "download/${chapter.workId}/${chapter.chapter_id}")
            dir.mkdirs()
            details.content.forEachIndexed { index, content ->
                val file = File(dir, index.toString())
                URL(content.url).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
                content.url = file.path
            }
            chapter.content = details.content
            5
        } catch (e: Exception) {
            e.printStackTrace()
            4
        }
        save(queue, chapter)
        EventBus.getDefault().post(EventMessage<DownloadComicBean>(667, chapter))
    }

    /**
     * The chapter comes from queue.downloadComics, so its status changes are made on the record
     * being written. If daoSession is null, nothing is stored but the event is still posted.
     */
    private fun save(queue: ComicDownloadQueueBean, chapter: DownloadComicBean) {
        AppDatabase.daoSession?.comicDownloadQueueBeanDao?.insertOrReplace(queue)
        EventBus.getDefault().post(EventMessage<DownloadComicBean>(666, chapter))
    }

    // Waits for new tasks before stopping the service
    suspend fun waitingToStop() {
        // This wait is 10*1000+1000 = 11000 ms; adding the 5000 ms check below, the channel must
        // stay empty for about 16 s before the service stops.
        delay(10 * 1000 + 1000L)
        if (!downloadQueue.isEmpty) {
            processingDownloadTasks()
        } else {
            delay(5 * 1000L)
            if (downloadQueue.isEmpty) {
                downloadQueue.close()
                stopSelf()
            }else{
                processingDownloadTasks()
            }
        }
    }
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int):Int{
        // Intents that lack either extra add nothing to the queue.
        launch {
            val comicId = intent?.getStringExtra("WORK_ID")
            val chapterId = intent?.getStringExtra("CHAPTER_ID")
            if (comicId != null && chapterId != null) {
                pendingTasks++
                val downloadFileBean= DownloadFileBean()
                downloadFileBean.comicId=comicId
                downloadFileBean.chapterId=chapterId
                downloadQueue.send(downloadFileBean)
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }
}
