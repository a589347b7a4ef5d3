package com.fendedex.comic.mvvm.view.utils.download

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.event.EventMessage
import app.comic.core.data.db.AppDatabase
import com.fendedex.comic.mvvm.model.bean.download.DownloadFileBean
import com.fendedex.comic.mvvm.model.bean.dto.convert.DownloadComicBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import kotlin.coroutines.CoroutineContext

class DownloadService : Service(),CoroutineScope {
    private val scope= CoroutineScope(SupervisorJob()+Dispatchers.Main)
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    private var pendingTasks = 0
    private val downloadQueue = Channel<DownloadFileBean>(Channel.UNLIMITED)

    override fun onBind(intent: Intent): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        launch(Dispatchers.IO) { processingDownloadTasks() }

    }

    suspend fun processingDownloadTasks() {
        if (!downloadQueue.isEmpty) {
            while (true) {
                val downloadQueueEntity = downloadQueue.receive()
                val comicId = downloadQueueEntity.comicId
                val chapterId = downloadQueueEntity.chapterId
                val comicDownloadQueueBeanDao = AppDatabase.daoSession?.comicDownloadQueueBeanDao
                val id = comicId!!
                val comicDownloadQueueBean = try {
                    comicDownloadQueueBeanDao!!.load(id)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                if (comicDownloadQueueBean != null) {
                    comicDownloadQueueBean.downloadComics?.forEach {
                        if (it.chapter_id == chapterId) {
                            EventMessage<DownloadComicBean>(
                                666,
                                it
                            ).run { EventBus.getDefault().post(this) }
                        }
                    }
                }
                pendingTasks--
                if (downloadQueue.isEmpty) break
            }
        }
       waitingToStop()
    }

    // Waits for new tasks before stopping the service
    suspend fun waitingToStop() {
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
