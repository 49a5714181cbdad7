/*
 * Wraps a callback-based HTTP request to the account-info endpoint in a suspending call. The
 * result is a one-entry map from status code to the parsed account, or null. The request body is
 * built by getParams when an account is given, and is empty JSON otherwise. Successful bodies are
 * parsed with Gson by extractAccountInformation. The companion's usernameUpdateResult keeps the
 * raw body of empty-200 and non-200 responses for later reading.
 */
package com.drasatia.alwayson.settings

import android.content.Context
import com.google.gson.Gson
import com.drasatia.alwayson.apiservices.ServiceController
import com.drasatia.alwayson.engagement_stream.models.settings_model.AccountInfo
import com.drasatia.alwayson.restapi.URLProvider
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import kotlin.coroutines.resumeWithException

class AccountsUseCase(context: Context) {
    companion object {
        /**
         * Shared by all instances; each empty-200 or non-200 response overwrites it, so readers
         * see the body of the most recent such call.
         */
        var usernameUpdateResult = ""
    }

    /**
     * Keeps the application context so the request does not hold on to the caller's context.
     */
    private val appContext by lazy { context.applicationContext }


    /**
     * method goes straight to apiCallAsStringRequest; updateUsername only has an effect when
     * accountInfo is non-null.
     */
    suspend fun accountInformationCall(accountInfo: AccountInfo?=null,
                                       method:Int,
                                       updateUsername : Boolean = false): Map<Int, AccountInfo?>{

        return suspendCancellableCoroutine { cont ->
            val jsonObject = if (accountInfo == null) JSONObject() else getParams(accountInfo, updateUsername);
            // The map holds one entry per call: the key is the HTTP status, or an exception hash
            // code in the catch branch, and the value is the parsed account or null.
            val statusResult =  mutableMapOf<Int, AccountInfo?>()

            try {
                val getIpVolleyRequest = ServiceController(appContext, jsonObject, object : ServiceController.IGetResultForVolley {
                    override fun onGetResultForVolley(statuscode: Int, result: String?) {
                        // A 200 with a non-empty body is parsed into AccountInfo and returned
                        // under key 200.
                        if ((statuscode == 200) && (result != null) && (result.length > 0)) {
                            val accountInfo = extractAccountInformation(result)
                            statusResult[statuscode] = accountInfo
                            if (cont.isActive) cont.resume(statusResult, {})
                        } else if ((statuscode == 200) && (result!!.length == 0)) {
                            statusResult[statuscode] = null
                            usernameUpdateResult = result
                            if (cont.isActive) cont.resume(statusResult, {})
                        } else {
                            // Error responses keep the server message for the username update screen
                            usernameUpdateResult = result!!
                            // The isActive guard keeps a callback that arrives after the caller's
                            // coroutine is cancelled from resuming it.
                            if (cont.isActive){
                                statusResult[statuscode] = null
                                cont.resume(statusResult, {})
                                cont.cancel(Throwable(statuscode.toString()))
                            }
                        }
                    }
                })
                // Reads and updates use the same path, told apart only by method.
                val url = URLProvider.getServiceUrl() + "/api/accountInfo"
                getIpVolleyRequest.apiCallAsStringRequest(url, method)
            }catch (ex:Exception){
                if (cont.isActive){
                    // The key is the exception's hash code, not an HTTP status.
                    statusResult[ex.hashCode()] = null
                    cont.resume(statusResult, {})
                    if (cont.isActive)
                        cont.resumeWithException(ex)
                }
            }
        }
    }

    suspend fun updateAccountInformation(accountInfo: AccountInfo?, updateUsername: Boolean): Map<Int, AccountInfo?>{
        // Passes method 2 to the shared request; with updateUsername true, only Username is sent.
        return accountInformationCall(accountInfo = accountInfo, 2, updateUsername)
    }


    /**
     * Gson maps the response's JSON fields onto AccountInfo; a new Gson is created on every call.
     */
    fun extractAccountInformation(response: String): AccountInfo?{
        val gson = Gson()
        return gson.fromJson(response, AccountInfo::class.java)
    }

    /**
     * With updateUsername false, the body carries FirstName, LastName, NickName, Email,
     * PhoneNumber and Username; with true, it carries only Username. A null field value leaves its
     * key out, because JSONObject.put with null removes the key.
     */
    fun getParams(accountInfo: AccountInfo, updateUsername: Boolean): JSONObject{
        val params = JSONObject()
        if (!updateUsername)
            params.put("FirstName", accountInfo.firstName)
        if (!updateUsername)
            params.put("LastName", accountInfo.lastName)
        if (!updateUsername)
            params.put("NickName", accountInfo.nickName)
        if (!updateUsername)
            params.put("Email", accountInfo.email)
        if (!updateUsername)
            params.put("PhoneNumber", accountInfo.phoneNumber)

        params.put("Username", accountInfo.username)

        return params

    }

}
