/*
 * Contract for the login help view: bind a FAQ list or show an error toast.
 */
package com.drasatia.alwayson.engagement_stream.views

import com.drasatia.alwayson.engagement_stream.models.LoginHelpModel

interface ILoginHelpView :BaseView{
    fun showErrorToast()
    fun setupLoginHelpAdapter(faqList: List<LoginHelpModel>)
}
