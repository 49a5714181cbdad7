/*
 * Holds the reason code, button text and bubble text that Gson maps from JSON keys. The companion
 * also holds one shared observable slot for the current response.
 */
package com.drasatia.alwayson.pager_sdk.contextualization

import androidx.lifecycle.MutableLiveData
import com.google.gson.annotations.SerializedName

data class PagerChatContextualizationResponse(
  @SerializedName(JSON_KEY_REASON_CODE)
  val reasonCode: String? = null,
  @SerializedName(JSON_KEY_BUTTON_TEXT)
  val buttonText: String? = null,
  @SerializedName(JSON_KEY_BUBBLE_TEXT)
  val bubbleText: String? = null
) {
  companion object {
    const val JSON_KEY_REASON_CODE = "ReasonCode"
    const val JSON_KEY_BUTTON_TEXT = "ButtonText"
    const val JSON_KEY_BUBBLE_TEXT = "BubbleText"

    /**
     * The slot is shared by every instance and starts as null until a value is set.
     */
    val currentValueLiveData = MutableLiveData<PagerChatContextualizationResponse?>(null)
  }
}
