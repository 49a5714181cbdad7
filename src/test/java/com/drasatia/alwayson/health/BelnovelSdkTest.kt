/*
 * Exercises the Belnovel SDK directly, without the app's screens, against the stub server from
 * HealthSdk.start, which each test stops at its end. A session is started with HealthSdk.user
 * before readings are requested or records are submitted. Queued records are sent by
 * HealthSdk.sendQueuedRecords, and storedRecords then reads what the server kept. WorkManager jobs
 * are run by hand through its test driver, either by marking delays or constraints as met, or by
 * building a worker directly.
 */
package com.drasatia.alwayson.health

import android.app.Application
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.os.Handler
import android.os.HandlerThread
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.TestWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import androidx.work.workDataOf
import com.belnovel.mobile.RecordWorker
import com.belnovel.mobile.Session
import com.belnovel.mobile.User
import com.belnovel.mobile.aggregator.fit.BelnovelFitManager
import com.belnovel.mobile.record.Record
import com.belnovel.mobile.shealth.SHealthDataStore
import com.belnovel.mobile.shealth.SHealthError
import com.belnovel.mobile.shealth.SHealthException
import com.belnovel.mobile.shealth.SHealthManager
import com.belnovel.mobile.shealth.SHealthSharedPrefsManager
import com.drasatia.alwayson.health.HealthSdk.app
import com.drasatia.alwayson.launcher.AppRunner
import com.google.android.gms.fitness.data.DataType
import com.samsung.android.sdk.healthdata.HealthConstants
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * The Belnovel SDK's jobs: a session for the platform's user, Samsung Health and Google Fit
 * readings queued and uploaded to the platform, and the credential check. The readings are the
 * device's (stubs/data/device.json): Samsung Health's 4200 steps today and 9100 three days ago,
 * Google Fit's 1500 and 700 today.
 */
@RunWith(AppRunner::class)
@Config(application = Application::class)
class BelnovelSdkTest {

    @Test
    fun samsungHealthStepsOfASubscribedTypeReachThePlatform() {
        val server = HealthSdk.start()
        Session.getInstance(app).startSessionWithUser(HealthSdk.user)

        val manager = SHealthManager.getInstance(app)
        val types = setOf(HealthConstants.StepDailyTrend.HEALTH_DATA_TYPE)
        // Permissions are requested first, and subscriptions are requested only once read access
        // is granted for every type.
        manager.requestPermissions(types)
        HealthSdk.await("the permission") { manager.hasReadAccess(types).values.all { it } }
        manager.requestSubscriptions(types)
        HealthSdk.sendQueuedRecords()

        val routines = HealthSdk.storedRecords(server, "routine")
        // Only today's reading arrives, 4200 steps, keyed by today's UTC date.
        assertEquals(1, routines.size)
        assertEquals(4200, routines[0]["steps"].asInt)
        assertEquals(LocalDate.now(ZoneOffset.UTC).toString(), routines[0]["activity_id"].asString)
        // An empty queue shows that every queued record was sent.
        assertEquals(listOf<Any>(), Session.getInstance(app).queuedRecords)
        server.stop()
    }

    @Test
    fun dailyReconciliationResendsTheLastDaysOfSamsungHealthSteps() {
        val server = HealthSdk.start()
        Session.getInstance(app).startSessionWithUser(HealthSdk.user)
        val manager = SHealthManager.getInstance(app)
        val types = setOf(HealthConstants.StepDailyTrend.HEALTH_DATA_TYPE)
        manager.requestPermissions(types)
        HealthSdk.await("the permission") { manager.hasReadAccess(types).values.all { it } }
        manager.requestSubscriptions(types)

        val reconciliation = WorkManager.getInstance(app).getWorkInfosForUniqueWork("shealth-reconciliation").get().single()
        // Subscribing schedules a unique reconciliation job. Marking its initial delay as met lets
        // it run now.
        WorkManagerTestInitHelper.getTestDriver(app)!!.setInitialDelayMet(reconciliation.id)
        HealthSdk.sendQueuedRecords()

        // the steps of three days ago, which the subscription (since today) does not read
        val day = LocalDate.now(ZoneOffset.UTC).minusDays(3).toString()
        assertEquals(9100, HealthSdk.storedRecords(server, "routine").single { it["activity_id"].asString == day }["steps"].asInt)
        server.stop()
    }

