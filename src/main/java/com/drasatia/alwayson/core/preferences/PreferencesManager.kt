/*
 * Creates several encrypted key-value stores and registers each one under its PreferenceType id so
 * that callers can look it up by type. init must run first. Before it runs, clear throws on the
 * uninitialised fields, writes are dropped and reads fall back to their default. The always-on
 * store also copies values from a legacy unencrypted file into its encrypted file, guarded by a
 * flag kept inside the encrypted store.
 */
package com.drasatia.alwayson.core.preferences

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.drasatia.alwayson.core.preferences.common.PreferenceType
import java.util.concurrent.ConcurrentHashMap

object PreferencesManager {

    /**
     * Besides init, only clear reads these fields directly, and only four of them. Every other
     * access goes through sharedPrefsMap.
     */
    private lateinit var authPrefs: SharedPreferences
    private lateinit var settingsPrefs: SharedPreferences
    private lateinit var alwaysOnPrefs: SharedPreferences
    private lateinit var engagementMessagingVendorPrefs: SharedPreferences
    private lateinit var healthAssessmentPrefs: SharedPreferences
    private lateinit var amazonCognitoPrefs: SharedPreferences
    /**
     * Maps a PreferenceType id to its store. The always-on store is registered under two ids.
     */
    private val sharedPrefsMap: ConcurrentHashMap<String, SharedPreferences> = ConcurrentHashMap()

    /**
     * Calling init again rebuilds every store and replaces its map entry.
     */
    fun init(context: Context) {
        initAuthPrefs(context)
        initSettingsPrefs(context)
        initAlwaysOnPrefs(context)
        initEngagementMessagingVendorPrefs(context)
        initHealthAssessmentPrefs(context)
        initAmazonCognitoPrefs(context)
    }

    /**
     * Leaves the always-on and engagement messaging vendor stores untouched, so their values
     * survive this call. Each clear is written asynchronously with apply.
     */
    fun clear() {
        authPrefs.edit().clear().apply()
        settingsPrefs.edit().clear().apply()
        healthAssessmentPrefs.edit().clear().apply()
        amazonCognitoPrefs.edit().clear().apply()
    }

    /**
     * Value types other than the five handled here, for example Double or Set, are ignored without
     * error. An unregistered store also causes the write to be skipped.
     */
    fun setValue(type: PreferenceType, name: String, value: Any) {
        getPreference(type)?.let {
            when (value) {
                is String -> it.edit().putString(name, value).apply()
                is Boolean -> it.edit().putBoolean(name, value).apply()
                is Int -> it.edit().putInt(name, value).apply()
                is Float -> it.edit().putFloat(name, value).apply()
                is Long -> it.edit().putLong(name, value).apply()
            }
        }
    }

    /**
     * Returns default when the store is missing and null when the type of default is not handled,
     * so getValue(type, "k", 1.5) returns null. Reified T lets each branch cast its primitive
     * result to the caller's type.
     */
    inline fun <reified T : Any> getValue(type: PreferenceType, name: String, default: T): T? {
        val preference = getPreference(type) ?: return default
        return when (default) {
            is String -> preference.getString(name, default) as T?
            is Boolean -> preference.getBoolean(name, default) as T?
            is Int -> preference.getInt(name, default) as T?
            is Float -> preference.getFloat(name, default) as T?
            is Long -> preference.getLong(name, default) as T?
            else -> null
        }
    }

    /**
     * Must stay public because the public inline getValue is inlined into callers and can only
     * reference public members.
     */
    fun getPreference(type: PreferenceType): SharedPreferences? = sharedPrefsMap[type.id]

    private fun initAuthPrefs(context: Context) {
        authPrefs = createEncryptedSharedPrefs(context, PreferenceType.AUTH.id)
        authPrefs.edit().apply()
        sharedPrefsMap[PreferenceType.AUTH.id] = authPrefs
    }

    private fun initSettingsPrefs(context: Context) {
        settingsPrefs = createEncryptedSharedPrefs(context, PreferenceType.SETTINGS.id)
        settingsPrefs.edit().apply()
        sharedPrefsMap[PreferenceType.SETTINGS.id] = settingsPrefs
    }

