package com.drasatia.alwayson.features.titan.cognito.data.remote.models

import com.google.gson.annotations.SerializedName
import com.drasatia.alwayson.features.titan.cognito.data.remote.enums.CUSTOM_ATTRIBUTE_NAME_PREFIX
import com.drasatia.alwayson.features.titan.cognito.data.remote.enums.UserAttribute

/**
 * [UserAttribute] as [UserAttributeResponse].
 *
 * @property name Name of the user attribute.
 * @property value Value of the user attribute.
 */
data class UserAttributeResponse(
    @SerializedName("Name")
    val name: String?,
    @SerializedName("Value")
    val value: String?,
) {
    /**
     * [UserAttribute] from the [UserAttributeResponse.name] value.
     */
    val userAttribute: UserAttribute? get() = UserAttribute.byAttributeName(name)

    /**
     * Determines if this [UserAttributeResponse] is a custom user attribute.
     *
     * @return Boolean.
     */
    fun isCustom(): Boolean =
        userAttribute?.attributeName?.isCustom() ?: (name?.startsWith(CUSTOM_ATTRIBUTE_NAME_PREFIX) == true)
}
