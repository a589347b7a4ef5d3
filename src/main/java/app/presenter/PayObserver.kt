package app.presenter

import androidx.lifecycle.Observer
import com.shulin.tools.bean.Bean

class PayObserver<T : String>(
    private val kind: Int,
    private val presenter: PayPresenter
) :
    Observer<Bean<T>> {
    override fun onChanged(t: Bean<T>) {
        when (kind) {
            0 -> {
                presenter.view?.onPayUrl(t)
            }

            1 -> {
                presenter.view?.onOrder(t)
            }

            else -> {
                throw NullPointerException()
            }
        }
    }
}
