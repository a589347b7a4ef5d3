/*
 * Loads the category list and a category detail page from the home model and passes each one to
 * the category view through two live-data holders. createModel builds both holders, subscribes the
 * view to them when an owner exists and returns the home model, so it must run before either load.
 * Each load checks connectivity first. It then runs the request on the IO scheduler and delivers
 * the result on the main thread, where a success goes into its holder and a failure goes to the
 * view.
 */
package app.presenter

import org.greenrobot.eventbus.EventBus

import android.content.Context
import android.net.ConnectivityManager
import app.adapter.ActiveLiveData
import app.adapter.BaseObserver
import app.adapter.BaseViewModel
import app.adapter.CallbackObserver
import app.adapter.BaseModel
import app.binding.HomeService as HomeModel
import app.contract.CategoryView
import app.contract.ComicPageCallback
import app.contract.HomeService
import app.event.EventMessage
import com.fendedex.comic.mvvm.model.bean.Category
import com.fendedex.comic.mvvm.model.bean.Page
import com.shulin.tools.bean.Bean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CategoryPresenter : BaseViewModel<CategoryView, HomeService>(), ComicPageCallback {


    /**
     * Assigned only in createModel, so a success callback arriving before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var getCategory: ActiveLiveData<Bean<List<Category>>>
    lateinit var getCategoryDetails: ActiveLiveData<Bean<Page>>

    override fun onClear() {
        // Requests the full category list; the !! on context and model throws NullPointerException
        // when either is null.
        getContext()!!.let { c ->
            val api = model!!.fetchCategories()
            val observerData = object : BaseObserver<Bean<List<Category>>>() {
                override fun onError(e: Throwable) {
                    view?.onError(e)
                }

                override fun onSuccess(t: Bean<List<Category>>) {
                    getCategory.setValue(t)//触发数据传递
                }

            }
            val cm = c.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = cm.activeNetworkInfo
            // A null active network counts as offline, the same as one that reports itself not
            // available.
            if (activeNetwork != null && activeNetwork.isAvailable) {
                api.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(CallbackObserver(observerData))
            } else {
                // Offline path: the error is reported synchronously with a message-less Throwable
                // before any request is made, then an EventMessage with code 99 and no payload
                // goes to the default EventBus for app-wide listeners.
                observerData.onError(Throwable())//全局监听通知报错
                EventBus.getDefault().post(EventMessage<String>(99, null))
            }
        }
    }

    /**
     * Forwards the six integers unchanged and in order to fetchCategoryDetail.
     */
    override fun loadCategoryDetails(
        p1: Int,
        p2: Int,
        p3: Int,
        p4: Int,
        p5: Int,
        p6: Int
    ) {
        getContext()!!.let { c ->
            val api = model!!.fetchCategoryDetail(p1, p2, p3, p4, p5, p6)
            val observer: BaseObserver<Bean<Page>> = object : BaseObserver<Bean<Page>>() {
                override fun onError(e: Throwable) {
                    view?.onError(e)
                }

                override fun onSuccess(t: Bean<Page>) {
                    getCategoryDetails.setValue(t)//触发数据传递

                }

            }
            val cm = c.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = cm.activeNetworkInfo
            if (activeNetwork != null && activeNetwork.isAvailable) {
                api.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(CallbackObserver(observer))
            } else {
                observer.onError(Throwable())//全局监听通知报错
                EventBus.getDefault().post(EventMessage<String>(99, null))
            }
        }
    }

    override fun createModel(): BaseModel {
        getCategory = ActiveLiveData()//初始化ActiveLiveData
        // With no owner no observer is attached, so values are still stored but the view is never
        // told of them.
        owner?.let {
            getCategory.observe(it) { bean ->//注册监听器
                view?.onCategories(bean)//监听到数据处理
            }
        }
        getCategoryDetails = ActiveLiveData()//初始化ActiveLiveData
        owner?.let {
            getCategoryDetails.observe(it) { bean ->//注册监听器
                view?.onCategoryDetails(bean)//监听到数据处理
            }
        }
        return HomeModel()
    }
}
