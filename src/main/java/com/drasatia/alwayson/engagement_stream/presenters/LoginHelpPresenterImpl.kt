/*
 * Loads the login help FAQ entries and passes them to the view's adapter in displayOrder order.
 * getHelpFaq shows progress and requests the FAQ through a ServiceController. Its callback first
 * dismisses progress, then either parses the body with extractHelpFaq or shows an error toast.
 * Parsing uses Gson with a TypeToken describing a list of LoginHelpModel.
 */
package com.drasatia.alwayson.engagement_stream.presenters

import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.drasatia.alwayson.apiservices.ServiceController
import com.drasatia.alwayson.engagement_stream.models.LoginHelpModel
import com.drasatia.alwayson.engagement_stream.views.ILoginHelpView
import com.drasatia.alwayson.logging.AlwaysOnLogger

open class LoginHelpPresenterImpl(loginHelpView: ILoginHelpView) : BasePresenter<LoginHelpModel, ILoginHelpView>(), ILoginHelpPresenter {

    private val TAG = this.javaClass.simpleName

    init {
        bindView(loginHelpView)
    }

    override fun updateView() {
        getHelpFaq()
    }

    override fun getHelpFaq() {
        view?.showProgress()
        ServiceController(view?.activityContext, null) { status, result ->
            view?.dismissProgress()
            // A body made only of whitespace counts as a failure, the same as a non-200 status.
            if (status == 200 && result!!.trim().isNotEmpty()) {
                val loginHelpFaqList = extractHelpFaq(result)
                // sortedWith is stable, so entries with equal displayOrder keep the order in which
                // they were parsed.
                updateLoginHelpAdapter(loginHelpFaqList.sortedWith(compareBy{it.displayOrder}))
            } else {
                view?.showErrorToast()
            }
        }.getLoginHelpFaq()
    }

    override fun updateLoginHelpAdapter(loginHelpFaqList: List<LoginHelpModel>) {
        view?.setupLoginHelpAdapter(loginHelpFaqList)
    }

    override fun extractHelpFaq(response: String): List<LoginHelpModel> {
        var loginHelpFaqList = emptyList<LoginHelpModel>()
        try {
            // The anonymous TypeToken subclass keeps the generic element type, which a plain class
            // literal would lose to erasure.
            val itemType = object : TypeToken<ArrayList<LoginHelpModel>>() {}.type
            loginHelpFaqList = Gson().fromJson(response, itemType)
        } catch (exception: Exception) {
            AlwaysOnLogger.logError(TAG, "Exception while mapping the login help faq")
        }
        return loginHelpFaqList
    }
}
