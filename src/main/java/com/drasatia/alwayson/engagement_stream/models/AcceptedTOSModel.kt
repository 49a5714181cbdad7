/*
 * Holds one accepted user agreement as Gson maps it from JSON, with each property bound to a key
 * named by a constant in the companion object.
 */
package com.drasatia.alwayson.engagement_stream.models

import com.google.gson.annotations.SerializedName

/**
 * The class has no no-argument constructor, so Gson leaves the non-null Int properties
 * userAgreementId, agreementLocaleId and acceptedAgreementContextKey at 0 when their key is
 * absent.
 */
data class AcceptedTOSModel(
    @SerializedName(JSON_KEY_USER_AGREEMENT_ID)
    var userAgreementId: Int,
    @SerializedName(JSON_KEY_USER_AGREEMENT_GUID)
    var userAgreementGuid: String?,
    @SerializedName(JSON_KEY_USER_AGREEMENT_INTERNAL_NAME)
    var userAgreementInternalName: String?,
    @SerializedName(JSON_KEY_ROW_INSERTED_DATE)
    var insertedDate: String?,
    @SerializedName(JSON_KEY_ROW_INSERTED_BY)
    var rowInsertedBy: String?,
    @SerializedName(JSON_KEY_ROW_UPDATED_DATE)
    var updatedDate: String?,
    @SerializedName(JSON_KEY_ROW_UPDATED_BY)
    var rowUpdatedBy: String?,
    @SerializedName(JSON_KEY_USER_AGREEMENT_LOC_ID)
    var agreementLocaleId: Int,
    @SerializedName(JSON_KEY_APPLICATION)
    var application: Int?,
    @SerializedName(JSON_KEY_USER_INITIALS)
    var userInitials: String?,
    @SerializedName(JSON_KEY_LOCALIZATION_LANGUAGE_ID)
    var localizationLanguageId: Int?,
    @SerializedName(JSON_KEY_USER_AGREEMENT_TEXT)
    var userAgreementText: String?,
    @SerializedName(JSON_KEY_TITLE)
    var agreementTitle: String?,
    @SerializedName(JSON_KEY_ACTOR_ACCEPTED_AGREEMENT_CONTEXT_KEY)
    var acceptedAgreementContextKey: Int,
    @SerializedName(JSON_KEY_ACTOR_ACCEPTED_AGREEMENT_ID)
    var actorAcceptedAgreementId: String?
) {
    /**
     * These constants are annotation arguments, so they must stay compile-time const; changing a
     * value changes which JSON key the property reads and writes.
     */
    companion object {
        const val JSON_KEY_USER_AGREEMENT_ID: String = "UserAgreementId"
        const val JSON_KEY_USER_AGREEMENT_GUID: String = "UserAgreementGuid"
        const val JSON_KEY_USER_AGREEMENT_INTERNAL_NAME: String = "UserAgreementInternalName"
        /**
         * The dates stay as raw strings and are not parsed here.
         */
        const val JSON_KEY_ROW_INSERTED_DATE: String = "RowInsertedDate"
        const val JSON_KEY_ROW_INSERTED_BY: String = "RowInsertedBy"
        const val JSON_KEY_ROW_UPDATED_DATE: String = "RowUpdatedDate"
        const val JSON_KEY_ROW_UPDATED_BY: String = "RowUpdatedBy"
        /**
         * Keeps its underscore and casing, because Gson matches keys exactly.
         */
        const val JSON_KEY_USER_AGREEMENT_LOC_ID: String = "UserAgreement_LocID"
        const val JSON_KEY_APPLICATION: String = "Application"
        const val JSON_KEY_USER_INITIALS: String = "UserInitials"
        const val JSON_KEY_LOCALIZATION_LANGUAGE_ID: String = "LocalizationLanguageId"
        const val JSON_KEY_USER_AGREEMENT_TEXT: String = "UserAgreementText"
        const val JSON_KEY_TITLE: String = "Title"
        const val JSON_KEY_ACTOR_ACCEPTED_AGREEMENT_CONTEXT_KEY: String =
            "ActorAcceptedAgreementContextKey"
        /**
         * Ends in uppercase ID, unlike UserAgreementId above, and key matching is case-sensitive.
         */
        const val JSON_KEY_ACTOR_ACCEPTED_AGREEMENT_ID: String = "ActorAcceptedAgreementID"
    }
}
