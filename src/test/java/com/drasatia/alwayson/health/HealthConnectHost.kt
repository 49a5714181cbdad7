package com.drasatia.alwayson.health

import android.health.connect.aidl.IChangeLogsResponseCallback
import android.health.connect.aidl.IGetChangeLogTokenCallback
import android.health.connect.aidl.IHealthConnectService
import android.health.connect.aidl.IReadRecordsResponseCallback
import android.health.connect.aidl.ReadRecordsRequestParcel
import android.health.connect.aidl.ReadRecordsResponseParcel
import android.health.connect.aidl.RecordsParcel
import android.health.connect.changelog.ChangeLogTokenResponse
import android.health.connect.changelog.ChangeLogsRequest
import android.health.connect.changelog.ChangeLogsResponse
import android.health.connect.internal.datatypes.RecordInternal
import android.os.Process
import com.drasatia.alwayson.health.HealthSdk.app
import java.lang.reflect.Proxy
import org.robolectric.shadows.ShadowServiceManager

/**
 * The device's Health Connect, as the framework's "healthconnect" system service that the Health
 * Connect client talks to on Android 14 and later (Robolectric has none): a change log of the
 * records written to it, whose tokens are positions in the log, read by type and app. The app is granted the read
 * permissions its manifest asks for, as after the member allowed them.
 */
object HealthConnectHost {
    private val log = mutableListOf<RecordInternal<*>>()

    fun install() {
        log.clear()
        val type = IHealthConnectService::class.java
        val service = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
            when (method.name) {
                "getChangeLogToken" -> (args[2] as IGetChangeLogTokenCallback).onResult(ChangeLogTokenResponse(log.size.toString()))
                "getChangeLogs" -> {
                    val from = (args[1] as ChangeLogsRequest).token.toInt()
                    (args[2] as IChangeLogsResponseCallback)
                        .onResult(ChangeLogsResponse(RecordsParcel(log.drop(from)), emptyList(), log.size.toString(), false))
                }
                "readRecords" -> {
                    val request = args[1] as ReadRecordsRequestParcel
                    val found = log.filter { it.recordType == request.recordType && (request.packageFilters.isEmpty() || it.packageName in request.packageFilters) }
                    (args[2] as IReadRecordsResponseCallback).onResult(ReadRecordsResponseParcel(RecordsParcel(found), -1))
                }
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args[0]
                "toString" -> "Health Connect"
                else -> throw UnsupportedOperationException(method.name)
            }
        } as IHealthConnectService
        ShadowServiceManager.addBinderService("healthconnect", type, service)
        val requested = app.packageManager.getPackageInfo(app.packageName, android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions
        requested.orEmpty().filter { it.startsWith("android.permission.health.") }
            .forEach { app.packageManager.grantRuntimePermission(app.packageName, it, Process.myUserHandle()) }
    }

    /** A record an app writes to Health Connect. */
    fun write(record: RecordInternal<*>) {
        log += record
    }
}
