package com.drasatia.alwayson.engagement_stream.presenters

import com.drasatia.alwayson.engagement_stream.models.LoginHelpModel

/**
 * Contract for the login help screen. extractHelpFaq turns a raw response into models for the
 * adapter.
 */
interface ILoginHelpPresenter {

    /**
     * Method to fetch the help and faqs.
     */
    fun getHelpFaq()

    /**
     * Updates Login help adapter.
     */
    fun updateLoginHelpAdapter(loginHelpFaqList: List<LoginHelpModel>)

    /**
     * This method will extract the response from getHelpFaq API.
     */
    fun extractHelpFaq(response: String): List<LoginHelpModel>
}
