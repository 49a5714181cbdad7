package com.drasatia.alwayson.features.titan.cognito.data.remote.enums

import kotlin.reflect.KClass

/**
 * Cognito user attribute.
 *
 * @property attributeName Name of the attribute.
 * @property attributeValueClass Expected value class.
 */
enum class UserAttribute(
    val attributeName: UserAttributeName,
    val attributeValueClass: KClass<*>,
) {
    EMAIL(attributeName = UserAttributeName.EMAIL, attributeValueClass = String::class),
    EMAIL_VERIFIED(
        attributeName = UserAttributeName.EMAIL_VERIFIED,
        attributeValueClass = Boolean::class
    ),
    FAMILY_NAME(
        attributeName = UserAttributeName.FAMILY_NAME,
        attributeValueClass = String::class
    ),
    GIVEN_NAME(attributeName = UserAttributeName.GIVEN_NAME, attributeValueClass = String::class),
    /**
     * The declared class is Long, but responses carry every value as a String, so callers must
     * convert and handle text that is not a number.
     */
    PLATFORM_MEMBER_ID(
        attributeName = UserAttributeName.CUSTOM_PLATFORM_MEMBER_ID,
        attributeValueClass = Long::class
    ),
    MEMBER_ID(
        attributeName = UserAttributeName.CUSTOM_MEMBER_ID,
        attributeValueClass = String::class
    ),
    PLATFORM_ID(
        attributeName = UserAttributeName.CUSTOM_PLATFORM_ID,
        attributeValueClass = String::class
    ),
    ORGANIZATION_ID(
        attributeName = UserAttributeName.CUSTOM_ORGANIZATION_ID,
        attributeValueClass = Long::class
    ),
    SUB(attributeName = UserAttributeName.SUB, attributeValueClass = String::class);

    companion object {
        /**
         * Get user attribute by attribute name.
         *
         * @param attributeName Name of the user attribute.
         *
         * @return [UserAttribute] from the attribute name, or null if none or more than one matches.
         * */
        fun byAttributeName(attributeName: String?): UserAttribute? {
            // A missing name maps to no attribute rather than being compared against entry values.
            if (attributeName == null) return null
            // singleOrNull returns null both when nothing matches and when several entries share a
            // name, so each UserAttributeName must back at most one entry or lookups for it
            // silently fail.
            return entries.singleOrNull { it.attributeName.value == attributeName }
        }
    }
}
