package com.drasatia.alwayson.pager_sdk

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.drasatia.alwayson.apiservices.ServiceController
import com.drasatia.alwayson.logging.AlwaysOnLogger.logError
import com.drasatia.alwayson.pager_sdk.contextualization.PagerChatContextualizationResponse

/**
 * The member's Pager chat settings, as GET /v1.0/pagerchat/pagerchatdata answers them. A field
 * missing from the answer keeps its default.
 */
class PagerSDKInfo {
    @SerializedName("IsPagerChatEnabled")
    var isPagerChatEnabled: Boolean = false

    @SerializedName("PagerChatThemeColor")
    var pagerChatThemeColor: String? = null

    @SerializedName("PagerSDKAndroidAPIKey")
    var pagerSDKAndroidAPIKey: String? = null

    @SerializedName("IsChatContextualizationEnabled")
    var isChatContextualizationEnabled: Boolean? = null

    companion object {
        private const val TAG = "PagerSDKInfo"
        private val chatContextualizationEnabled = MutableLiveData<Boolean?>()

        /** Whether the chat's reason follows the member's contextualization rule, as last fetched. */
        @JvmStatic
        fun isChatContextualizationEnabledLiveData(): MutableLiveData<Boolean?> = chatContextualizationEnabled

        /**
         * When enabled, fetches the member's current contextualization rule into
         * PagerChatContextualizationResponse.currentValueLiveData; otherwise clears it, so a chat
         * opens with the default reason.
         */
        fun onChatContextualizationEnabledChanged(isEnabled: Boolean, context: Context) {
            if (!isEnabled) {
                PagerChatContextualizationResponse.currentValueLiveData.postValue(null)
                return
            }
            ServiceController(context, null) { status, response ->
                val rule = try {
                    if (status == 200 && !response.isNullOrBlank())
                        Gson().fromJson(response, PagerChatContextualizationResponse::class.java)
                    else null
                } catch (e: Exception) {
                    logError(TAG, "Exception while mapping contextualization")
                    null
                }
                PagerChatContextualizationResponse.currentValueLiveData.postValue(rule)
            }.getPagerChatContextualizationData()
        }
    }
}
