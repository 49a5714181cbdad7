/*
 * Checks a new username locally, then sends it through AccountsUseCase in a coroutine and reports
 * progress and outcome through LiveData. A failed check only posts true to usernameError.
 * Otherwise loadingState goes true, then false once the update returns, and the response code
 * lands in apiError on both branches, so observers can treat apiError as the completion signal.
 */
package com.drasatia.alwayson.engagement_stream.profile.security

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.drasatia.alwayson.engagement_stream.models.settings_model.AccountInfo
import com.drasatia.alwayson.services.SecurePreferencesHelper
import com.drasatia.alwayson.settings.AccountsUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.HttpURLConnection
import java.util.LinkedHashMap

class SecuritySettingsViewModel(application: Application) : AndroidViewModel(application) {

    private val _apiError = MutableLiveData<Int>()
    val apiError: LiveData<Int> get() = _apiError

    private val showUsernameError = MutableLiveData<Boolean>()
    val usernameError: LiveData<Boolean> get() = showUsernameError

    /**
     * Created empty on first access and then reused, so every update sends this same instance with
     * only the username changed here.
     */
    val accountInfo: AccountInfo by lazy {
        AccountInfo()
    }
    private val showLoading = MutableLiveData(false)
    val loadingState: LiveData<Boolean> get() = showLoading

    private val _apiResult = MutableLiveData("")
    val apiResult: MutableLiveData<String> get() = _apiResult

    fun updateUsername(newUsername: String, context: Context) {
        if (isValidUserName(newUsername)) {
            // Assigned before the request, so accountInfo keeps the new name even when the update
            // fails.
            accountInfo.username = newUsername
            viewModelScope.launch {
                showLoading.value = true
                val auc = AccountsUseCase(context)
                val result = auc.updateAccountInformation(accountInfo, updateUsername = true)
                // Keep only the first entry: key is the response code, value the returned account info
                val resultMap = LinkedHashMap<Int, AccountInfo?>().apply {
                    // first() throws NoSuchElementException if the use case returns an empty map.
                    this[result.keys.first()] = result.values.first()
                }
                delay(50)
                withContext(Dispatchers.Main) {
                    showLoading.value = false
                    // HTTP_OK is 200, and only then is the username saved to secure preferences;
                    // any other code first copies the use case's result text into apiResult.
                    if (resultMap.keys.first() == HttpURLConnection.HTTP_OK) {
                        val sharedPrefHelper = SecurePreferencesHelper(context)
                        accountInfo.username?.let { sharedPrefHelper.storeUsername(it) }
                        _apiError.value = resultMap.keys.first()
                    } else {
                        _apiResult.value = AccountsUseCase.usernameUpdateResult
                        _apiError.value = resultMap.keys.first()
                    }
                }
            }
        } else {
            // Handle invalid input, show error message or prompt user
            showUsernameError.postValue(true)
        }
    }

    private fun isValidUserName(username: String): Boolean {
        // Accepts 6 to 50 characters: "abc12" (5) and any 51-character name fail, while "john_doe"
        // (8) passes on length.
        if (username.length < 6 || username.length >= 51) {
            return false
        }
        for (i in username.indices) {
            // Each character must be an ASCII digit or letter or one of the listed symbols; "john
            // doe" fails at the space.
            if (username[i] in '0'..'9' || username[i] in 'A'..'Z' || username[i] in 'a'..'z'
                || username[i].toString() in "~[]?!().\'@-_"
            ) {
                continue
            } else {
                return false
            }
        }
        return true
    }
}
