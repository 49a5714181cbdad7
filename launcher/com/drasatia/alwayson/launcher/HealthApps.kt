package com.drasatia.alwayson.launcher

import android.app.Application
import android.content.pm.PackageInfo
import android.health.connect.aidl.IHealthConnectService
import android.health.connect.internal.datatypes.StepsRecordInternal
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.HistoryClient
import com.google.android.gms.fitness.FitnessOptions
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.DataSource
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Field
import com.google.gson.JsonParser
import com.samsung.android.sdk.healthdata.HealthConstants
import com.samsung.android.sdk.healthdata.HealthData
import com.samsung.android.sdk.healthdata.HealthDataStore
import healthconnect.HealthConnectHost
import java.nio.file.Files
import java.nio.file.Paths
import java.util.UUID
import java.util.concurrent.TimeUnit
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowServiceManager

/**
 * The device's health apps, set up before the app starts from device.json in the data folder (the
 * stubs.data setting): whether the device has Health Connect, the health apps installed and their
 * readings (type, value, minutes before now). Samsung Health keeps its readings in its SDK's store
 * (the day's steps, its daily trend), Google Fit in its history, and where the device has Health
 * Connect each app writes them there too. The step 'reading' adds one while the app runs.
 */
object HealthApps {
    private const val SAMSUNG_HEALTH = "com.sec.android.app.shealth"
    private const val GOOGLE_FIT = "com.google.android.apps.fitness"
    private val app: Application get() = ApplicationProvider.getApplicationContext()
    private var healthConnect = false
    /** Samsung Health's steps of each day (UTC, as its daily trend counts them). */
    private val samsungDays = mutableMapOf<Long, Int>()

    @JvmStatic
    fun install() {
        HealthDataStore.reset()
        HistoryClient.reset()
        HealthConnectHost.reset()
        samsungDays.clear()
        val device = JsonParser.parseString(Files.readString(Paths.get(System.getProperty("stubs.data", "stubs/data"), "device.json")))
            .asJsonObject.getAsJsonObject("device_health")
        healthConnect = device["health_connect"].asBoolean
        if (healthConnect) {
            ShadowServiceManager.addBinderService("healthconnect", IHealthConnectService::class.java, HealthConnectHost.open(app))
        } else {
            ShadowServiceManager.setServiceAvailability("healthconnect", false)
        }
        for (healthApp in device.getAsJsonArray("health_apps").map { it.asJsonObject }) {
            val name = healthApp["package"].asString
            shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = name })
            for (reading in healthApp.getAsJsonArray("readings").map { it.asJsonObject }) {
                add(name, reading["type"].asString, reading["value"].asInt, System.currentTimeMillis() - reading["minutes_ago"].asLong * 60_000)
            }
        }
    }

    /** The step 'reading <package> <type> <value>': the app takes a reading now. */
    fun reading(args: String) {
        val (name, type, value) = args.split(Regex("\\s+"))
        add(name, type, value.toInt(), System.currentTimeMillis())
    }

    /** A reading the app takes at [time]: steps, walked in the minute before. */
    private fun add(name: String, type: String, value: Int, time: Long) {
        require(type == "steps") { "no reading type $type (steps)" }
        when (name) {
            SAMSUNG_HEALTH -> {
                val day = time - time % 86_400_000
                // the day's trend, updated
                HealthDataStore.insert(HealthConstants.StepDailyTrend.HEALTH_DATA_TYPE, HealthData().apply {
                    putString(HealthConstants.Common.UUID, UUID.nameUUIDFromBytes("steps $day".toByteArray()).toString())
                    putLong(HealthConstants.StepDailyTrend.DAY_TIME, day)
                    putLong(HealthConstants.Common.CREATE_TIME, day)
                    putLong(HealthConstants.Common.UPDATE_TIME, time)
                    putInt(HealthConstants.Common.COUNT, samsungDays.merge(day, value, Int::plus)!!)
                })
            }
            GOOGLE_FIT -> {
                val source = DataSource.Builder().setDataType(DataType.TYPE_STEP_COUNT_DELTA).setAppPackageName(name).build()
                val account = GoogleSignIn.getAccountForExtension(app, FitnessOptions.builder().addDataType(DataType.TYPE_STEP_COUNT_DELTA).build())
                Fitness.getHistoryClient(app, account).insertData(DataSet.builder(source)
                    .add(DataPoint.builder(source).setField(Field.FIELD_STEPS, value.toFloat()).setTimeInterval(time - 60_000, time, TimeUnit.MILLISECONDS).build())
                    .build())
            }
            else -> require(healthConnect) { "no health app $name" }
        }
        if (healthConnect) {
            HealthConnectHost.write(StepsRecordInternal().setCount(value).apply {
                setStartTime(time - 60_000)
                setEndTime(time)
                setUuid(UUID.randomUUID().toString())
                setPackageName(name)
            })
        }
    }
}