    @Test
    fun googleFitStepsOfTodayReachThePlatformOnSubscribe() {
        val server = HealthSdk.start()
        Session.getInstance(app).startSessionWithUser(HealthSdk.user)

        BelnovelFitManager.subscribe(setOf(DataType.TYPE_STEP_COUNT_DELTA))
        HealthSdk.sendQueuedRecords()

        val routines = HealthSdk.storedRecords(server, "routine")
        assertEquals(1, routines.size)
        // Both of today's Google Fit readings are summed into one routine: 1500 + 700 = 2200.
        assertEquals(2200, routines[0]["steps"].asInt)
        assertEquals(listOf(DataType.TYPE_STEP_COUNT_DELTA), BelnovelFitManager.currentSubscriptions())
        server.stop()
    }

    @Test
    fun anUpdatedSamsungHealthWorkoutWhoseUploadFailsIsRetriedAsAReplacement() {
        val server = HealthSdk.start()
        Session.getInstance(app).startSessionWithUser(HealthSdk.user)
        // the platform fails (a server error) until its user's organization is back
        val platformUser = server.store.find("belnovel_users", "user_id", "bn-1001")
        // remove takes the organization out and keeps it, so the same value can be put back later.
        val organization = platformUser.remove("organization_id")
        // The updated flag marks the workout as a replacement, which is sent as a PUT.
        Session.getInstance(app).submitRecord(Record(Record.RecordType.Fitness, "workout-1", Date(), Record.SHEALTH_SOURCE, "S Health")
            .apply { extras["shealth_is_updated"] = true })

        val driver = WorkManagerTestInitHelper.getTestDriver(app)!!
        fun upload() = WorkManager.getInstance(app).getWorkInfosByTag("BelnovelRecord").get().single()
        HealthSdk.await("the upload") { upload().state == WorkInfo.State.ENQUEUED }
        // The constraints are marked met only once the upload is waiting, and this run fails
        // because the organization is missing.
        driver.setAllConstraintsMet(upload().id)
        // The organization is put back before the retry, so the retry succeeds.
        platformUser.add("organization_id", organization)
        // the retry, once its backoff has passed
        val retry = TestWorkerBuilder.from(app, RecordWorker::class.java, SynchronousExecutor())
            .setInputData(workDataOf("activityId" to Session.getInstance(app).queuedRecords.single().identifier)).build()

        // The record stays queued after the failed upload, which is how the worker finds it by its
        // identifier.
        assertEquals(ListenableWorker.Result.success(), retry.doWork())
        // Both the failed attempt and the retry go to /fitness as PUTs.
        assertEquals(listOf("PUT", "PUT"), server.received().filter { "/fitness" in it.path }.map { it.method })
        server.stop()
    }

    @Test
    fun aSamsungHealthConnectionThatThrowsFailsWithTheSdksConnectionError() {
        // the device's package manager has died while Samsung Health is being connected
        val context = object : ContextWrapper(app) {
            // Only the application context's package manager throws, so the store is built
            // normally and fails only once connect reaches for it.
            override fun getApplicationContext() = object : ContextWrapper(app) {
                override fun getPackageManager(): PackageManager = throw IllegalStateException("Package manager has died")
            }
        }
        // The store gets its own running handler thread.
        val handler = Handler(HandlerThread("shealth").apply { start() }.looper)
        val store = SHealthDataStore(context, SHealthSharedPrefsManager(app), handler)

        // The package manager's IllegalStateException comes out as an SHealthException, not as
        // itself.
        val error = assertThrows(SHealthException::class.java) { runBlocking { store.connect() } }
        assertEquals(SHealthError.CONNECTION_FAILED, error.sHealthError)
    }

    @Test
    fun aTokenThePlatformRejectsEndsTheSession() {
        val server = HealthSdk.start()
        val session = Session.getInstance(app)
        // The organization and user id are the same as the seeded user's, but the token is one the
        // server rejects.
        session.startSessionWithUser(User(HealthSdk.user.organizationID, HealthSdk.user.belnovelUserID, "expired-token"))

        val validation = WorkManager.getInstance(app).getWorkInfosForUniqueWork("BelnovelLogin").get().single()
        // Runs the login check now, and its failure clears the session's user.
        WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(validation.id)

        assertEquals(WorkInfo.State.FAILED, WorkManager.getInstance(app).getWorkInfoById(validation.id).get()!!.state)
        assertNull(session.user)
        server.stop()
    }
}
