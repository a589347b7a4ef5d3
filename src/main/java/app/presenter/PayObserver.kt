/*
 * Routes a string result to the view by a fixed kind: 0 calls onPayUrl, 1 calls onOrder, and any
 * other kind throws NullPointerException on the first change.
 */
package app.presenter

import androidx.lifecycle.Observer
import com.shulin.tools.bean.Bean

class PayObserver<T : String>(
    private val kind: Int,
    private val presenter: PayPresenter
) :
    Observer<Bean<String>> {
    override fun onChanged(t: Bean<String>) {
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
