package com.drasatia.alwayson.health

import android.app.Application
import android.content.pm.PackageInfo
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import com.belnovel.mobile.Session
import com.belnovel.mobile.User
import com.belnovel.mobile.aggregator.fit.BelnovelFitManager
import com.belnovel.mobile.shealth.SHealthManager
import com.drasatia.alwayson.health.HealthSdk.app
import com.drasatia.alwayson.launcher.AppRunner
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.FitnessOptions
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.DataSource
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Field
import com.samsung.android.sdk.healthdata.HealthConstants
import com.samsung.android.sdk.healthdata.HealthData
import com.samsung.android.sdk.healthdata.HealthDataStore
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The Belnovel SDK's jobs: a session for the platform's user, Samsung Health and Google Fit
 * readings queued and uploaded to the platform, and the credential check.
 */
@RunWith(AppRunner::class)
@Config(application = Application::class)
class BelnovelSdkTest {

    @Test
    fun samsungHealthStepsOfASubscribedTypeReachThePlatform() {
        val server = HealthSdk.start()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.sec.android.app.shealth" })
        Session.getInstance(app).startSessionWithUser(HealthSdk.user)
        val now = System.currentTimeMillis()
        HealthDataStore.insert(HealthConstants.StepDailyTrend.HEALTH_DATA_TYPE, HealthData().apply {
            putString(HealthConstants.Common.UUID, "trend-1")
            putLong(HealthConstants.StepDailyTrend.DAY_TIME, LocalDate.now(ZoneOffset.UTC).atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli())
            putLong(HealthConstants.Common.CREATE_TIME, now)
            putLong(HealthConstants.Common.UPDATE_TIME, now)
            putInt(HealthConstants.Common.COUNT, 4200)
        })

        val manager = SHealthManager.getInstance(app)
        val types = setOf(HealthConstants.StepDailyTrend.HEALTH_DATA_TYPE)
        manager.requestPermissions(types)
        HealthSdk.await("the permission") { manager.hasReadAccess(types).values.all { it } }
        manager.requestSubscriptions(types)
        HealthSdk.sendQueuedRecords()

        val routines = HealthSdk.storedRecords(server, "routine")
        assertEquals(1, routines.size)
        assertEquals(4200, routines[0]["steps"].asInt)
        assertEquals(LocalDate.now(ZoneOffset.UTC).toString(), routines[0]["activity_id"].asString)
        assertEquals(listOf<Any>(), Session.getInstance(app).queuedRecords)
        server.stop()
    }

    @Test
    fun dailyReconciliationResendsTheLastDaysOfSamsungHealthSteps() {
        val server = HealthSdk.start()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.sec.android.app.shealth" })
        Session.getInstance(app).startSessionWithUser(HealthSdk.user)
        val day = LocalDate.now(ZoneOffset.UTC).minusDays(3)
        HealthDataStore.insert(HealthConstants.StepDailyTrend.HEALTH_DATA_TYPE, HealthData().apply {
            putString(HealthConstants.Common.UUID, "trend-old")
            putLong(HealthConstants.StepDailyTrend.DAY_TIME, day.atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli())
            putInt(HealthConstants.Common.COUNT, 9100)
        })
        val manager = SHealthManager.getInstance(app)
        val types = setOf(HealthConstants.StepDailyTrend.HEALTH_DATA_TYPE)
        manager.requestPermissions(types)
        HealthSdk.await("the permission") { manager.hasReadAccess(types).values.all { it } }
        manager.requestSubscriptions(types)

        val reconciliation = WorkManager.getInstance(app).getWorkInfosForUniqueWork("shealth-reconciliation").get().single()
        WorkManagerTestInitHelper.getTestDriver(app)!!.setInitialDelayMet(reconciliation.id)
        HealthSdk.sendQueuedRecords()

        val routines = HealthSdk.storedRecords(server, "routine")
        assertEquals(listOf(day.toString()), routines.map { it["activity_id"].asString })
        assertEquals(9100, routines[0]["steps"].asInt)
        server.stop()
    }

    @Test
    fun googleFitStepsOfTodayReachThePlatformOnSubscribe() {
        val server = HealthSdk.start()
        Session.getInstance(app).startSessionWithUser(HealthSdk.user)
        val source = DataSource.Builder().setDataType(DataType.TYPE_STEP_COUNT_DELTA).setAppPackageName("com.google.android.apps.fitness").build()
        val start = LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli() + 60_000
        val account = GoogleSignIn.getAccountForExtension(app, FitnessOptions.builder().addDataType(DataType.TYPE_STEP_COUNT_DELTA).build())
        Fitness.getHistoryClient(app, account).insertData(DataSet.builder(source)
            .add(DataPoint.builder(source).setField(Field.FIELD_STEPS, 1500f).setTimeInterval(start, start + 60_000, TimeUnit.MILLISECONDS).build())
            .add(DataPoint.builder(source).setField(Field.FIELD_STEPS, 700f).setTimeInterval(start + 120_000, start + 180_000, TimeUnit.MILLISECONDS).build())
            .build())

        BelnovelFitManager.subscribe(setOf(DataType.TYPE_STEP_COUNT_DELTA))
        HealthSdk.sendQueuedRecords()

        val routines = HealthSdk.storedRecords(server, "routine")
        assertEquals(1, routines.size)
        assertEquals(2200, routines[0]["steps"].asInt)
        assertEquals(listOf(DataType.TYPE_STEP_COUNT_DELTA), BelnovelFitManager.currentSubscriptions())
        server.stop()
    }

    @Test
    fun aTokenThePlatformRejectsEndsTheSession() {
        val server = HealthSdk.start()
        val session = Session.getInstance(app)
        session.startSessionWithUser(User(HealthSdk.user.organizationID, HealthSdk.user.belnovelUserID, "expired-token"))

        val validation = WorkManager.getInstance(app).getWorkInfosForUniqueWork("BelnovelLogin").get().single()
        WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(validation.id)

        assertEquals(WorkInfo.State.FAILED, WorkManager.getInstance(app).getWorkInfoById(validation.id).get()!!.state)
        assertNull(session.user)
        server.stop()
    }
}
