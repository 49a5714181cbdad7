/*
 * Keeps six login-related values in an encrypted SharedPreferences file, with one store, get and
 * clear function per value. migrateSecureInfo moves those same values once out of an older
 * preferences store. The constructor creates the encrypted file unless a SharedPreferences
 * instance is passed in. Until migrateSecureInfo has run, values may exist only in the older
 * store, and the getters return their defaults.
 */
package com.drasatia.alwayson.services

import android.content.Context
import android.content.SharedPreferences

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

import com.drasatia.alwayson.core.preferences.PreferencesManager
import com.drasatia.alwayson.core.preferences.common.PreferenceType

import java.io.IOException
import java.security.GeneralSecurityException

class SecurePreferencesHelper @JvmOverloads @Throws(IOException::class, GeneralSecurityException::class) constructor(
    context: Context,
    private val securePreferences: SharedPreferences = EncryptedSharedPreferences.create(
        context.applicationContext,
        SECURE_PREFS_FILENAME,
        MasterKey.Builder(context, MasterKey.DEFAULT_MASTER_KEY_ALIAS)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build(),
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )
) {

    /**
     * The older store that migrateSecureInfo reads from. It may be null, and migrateSecureInfo
     * then leaves the encrypted store as it is.
     */
    private fun getSharedPrefs(): SharedPreferences? =
        PreferencesManager.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED)

    /**
     * One editor is created with the object and reused by every store and clear call. Each call
     * applies its own change at once.
     */
    private val secureEditor = securePreferences.edit()

    fun storeUsername(username: String) {
        secureEditor.putString("username", username).apply()
    }

    fun getUsername(): String {
        // Getters return the given default when the key is absent.
        return securePreferences.getString("username", "")!!
    }

    fun clearUsername() {
        secureEditor.remove("username").apply()
    }

    fun storePIN(pin: String) {
        secureEditor.putString("securePin", pin).apply()
    }

    fun getPIN(): String {
        return securePreferences.getString("securePin", "")!!
    }

    fun clearPIN() {
        secureEditor.remove("securePin").apply()
    }

    fun storeAuthToken(token: String) {
        secureEditor.putString("Access_Token", token).apply()
    }

    fun getAuthToken(): String {
        return securePreferences.getString("Access_Token", "")!!
    }

    fun clearAuthToken() {
        secureEditor.remove("Access_Token").apply()
    }

    fun storeRefreshToken(token: String) {
        secureEditor.putString("Refresh_Token", token).apply()
    }

    fun getRefreshToken(): String {
        return securePreferences.getString("Refresh_Token", "")!!
    }

    fun clearRefreshToken() {
        secureEditor.remove("Refresh_Token").apply()
    }

    fun storeActorId(actorId: Int) {
        secureEditor.putInt("actor_Id", actorId).apply()
    }

    fun getActorId(): Int {
        // Returns 0 when no actor id has been stored.
        return securePreferences.getInt("actor_Id", 0)
    }

    fun clearActorId() {
        secureEditor.remove("actor_Id").apply()
    }

    fun storeUserGuid(guid: String) {
        secureEditor.putString("user_Id", guid).apply()
    }

    fun getUserGuid(): String {
        return securePreferences.getString("user_Id", "")!!
    }

    fun clearUserGuid() {
        secureEditor.remove("user_Id").apply()
    }

    fun clearAll() {
        // Each clear applies on its own, so the six removals are six separate apply calls.
        clearUsername()
        clearPIN()
        clearAuthToken()
        clearRefreshToken()
        clearActorId()
        clearUserGuid()
    }

    /**
     * Runs at most once per older store. It copies the six values, then removes them and a
     * member_id entry from the older store and sets SECURE_INFO_MIGRATED there. All six keys are
     * written even when the older store lacks them; in that case the defaults replace any existing
     * encrypted value.
     */
    fun migrateSecureInfo() {
        val sharedPrefs = getSharedPrefs()

        // check if already migrated
        if (sharedPrefs == null || sharedPrefs.getBoolean(SECURE_INFO_MIGRATED, false)) return

        // if not, read unsecured stored data
        val username =
            sharedPrefs?.getString("username", "") ?: ""
        val pin =
            sharedPrefs?.getString("securePin", "") ?: ""
        val authToken =
            sharedPrefs?.getString("Access_Token", "") ?: ""
        val refreshToken =
            sharedPrefs?.getString("Refresh_Token", "") ?: ""
        val actorId = sharedPrefs?.getInt("actor_Id", 0) ?: 0
        val userGuid =
            sharedPrefs?.getString("user_Id", "") ?: ""

        // write to migrated storage
        storeUsername(username)
        // The encrypted writes come before the cleanup, so if the process stops in between, the
        // flag is still unset and the copy runs again next time.
        storePIN(pin)
        storeAuthToken(authToken)
        storeRefreshToken(refreshToken)
        storeActorId(actorId)
        storeUserGuid(userGuid)

        // cleanup unsecure storage
        sharedPrefs?.edit()
            ?.remove("username")
            ?.remove("securePin")
            ?.remove("Access_Token")
            ?.remove("Refresh_Token")
            ?.remove("actor_Id")
            ?.remove("user_Id")
            ?.remove("member_id")
            ?.putBoolean(SECURE_INFO_MIGRATED, true)
            ?.apply()
    }

    companion object {
        const val SECURE_PREFS_FILENAME = "AlwaysOnSecurePreferences"

        /**
         * This flag key lives in the older store, not in the encrypted one.
         */
        const val SECURE_INFO_MIGRATED = "secureInfoMigration"
    }
}
