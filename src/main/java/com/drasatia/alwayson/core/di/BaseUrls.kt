/*
 * Maps a numeric environment id to a server root URL, and appends the mobile API path to a root.
 */
package com.drasatia.alwayson.core.di

object BaseUrls {
    const val BASE_URL_PROD = "https://services.vendor.example"
    const val BASE_URL_CI = "https://ci-services.vendor.example"
    const val BASE_URL_RC = "https://rc-services.vendor.example"
    const val BASE_URL_INTC = "https://intc-services.vendor.example"
    const val BASE_URL_TEST = "https://test-services.vendor.example"
    const val BASE_URL_QA = "https://qa-services.vendor.example"
    const val BASE_URL_QA2012B = "https://qa2012b-services.vendor.example"
    const val BASE_URL_QC = "https://qc-services.vendor.example"
    const val BASE_URL_HF = "https://hf-services.vendor.example"
    const val BASE_URL_BETA = "https://beta-services.vendor.example"

    /**
     * Ids 0 through 8 pick a non-production host; any other id, negative or above 8, falls to
     * BASE_URL_PROD, so getBaseUrl(9) and getBaseUrl(-1) both return it.
     */
    fun getBaseUrl(id: Int): String = when(id) {
        0 -> BASE_URL_CI
        1 -> BASE_URL_RC
        2 -> BASE_URL_INTC
        3 -> BASE_URL_QA
        4 -> BASE_URL_QA2012B
        5 -> BASE_URL_HF
        6 -> BASE_URL_QC
        7 -> BASE_URL_BETA
        8 -> BASE_URL_TEST
        else -> BASE_URL_PROD
    }

    /**
     * Ends with a slash because Retrofit requires a base URL to end in one.
     */
    fun String.getBaseApiUrl(): String = "$this/mobileapi/"
}
