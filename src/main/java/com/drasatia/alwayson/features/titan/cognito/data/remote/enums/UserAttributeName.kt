package com.drasatia.alwayson.features.titan.cognito.data.remote.enums

/**
 * Cognito user attribute name.
 *
 * @property value Attribute name as [String] to be used in request/responses.
 */
enum class UserAttributeName(val value: String) {
    EMAIL("email"),
    EMAIL_VERIFIED("email_verified"),
    FAMILY_NAME("family_name"),
    GIVEN_NAME("given_name"),
    /**
     * Values must equal the names in responses exactly, since lookup uses case-sensitive equality.
     */
    CUSTOM_PLATFORM_MEMBER_ID("custom:platformMemberId"),
    CUSTOM_MEMBER_ID("custom:memberId"),
    CUSTOM_PLATFORM_ID("custom:platformId"),
    CUSTOM_ORGANIZATION_ID("custom:organizationId"),
    SUB("sub");

    /**
     * Determines if this [UserAttributeName] is a custom attribute.
     *
     * @return Boolean.
     */
    fun isCustom(): Boolean = value.startsWith(CUSTOM_ATTRIBUTE_NAME_PREFIX)
}

/**
 * Changing this prefix changes which entries isCustom reports as custom.
 */
const val CUSTOM_ATTRIBUTE_NAME_PREFIX = "custom:"