    private fun initAlwaysOnPrefs(context: Context) {
        alwaysOnPrefs = createEncryptedSharedPrefs(context, PreferenceType.ALWAYS_ON_ENCRYPTED.id)
        alwaysOnPrefs.edit().apply()
        // The flag is stored in the encrypted file, so once it is set the legacy file is not read
        // again on later starts.
        if (!alwaysOnPrefs.getBoolean("isMigrationPerformed", false)) {
            val unencryptedAlwaysOnPrefs = context.getSharedPreferences(PreferenceType.ALWAYS_ON.id, Context.MODE_PRIVATE)
            // Copying happens before the flag is written, so the flag is not set until the values
            // have been copied.
            migrateUnencryptedAlwaysOnPrefsToEncrypted(unencryptedAlwaysOnPrefs, alwaysOnPrefs)
            alwaysOnPrefs.edit().putBoolean("isMigrationPerformed", true).apply()
        }
        // The legacy unencrypted id now resolves to the encrypted store as well
        sharedPrefsMap[PreferenceType.ALWAYS_ON_ENCRYPTED.id] = alwaysOnPrefs
        sharedPrefsMap[PreferenceType.ALWAYS_ON.id] = alwaysOnPrefs
    }

    private fun migrateUnencryptedAlwaysOnPrefsToEncrypted(
        unencryptedAlwaysOnPrefs: SharedPreferences,
        encryptedAlwaysOnPrefs: SharedPreferences
    ) {
        // Each entry gets its own editor and apply. Values of any other type are skipped. Set
        // elements are stored through toString, and a failure there drops only that one entry.
        unencryptedAlwaysOnPrefs.all.takeIf { it.isNotEmpty() }?.forEach { (key, value) ->
            when (value) {
                is Boolean -> encryptedAlwaysOnPrefs.edit().putBoolean(key, value).apply()
                is Int -> encryptedAlwaysOnPrefs.edit().putInt(key, value).apply()
                is Long -> encryptedAlwaysOnPrefs.edit().putLong(key, value).apply()
                is Float -> encryptedAlwaysOnPrefs.edit().putFloat(key, value).apply()
                is String -> encryptedAlwaysOnPrefs.edit().putString(key, value).apply()
                is Set<*> -> {
                    try {
                        encryptedAlwaysOnPrefs.edit().putStringSet(key, value.map { it.toString() }.toSet()).apply()
                    } catch (e: Exception) {
                        // do nothing
                    }
                }
            }
        }
        // Wipes the legacy plaintext file after copying, even when it held nothing to copy.
        unencryptedAlwaysOnPrefs.edit().clear().apply()
    }

    private fun initEngagementMessagingVendorPrefs(context: Context) {
        engagementMessagingVendorPrefs =
            createEncryptedSharedPrefs(context, PreferenceType.ENGAGEMENT_MESSAGING_VENDOR.id)
        engagementMessagingVendorPrefs.edit().apply()
        sharedPrefsMap[PreferenceType.ENGAGEMENT_MESSAGING_VENDOR.id] = engagementMessagingVendorPrefs
    }

    private fun initHealthAssessmentPrefs(context: Context) {
        healthAssessmentPrefs = createEncryptedSharedPrefs(context, PreferenceType.HEALTH_ASSESSMENT.id)
        healthAssessmentPrefs.edit().apply()
        sharedPrefsMap[PreferenceType.HEALTH_ASSESSMENT.id] = healthAssessmentPrefs
    }

    private fun initAmazonCognitoPrefs(context: Context) {
        amazonCognitoPrefs = createEncryptedSharedPrefs(context, PreferenceType.AMAZON_COGNITO.id)
        amazonCognitoPrefs.edit().apply()
        sharedPrefsMap[PreferenceType.AMAZON_COGNITO.id] = amazonCognitoPrefs
    }

    /**
     * Every store uses the same default master key alias with AES256-GCM. Preference names use
     * AES256-SIV, which is deterministic, so the same name always encrypts to the same key and can
     * be looked up. Values use AES256-GCM.
     */
    private fun createEncryptedSharedPrefs(context: Context, name: String): SharedPreferences = EncryptedSharedPreferences.create(
        context,
        name,
        MasterKey.Builder(context, MasterKey.DEFAULT_MASTER_KEY_ALIAS).setKeyScheme(
            MasterKey.KeyScheme.AES256_GCM
        ).build(),
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )
}
