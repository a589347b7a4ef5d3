/*
 * Requests the app configuration and reports it to the view, logging timing events to AppLog under
 * the name getConfig. loadConfig logs a start event before the request and a timed success or fail
 * event when it ends. createModel creates getConfig, observes it with the required non-null owner
 * so each value is cast and passed to onConfig, and returns an AboutRepository as the model. The
 * request uses the same connectivity check, io-then-main-thread subscription and offline fallback
 * as the comment presenter.
 */
package app.presenter

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.Observer
import app.adapter.ActiveLiveData
import app.adapter.BaseObserver
import app.adapter.BaseViewModel
import app.adapter.CallbackObserver
import app.adapter.BaseModel
import app.binding.AboutRepository
import app.contract.ConfigCallback
import app.contract.ConfigService
import app.contract.LoadingCallback
import app.event.EventMessage
import app.util.StatisticsHelper
import com.bytedance.applog.AppLog
import com.fendedex.comic.mvvm.model.bean.Config
import com.shulin.tools.bean.Bean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import java.util.LinkedHashMap

class ConfigPresenter : BaseViewModel<ConfigCallback, ConfigService>(), LoadingCallback {

    lateinit var getConfig: ActiveLiveData<Bean<Config>>

    override fun createModel(): BaseModel {
        getConfig = ActiveLiveData<Bean<Config>>()
        // owner!! and view!! throw if the owner or view is null, unlike the null-tolerant
        // observers of the comment presenter.
        getConfig.observe(owner!!, object : Observer<Any> {
            override fun onChanged(t: Any) {
                view!!.onConfig(t as Bean<Config>)
            }
        })
        return AboutRepository()
    }

    /**
     * The start event carries status start with null result and time. The LinkedHashMap keeps the
     * keys in insertion order when copied into the JSONObject.
     */
    override fun loadConfig() {
        val map: LinkedHashMap<String, String?> = LinkedHashMap<String, String?>()
        map.put("status", "start")
        map.put("result", null)
        map.put("time", null)

        val event: JSONObject = JSONObject(map)
        StatisticsHelper.addCommonParams(event)
        AppLog.onEventV3("getConfig", event)
        // startTime is captured before the request is built and read by both callbacks, so the
        // reported time covers building, the network call and the main-thread hop.
        val startTime = System.currentTimeMillis()
        val currentContext = context!!
        val observable: Observable<Bean<Config>> = model!!.fetchConfig()
        val baseObserver: BaseObserver<Bean<Config>> = object : BaseObserver<Bean<Config>>() {
            override fun onSuccess(t: Bean<Config>) {
                val endTime = System.currentTimeMillis()
                // The elapsed time is sent in milliseconds as a string: a start of 1000 and an end
                // of 1350 give "350". The success event is logged before the value is set on
                // getConfig.
                val diff = (endTime - startTime).toString()
                val map: LinkedHashMap<String, String?> = LinkedHashMap<String, String?>()
                map.put("status", "result")
                map.put("result", "success")
                map.put("time", diff)
                val event = JSONObject(map)
                StatisticsHelper.addCommonParams(event)
                AppLog.onEventV3("getConfig", event)
                getConfig.setValue(t)
            }

            // view!!.onError runs first, so if view is null it throws and no fail event is logged.
            override fun onError(throwable: Throwable) {
                view!!.onError(throwable)
                val endTime = System.currentTimeMillis()
                val diff = (endTime - startTime).toString()
                val map: LinkedHashMap<String, String?> = LinkedHashMap<String, String?>()
                map.put("status", "result")
                map.put("result", "fail")
                map.put("time", diff)
                val event = JSONObject(map)
                StatisticsHelper.addCommonParams(event)
                AppLog.onEventV3("getConfig", event)
            }
        }
        val cm = currentContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetworkInfo
        if (activeNetwork != null && activeNetwork.isAvailable) {
            observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(CallbackObserver<Bean<Config>>(baseObserver))
        } else {
            // Offline, onError runs synchronously here, so the logged time is near zero and a fail
            // event is recorded before the EventBus message is posted.
            baseObserver.onError(Throwable())
            val message = EventMessage<Any>(99, null)
            EventBus.getDefault().post(message)
        }
    }
}
