/*
 * Reads health records written by one of two fitness apps through Health Connect, turns each into
 * a JSON tracking entry and posts batches to the server through ServiceController.
 * getInitialTrackingData pulls the last six months by time range. getChangesJava pulls everything
 * changed since a saved changes token, which createNewTokenAndSaveData seeds. Both paths feed
 * records through recordHandlers into one JSONArray and park exercise sessions and calorie records
 * in two lists; checkIfActivity pairs and empties those lists before the batch is sent.
 * Permissions go through a launcher registered in onCreate, and flags and tokens share one
 * SharedPreferences file.
 */
package com.drasatia.alwayson.services

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.PermissionController
import androidx.health.connect.client.changes.UpsertionChange
import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.BloodGlucoseRecord
import androidx.health.connect.client.records.BloodPressureRecord
import androidx.health.connect.client.records.DistanceRecord
import androidx.health.connect.client.records.ExerciseSessionRecord
import androidx.health.connect.client.records.HeartRateRecord
import androidx.health.connect.client.records.NutritionRecord
import androidx.health.connect.client.records.Record
import androidx.health.connect.client.records.SleepSessionRecord
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.records.TotalCaloriesBurnedRecord
import androidx.health.connect.client.records.WeightRecord
import androidx.health.connect.client.records.metadata.DataOrigin
import androidx.health.connect.client.request.ChangesTokenRequest
import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.response.ReadRecordsResponse
import androidx.health.connect.client.time.TimeRangeFilter
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.drasatia.alwayson.R
import com.drasatia.alwayson.apiservices.ServiceController
import com.drasatia.alwayson.logging.AlwaysOnLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import java.util.TimeZone
import kotlin.reflect.KClass

/**
 * Must be observing a lifecycle owner before requestPermissions is called, because the launcher is
 * only created in onCreate. The context serves both the Health Connect client and all preference
 * access.
 */
class HealthConnectService(
    private val activityResultRegistry: ActivityResultRegistry,
    val context: Context
) : DefaultLifecycleObserver {

    /**
     * Set in onCreate. Calling requestPermissions before then throws, because the lateinit
     * property is still unset.
     */
    private lateinit var requestPermissions: ActivityResultLauncher<Set<String>>
    /**
     * Receives true only when every permission in PERMISSIONS was granted, so partial grants
     * report false. It is read when the result arrives, so it can be assigned after onCreate.
     */
    var callback: ((granted: Boolean) -> Unit)? = null

    /**
     * Created on first use, so constructing the service does not touch Health Connect.
     */
    private val healthConnectClient: HealthConnectClient by lazy {
        HealthConnectClient.getOrCreate(context)
    }

    /**
     * Exercise sessions seen during the current sync. prepareExerciseData fills this list as a
     * side effect, and checkIfActivity clears it.
     */
    private val exerciseList: ArrayList<ExerciseSessionRecord> = arrayListOf()
    /**
     * Calorie records held back from the batch until checkIfActivity decides which ones to send.
     */
    private val caloriesList: ArrayList<TotalCaloriesBurnedRecord> = arrayListOf()

    override fun onCreate(owner: LifecycleOwner) {
        // Registering in onCreate keeps this call before the owner reaches STARTED, which
        // ActivityResultRegistry requires for lifecycle-aware registration.
        requestPermissions = activityResultRegistry.register(
            "key",
            owner,
            PermissionController.createRequestPermissionResultContract()
        ) { grantedPermissions ->
            callback?.invoke(grantedPermissions.containsAll(PERMISSIONS))
        }
    }

    /**
     * Runs the suspend check on the main dispatcher and reports through exactly one of the two
     * lambdas, on the main thread. A failure from Health Connect reaches onError instead of
     * propagating. The GlobalScope job is not tied to a lifecycle, so it is not cancelled when the
     * caller's screen goes away.
     */
    fun checkPermissions(onResult: (Boolean) -> Unit, onError: (Throwable) -> Unit) {
        GlobalScope.launch(Dispatchers.Main) {
            try {
                val permissionsGranted = checkPermissions()
                onResult(permissionsGranted)
            } catch (e: Exception) {
                onError(e)
            }
        }
    }

    private suspend fun checkPermissions(): Boolean {
        // True only if the granted set contains every PERMISSIONS entry; extra grants do not
        // matter.
        val granted = healthConnectClient.permissionController.getGrantedPermissions()
        return granted.containsAll(PERMISSIONS)
    }

    fun requestPermissions() {
        // Opens the Health Connect permission screen for all ten read permissions. The answer
        // comes back through callback.
        requestPermissions.launch(PERMISSIONS)
    }

    fun isHealthConnectionInstalled(context: Context): Boolean {
        val availabilityStatus = HealthConnectClient.getSdkStatus(context)
        // Any status other than SDK_AVAILABLE yields false.
        return availabilityStatus == HealthConnectClient.SDK_AVAILABLE
    }

    fun setHealthConnectMessage(dismiss: Boolean) {
        // All flags and tokens of this service share one private preferences file. apply updates
        // the in-memory values at once and writes to disk later.
        context.applicationContext
            .getSharedPreferences(HEALTH_CONNECT_SHARED_PREFS, Context.MODE_PRIVATE).edit()
            .putBoolean("messageDismissed", dismiss).apply()
    }

    fun getHealthConnectMessage(): Boolean {
        // Defaults to false, so the message counts as not dismissed until
        // setHealthConnectMessage(true) runs.
        return context.applicationContext
            .getSharedPreferences(HEALTH_CONNECT_SHARED_PREFS, Context.MODE_PRIVATE)
            .getBoolean("messageDismissed", false)
    }

    private fun saveLastToken(lastTokenValue: String, tokenType: String) {
        // Each token is stored with its type name as the key, so each source keeps its own
        // position in the change feed.
        context.applicationContext
            .getSharedPreferences(HEALTH_CONNECT_SHARED_PREFS, Context.MODE_PRIVATE).edit()
            .putString(tokenType, lastTokenValue).apply()
    }

    private fun getLastToken(tokenType: String): String? {
        // Returns the token that saveLastToken stored for this type. A missing key returns the
        // supplied default rather than null.
        return context.applicationContext
            .getSharedPreferences(HEALTH_CONNECT_SHARED_PREFS, Context.MODE_PRIVATE)
            .getString(tokenType, "")
    }

    ////Logic for Samsung Health
    fun setSHealthConnection(connect: Boolean) {
        // Only records this flag; nothing here starts a Health Connect read.
        context.applicationContext
            .getSharedPreferences(HEALTH_CONNECT_SHARED_PREFS, Context.MODE_PRIVATE).edit()
            .putBoolean("sHealthConnectedHealthConnect", connect).apply()
    }

    //// Logic for Google Fit
    fun setGoogleFitConnection(connect: Boolean) {
        // Stored in the same file as the Samsung flag but under its own key, so the two sources
        // are tracked independently.
        context.applicationContext
            .getSharedPreferences(HEALTH_CONNECT_SHARED_PREFS, Context.MODE_PRIVATE).edit()
            .putBoolean("googleFitConnectedHealthConnect", connect).apply()
    }

    fun isSamsungHealthConnected(): Boolean {
        return context.applicationContext
            .getSharedPreferences(HEALTH_CONNECT_SHARED_PREFS, Context.MODE_PRIVATE)
            .getBoolean("sHealthConnectedHealthConnect", false)
    }

    fun isGoogleFitConnected(): Boolean {
        return context.applicationContext
            .getSharedPreferences(HEALTH_CONNECT_SHARED_PREFS, Context.MODE_PRIVATE)
            .getBoolean("googleFitConnectedHealthConnect", false)
    }
    //// Send data to server
    private fun sendTrackingData(trackingDataList: JSONArray, onSent: () -> Unit = {}) {
        // An empty batch sends no request at all, and counts as sent.
        if (trackingDataList.length() == 0) return onSent()

        // The whole batch goes in the request body under a single data key.
        val body = JSONObject().put("data", trackingDataList)
        // The answer arrives in this callback. onSent, which on the change path saves the next
        // token, runs only on status 200, so any other status keeps the previous token.
        ServiceController(context, null) { resultCode, responseBody ->
            if (resultCode == 200) onSent()
            if (resultCode == 200 && !responseBody!!.isBlank()) {
                AlwaysOnLogger.logEvent("HEALTH CONNECT", "Successfully send data to BE")
            }
        }.connectSamsungHealthData(body)
    }

    ////Logic to get TrackingData
    fun getInitialTrackingData(sourceType: String) {
        // runBlocking holds the calling thread until every record type has been read, page by
        // page.
        runBlocking {
            val healthConnectSyncList = JSONArray()
            // The window starts at 00:00 UTC on the local calendar date six months before today
            // and ends at the current instant.
            val startTime = LocalDate.now().minusMonths(6).atStartOfDay().toInstant(ZoneOffset.UTC)
            val endTime = Instant.now()
            val timeRangeFilter = TimeRangeFilter.between(startTime, endTime)

            // Reads the record types in the declaration order of recordHandlers, so the batch
            // lists all sleep entries first, then steps, and so on. Calorie records are held back
            // rather than added.
            recordHandlers.keys.forEach { recordType ->
                getInitialTrackingData(recordType, healthConnectSyncList, timeRangeFilter, sourceType)
            }

            // Runs only after all types are read, so every session and calorie record is already
            // in the lists. The matched calorie entries are appended at the end of the batch.
            checkIfActivity(healthConnectSyncList)
            // No completion action is passed, so a failed send is not retried and nothing is
            // stored.
            sendTrackingData(healthConnectSyncList)
        }
    }

    fun createNewTokenAndSaveData(sourceType: String) {
        runBlocking {
            // Asks for a token that covers the same ten record types as PERMISSIONS. Changes made
            // after this moment can later be read with it.
            val token = healthConnectClient.getChangesToken(
                ChangesTokenRequest(
                    recordTypes = setOf(
                        StepsRecord::class,
                        DistanceRecord::class,
                        ExerciseSessionRecord::class,
                        TotalCaloriesBurnedRecord::class,
                        SleepSessionRecord::class,
                        NutritionRecord::class,
                        WeightRecord::class,
                        HeartRateRecord::class,
                        BloodGlucoseRecord::class,
                        BloodPressureRecord::class
                    )
                )
            )
            // Stored under the key sourceType, so callers must pass the key that getChangesJava
            // later reads, lastTokenSH or lastTokenGF, not a package name.
            saveLastToken(token, sourceType)
        }
    }

    /**
     * Here sourceType is an app package name, unlike the token key used on the change path.
     */
    private suspend fun <T : Record> fetchRecords(
        recordType: KClass<T>,
        timeRangeFilter: TimeRangeFilter,
        sourceType: String,
        pageToken: String? = null
    ): ReadRecordsResponse<T> {
        // Only records written by the package named in sourceType are returned, one page at a time.
        return healthConnectClient.readRecords(
            ReadRecordsRequest(
                recordType = recordType,
                timeRangeFilter = timeRangeFilter,
                dataOriginFilter = setOf(DataOrigin(sourceType)),
                pageToken = pageToken
            )
        )
    }

    /**
     * Maps each record class to the function that turns a record into a tracking entry. Its keys
     * decide which types the initial sync reads and which changed records are handled. Lookups go
     * by exact class, which matches the cast inside each lambda. The calorie lambda is looked up
     * but never called by either read path, since both route calories to caloriesList.
     */
    private val recordHandlers: Map<KClass<out Record>, (Record) -> JSONObject> = mapOf(
        SleepSessionRecord::class to { record -> prepareSleepData(record as SleepSessionRecord) },
        StepsRecord::class to { record -> prepareStepsData(record as StepsRecord) },
        DistanceRecord::class to { record -> prepareDistanceData(record as DistanceRecord) },
        ExerciseSessionRecord::class to { record -> prepareExerciseData(record as ExerciseSessionRecord) },
        TotalCaloriesBurnedRecord::class to { record ->  prepareCaloriesData(record as TotalCaloriesBurnedRecord) },
        NutritionRecord::class to { record -> prepareNutritionData(record as NutritionRecord) },
        WeightRecord::class to { record -> prepareWeightData(record as WeightRecord) },
        HeartRateRecord::class to { record -> prepareHeartRateData(record as HeartRateRecord) },
        BloodGlucoseRecord::class to { record -> prepareBloodGlucoseData(record as BloodGlucoseRecord) },
        BloodPressureRecord::class to { record -> prepareBloodPressureData(record as BloodPressureRecord) },
    )

    /**
     * Reads every change since the token saved for tokenType and sends the upserted records of the
     * matching app as one batch. Only the two known token keys proceed; any other key returns
     * without reading. Deletions are ignored, since only UpsertionChange entries are handled.
     */
    fun getChangesJava(tokenType: String) {
        runBlocking {
            // Without a saved token nothing is read.
            val token = getLastToken(tokenType) ?: return@runBlocking

            val packageName = when (tokenType) {
                "lastTokenSH" -> "com.sec.android.app.shealth"
                "lastTokenGF" -> "com.google.android.apps.fitness"
                else -> return@runBlocking
            }

            val healthConnectDataSyncList = JSONArray()
            // An exception thrown here propagates out of runBlocking to the caller.
            var result = healthConnectClient.getChanges(token)

            // Page through the changes; on the last page send the data and store the next token
            while (true) {
                for (change in result.changes) {
                    if (change is UpsertionChange) {
                        // Upserts written by other apps are dropped inside handleChangedRecords by
                        // comparing the origin package.
                        handleChangedRecords(change.record, healthConnectDataSyncList, packageName)
                    }
                }
                // The next token is stored only once the last page is reached and the server has
                // taken the data. If getChanges throws part way or the send fails, the old token
                // stays, so the same changes are read again next time.
                val nextToken = result.nextChangesToken
                if (!result.hasMore) {
                    checkIfActivity(healthConnectDataSyncList)
                    sendTrackingData(healthConnectDataSyncList) { saveLastToken(nextToken, tokenType) }
                    break
                }
                // Each nextChangesToken fetches the following page. Records from all pages collect
                // in one list before the single send.
                result = healthConnectClient.getChanges(nextToken)
            }
        }
    }

    /**
     * Here sourceType is the package name chosen by getChangesJava. Record types without a handler
     * are skipped. Calorie records are set aside for checkIfActivity, and the rest become entries
     * at once; for exercise sessions this also adds them to exerciseList.
     */
    private fun handleChangedRecords(record: Record, trackingDataList: JSONArray, sourceType: String) {
        //Check for expected dataOrigin
        if (record.metadata.dataOrigin.packageName != sourceType) return
        recordHandlers[record.javaClass.kotlin]?.let { handlerFunc ->
            when (record) {
                is TotalCaloriesBurnedRecord -> {
                    caloriesList.add(record)
                }
                else -> {
                    trackingDataList.put(handlerFunc(record))
                }
            }
        }
    }

    /**
     * Reads one page of recordClass and recurses with the returned page token, so all pages are
     * read one after another in the same coroutine.
     */
    private suspend fun <T : Record> getInitialTrackingData(
        recordClass: KClass<T>,
        trackingDataList: JSONArray,
        timeRangeFilter: TimeRangeFilter,
        sourceType: String,
        pageToken: String? = null
    ) {
        val records = fetchRecords(recordClass, timeRangeFilter, sourceType, pageToken)

        // An empty page ends the read for this type, even if it carried a page token.
        if (records.records.isEmpty()) return
        // recordClass always comes from the keys of recordHandlers, so calls from the public sync
        // always find a handler.
        recordHandlers[recordClass]?.let { handlerFunc ->
            records.records.forEach {
                when (it) {
                    is TotalCaloriesBurnedRecord -> {
                        caloriesList.add(it)
                    }
                    else -> { trackingDataList.put(handlerFunc(it)) }
                }
            }
        }
        // A full page comes with the token of the next one, which is read the same way.
        records.pageToken?.let { getInitialTrackingData(recordClass, trackingDataList, timeRangeFilter, sourceType, it) }
    }

    /**
     * Each prepare function wraps its metrics in the common envelope built by
     * prepareTrackingDataObject. The type argument decides the category; sleep is filed as other.
     */
    private fun prepareSleepData(record: SleepSessionRecord): JSONObject {
        val sleepTrackingData = JSONArray()
        sleepTrackingData.put(sleepMetric(record))

        return prepareTrackingDataObject(
            metricsArray = sleepTrackingData,
            startTime = record.startTime,
            endTime = record.endTime,
            id = record.metadata.id,
            type = "sleep",
            sourceType = record.metadata.dataOrigin.packageName
        )
    }

    /**
     * No type is given, so the entry gets the default summary type and the daily category.
     * Distance and calories work the same way.
     */
    private fun prepareStepsData(record: StepsRecord): JSONObject {
        val stepsTrackingData = JSONArray()
        stepsTrackingData.put(stepsMetric(record))

        return prepareTrackingDataObject(
            metricsArray = stepsTrackingData,
            startTime = record.startTime,
            endTime = record.endTime,
            id = record.metadata.id,
            sourceType = record.metadata.dataOrigin.packageName
        )
    }

    private fun prepareDistanceData(record: DistanceRecord): JSONObject {
        val distanceTrackingData = JSONArray()
        distanceTrackingData.put(distanceMetric(record))

        return prepareTrackingDataObject(
            metricsArray = distanceTrackingData,
            startTime = record.startTime,
            endTime = record.endTime,
            id = record.metadata.id,
            sourceType = record.metadata.dataOrigin.packageName
        )
    }

    /**
     * Besides building the entry, records the session in exerciseList so that checkIfActivity can
     * pair it with a calorie record that has the same start time. Only workout entries get a name.
     */
    private fun prepareExerciseData(record: ExerciseSessionRecord): JSONObject {
        exerciseList.add(record)
        val exerciseTrackingData = JSONArray()
        exerciseTrackingData.put(exerciseMetric(record))

        return prepareTrackingDataObject(
            metricsArray = exerciseTrackingData,
            startTime = record.startTime,
            endTime = record.endTime,
            id = record.metadata.id,
            name = getExerciseType(record.exerciseType),
            type = "workout",
            sourceType = record.metadata.dataOrigin.packageName
        )
    }

    /**
     * Reached only from checkIfActivity, for calorie records paired with a workout.
     */
    private fun prepareCaloriesData(record: TotalCaloriesBurnedRecord): JSONObject {
        val totalCaloriesTrackingData = JSONArray()
        totalCaloriesTrackingData.put(caloriesMetric(record))

        return prepareTrackingDataObject(
            metricsArray = totalCaloriesTrackingData,
            startTime = record.startTime,
            endTime = record.endTime,
            id = record.metadata.id,
            sourceType = record.metadata.dataOrigin.packageName
        )
    }

    /**
     * nutritionMetric already returns an array with one metric per nutrient that has a value.
     */
    private fun prepareNutritionData(record: NutritionRecord): JSONObject {
        return prepareTrackingDataObject(
            metricsArray = nutritionMetric(record),
            startTime = record.startTime,
            endTime = record.endTime,
            id = record.metadata.id,
            type = "nutrition",
            sourceType = record.metadata.dataOrigin.packageName
        )
    }

    /**
     * Point-in-time readings use the same instant as both start and end time. Glucose and blood
     * pressure work the same way.
     */
    private fun prepareWeightData(record: WeightRecord): JSONObject {
        val weightTrackingData = JSONArray()
        weightTrackingData.put(weightMetric(record))

        return prepareTrackingDataObject(
            metricsArray = weightTrackingData,
            startTime = record.time,
            endTime = record.time,
            id = record.metadata.id,
            type = "measurement",
            sourceType = record.metadata.dataOrigin.packageName
        )
    }

    private fun prepareBloodGlucoseData(record: BloodGlucoseRecord): JSONObject {
        val bloodGlucoseTrackingData = JSONArray()
        bloodGlucoseTrackingData.put(bloodGlucoseMetric(record))

        return prepareTrackingDataObject(
            metricsArray = bloodGlucoseTrackingData,
            startTime = record.time,
            endTime = record.time,
            id = record.metadata.id,
            type = "measurement",
            sourceType = record.metadata.dataOrigin.packageName
        )
    }

    private fun prepareBloodPressureData(record: BloodPressureRecord): JSONObject {
        val bloodPressureTrackingData = JSONArray()
        // One entry carries both readings as two metrics, systolic before diastolic.
        bloodPressureTrackingData.put(systolicBloodPressureMetric(record))
        bloodPressureTrackingData.put(diastolicBloodPressureMetric(record))

        return prepareTrackingDataObject(
            metricsArray = bloodPressureTrackingData,
            startTime = record.time,
            endTime = record.time,
            id = record.metadata.id,
            type = "measurement",
            sourceType = record.metadata.dataOrigin.packageName
        )
    }

    /**
     * Folds all samples of the record into three metrics instead of one per sample. For samples of
     * 60, 70 and 80 bpm the total is 210, the average 70.0, the maximum 80 and the minimum 60. The
     * first sample replaces the Long.MIN_VALUE and Long.MAX_VALUE starting values.
     */
    private fun prepareHeartRateData(record: HeartRateRecord): JSONObject {
        var totalHeartRate: Long = 0
        var maxHeartRate: Long = Long.MIN_VALUE
        var minHeartRate: Long = Long.MAX_VALUE

        record.samples.forEach { sample ->
            totalHeartRate += sample.beatsPerMinute

            if (sample.beatsPerMinute > maxHeartRate) {
                maxHeartRate = sample.beatsPerMinute
            }
            if (sample.beatsPerMinute < minHeartRate) {
                minHeartRate = sample.beatsPerMinute
            }
        }
        // Dividing as Double keeps the fraction, so samples of 61 and 62 bpm average to 61.5.
        val avgHeartRate = totalHeartRate.toDouble() / record.samples.size

        val heartRateTrackingData = JSONArray().apply {
            put(heartRateMetric("avg_heart_rate", avgHeartRate, getOriginType(record.metadata.recordingMethod)))
            put(heartRateMetric("max_heart_rate", maxHeartRate.toDouble(), getOriginType(record.metadata.recordingMethod)))
            put(heartRateMetric("min_heart_rate", minHeartRate.toDouble(), getOriginType(record.metadata.recordingMethod)))
        }

        return prepareTrackingDataObject(
            metricsArray = heartRateTrackingData,
            startTime = record.startTime,
            endTime = record.endTime,
            id = record.metadata.id,
            type = "measurement",
            sourceType = record.metadata.dataOrigin.packageName
        )
    }

    private fun stepsMetric(stepsRecord: StepsRecord): JSONObject {
        return JSONObject().apply {
            put("type", "steps")
            put("unit", "count")
            put("value", stepsRecord.count)
            put("origin", getOriginType(stepsRecord.metadata.recordingMethod))
        }
    }

    private fun caloriesMetric(caloriesRecord: TotalCaloriesBurnedRecord): JSONObject {
        return JSONObject().apply {
            put("type", "energy_burned")
            put("unit", "kcal")
            put("value", caloriesRecord.energy.inKilocalories)
            put("origin", getOriginType(caloriesRecord.metadata.recordingMethod))
        }
    }

    private fun exerciseMetric(exerciseRecord: ExerciseSessionRecord): JSONObject {
        return JSONObject().apply {
            put("type", "active_duration")
            put("unit", "s")
            // Whole seconds, truncated. A session from 07:00:00 to 07:45:30 gives 2730.
            put("value", exerciseRecord.startTime.until(exerciseRecord.endTime, ChronoUnit.SECONDS))
            put("origin", getOriginType(exerciseRecord.metadata.recordingMethod))
        }
    }

    private fun distanceMetric(distanceRecord: DistanceRecord): JSONObject {
        return JSONObject().apply {
            put("type", "distance")
            put("unit", "m")
            put("value", distanceRecord.distance.inMeters)
            put("origin", getOriginType(distanceRecord.metadata.recordingMethod))
        }
    }

    private fun sleepMetric(sleepSessionRecord: SleepSessionRecord): JSONObject {
        return JSONObject().apply {
            put("type", "sleep_duration")
            put("unit", "s")
            // The same truncated seconds count as for workouts, so an eight-hour night gives
            // 28800.
            put("value", sleepSessionRecord.startTime.until(sleepSessionRecord.endTime, ChronoUnit.SECONDS))
            put("origin", getOriginType(sleepSessionRecord.metadata.recordingMethod))
        }
    }

    private fun weightMetric(weightRecord: WeightRecord): JSONObject {
        return JSONObject().apply {
            put("type", "body_weight")
            put("unit", "kg")
            put("value", weightRecord.weight.inKilograms)
            put("origin", getOriginType(weightRecord.metadata.recordingMethod))
        }
    }

    private fun bloodGlucoseMetric(bloodGlucoseRecord: BloodGlucoseRecord): JSONObject {
        return JSONObject().apply {
            put("type", "blood_glucose")
            put("unit", "mg/dL")
            put("value", bloodGlucoseRecord.level.inMilligramsPerDeciliter)
            put("origin", getOriginType(bloodGlucoseRecord.metadata.recordingMethod))
        }
    }

    private fun systolicBloodPressureMetric(bloodPressureRecord: BloodPressureRecord): JSONObject {
        return JSONObject().apply {
            put("type", "systolic")
            put("unit", "mmHg")
            put("value", bloodPressureRecord.systolic.inMillimetersOfMercury)
            put("origin", getOriginType(bloodPressureRecord.metadata.recordingMethod))
        }
    }

    private fun diastolicBloodPressureMetric(bloodPressureRecord: BloodPressureRecord): JSONObject {
        return JSONObject().apply {
            put("type", "diastolic")
            put("unit", "mmHg")
            put("value", bloodPressureRecord.diastolic.inMillimetersOfMercury)
            put("origin", getOriginType(bloodPressureRecord.metadata.recordingMethod))
        }
    }

    private fun heartRateMetric(type: String, value: Double, origin: String): JSONObject {
        return JSONObject().apply {
            put("type", type)
            put("unit", "bpm")
            put("value", value)
            put("origin", origin)
        }
    }

    /**
     * Builds one metric for each nutrient whose value is not null, so a record with only 20 g of
     * protein yields a single protein metric. Every name in this map has a unit in nutritionData.
     */
    private fun nutritionMetric(nutritionRecord: NutritionRecord): JSONArray {
        val nutritionArray = JSONArray()

        val nutritionMap = mapOf(
            "calcium" to nutritionRecord.calcium?.inMilligrams,
            "cholesterol" to nutritionRecord.cholesterol?.inMilligrams,
            "sodium" to nutritionRecord.sodium?.inMilligrams,
            "carbohydrate" to nutritionRecord.totalCarbohydrate?.inGrams,
            "dietary_fiber" to nutritionRecord.dietaryFiber?.inGrams,
            "fat" to nutritionRecord.totalFat?.inGrams,
            "protein" to nutritionRecord.protein?.inGrams,
            "saturated_fat" to nutritionRecord.saturatedFat?.inGrams,
            "sugars" to nutritionRecord.sugar?.inGrams,
            "unsaturated_fat" to nutritionRecord.unsaturatedFat?.inGrams,
            "energy_consumed" to nutritionRecord.energy?.inKilocalories
        )
        // Computed once and shared by all nutrient metrics of the record.
        val origin = getOriginType(nutritionRecord.metadata.recordingMethod)

        nutritionMap.forEach { (type, value) ->
            value?.let {
                nutritionData(
                    nutritionType = type,
                    value = it,
                    nutritionArray = nutritionArray,
                    origin = origin
                )
            }
        }

        return nutritionArray
    }

    private fun nutritionData(nutritionType: String, value: Double, nutritionArray: JSONArray, origin: String) {
        // An unknown nutrient name returns before anything is added to the array.
        val unit: String = when (nutritionType) {
            "cholesterol", "sodium", "calcium" -> "mg"
            "sugars", "dietary_fiber", "protein", "fat", "saturated_fat", "carbohydrate", "unsaturated_fat" -> "g"
            "energy_consumed" -> "kcal"
            else -> return
        }
        nutritionArray.put(
            JSONObject().apply {
                put("type", nutritionType)
                put("unit", unit)
                put("value", value)
                put("origin", origin)
            }
        )
    }

    /**
     * Builds the envelope shared by every entry. Only the two fitness app package names are
     * accepted. Any other source returns an empty object, which the caller still adds to the
     * batch. The summary type is filed as daily and every other type as other.
     */
    private fun prepareTrackingDataObject(metricsArray: JSONArray, startTime: Instant, endTime: Instant, id: String, name: String? = null, type: String = "summary", sourceType: String): JSONObject {
        val userSession = BelnovelService.getInstance().user
        val trackingDataObject = JSONObject()

        val samsungHealthType = when (sourceType) {
            "com.google.android.apps.fitness" -> "google_fit_sdk"
            "com.sec.android.app.shealth" -> "samsung_health"
            else -> return trackingDataObject
        }
        val category = if (type == "summary") "daily" else "other"
        try {
            trackingDataObject.apply {
                put("offset_origin", "source")
                put("category", category)
                put("id", id)
                put("end_time", endTime.toString())
                put("start_time", startTime.toString())
                put("created_at", Instant.now().toString())
                // The device's current offset from UTC in seconds, taken at send time rather than
                // at the record's time. A +02:00 zone gives 7200000 ms, sent as 7200.
                put("utc_offset", TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000)
                put("type", type)
                // org.json removes a key when put is given null, so name appears only on workout
                // entries.
                put("name", name)
                put("source",  JSONObject().apply {
                    put("type", samsungHealthType)
                })

                put("user", JSONObject()
                    .put("organization_id", userSession.organizationID)
                    .put("user_id", userSession.belnovelUserID)
                )
                put("metrics", metricsArray)
            }
        } catch (jsonEx: JSONException) {
            // On failure the partly filled object is still returned and sent.
            AlwaysOnLogger.logError(TAG, "Could not create request body")
        }
        return trackingDataObject
    }

    /**
     * sourceType here uses the server-side source names, google_fit_sdk or samsung_health, which
     * are mapped back to package names. Any other value shows no dialog.
     */
    fun showHealthConnectInstructions(context: Context, sourceType: String) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(context.getString(R.string.txt_connect_with_health_connect))

        val packageName: String

        when (sourceType) {
            "google_fit_sdk" -> {
                builder.setMessage(context.getString(R.string.txt_google_fit_instructions))
                packageName = "com.google.android.apps.fitness"
            }
            "samsung_health" -> {
                builder.setMessage(context.getString(R.string.txt_samsung_health_instructions))
                packageName = "com.sec.android.app.shealth"
            }
            else -> return
        }

        // getLaunchIntentForPackage returns null when the app cannot be launched, and the user is
        // then sent to its store page.
        builder.setPositiveButton(context.getString(R.string.txt_got_it)) { dialog, _ ->
            val intent: Intent? = context.packageManager.getLaunchIntentForPackage(packageName)
            if (intent != null) {
                context.startActivity(intent)
            } else {
                // If the app is not installed, open its Play Store page.
                val playStoreIntent = Intent(Intent.ACTION_VIEW)
                playStoreIntent.data = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                context.startActivity(playStoreIntent)
            }
            dialog.dismiss()
        }
        builder.setNegativeButton(context.getString(R.string.txt_will_do_later)) { dialog, _ ->
            dialog.dismiss()
        }

        builder.create().show()
    }
    /**
     * Only the Connect button starts the permission request, so the launcher from onCreate must
     * already exist when this dialog is shown.
     */
    fun showHealthConnectDialog(context: Context) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(context.getString(R.string.txt_connect_with_health_connect))
        builder.setMessage(context.getString(R.string.txt_connect_with_health_connect_body))

        builder.setPositiveButton(context.getString(R.string.connect)) { dialog, _ ->
            requestPermissions()
            dialog.dismiss()
        }
        builder.setNegativeButton(context.getString(R.string.txt_will_do_later)) { dialog, _ ->
            dialog.dismiss()
        }

        builder.create().show()
    }

    /**
     * onResult runs once per dialog: true after opening the store, and false on the later button
     * or when the dialog is cancelled. dismiss does not fire the cancel listener, so the button
     * paths do not report twice.
     */
    fun showDownloadHealthConnectDialog(context: Context, onResult: (downloadButtonPressed: Boolean) -> Unit) {
        val builder = AlertDialog.Builder(context)

        builder.setTitle(context.getString(R.string.txt_download_health_connect))
        builder.setMessage(context.getString(R.string.txt_download_health_connect_body))

        builder.setPositiveButton(context.getString(R.string.txt_download)) { dialog, _ ->
            val uri = "https://play.google.com/store/apps/details?id=com.google.android.apps.healthdata"
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setPackage("com.android.vending")
            intent.data = Uri.parse(uri)
            intent.putExtra("overlay", true)
            intent.putExtra("callerId", context.packageName)
            context.startActivity(intent)
            onResult(true)
            dialog.dismiss()
        }
        builder.setNegativeButton(context.getString(R.string.txt_will_do_later)) { dialog, _ ->
            onResult(false)
            dialog.dismiss()
        }
        builder.setOnCancelListener { onResult(false) }

        builder.create().show()
    }

    companion object {
        private val TAG = javaClass.simpleName
        private const val HEALTH_CONNECT_SHARED_PREFS = "health_connect_shared_preferences"
        /**
         * Ten read permissions that match the record types in recordHandlers and in the changes
         * token request. Adding a type means updating all three.
         */
        private val PERMISSIONS =
            setOf(
            HealthPermission.getReadPermission(StepsRecord::class),
            HealthPermission.getReadPermission(DistanceRecord::class),
            HealthPermission.getReadPermission(ExerciseSessionRecord::class),
            HealthPermission.getReadPermission(TotalCaloriesBurnedRecord::class),
            HealthPermission.getReadPermission(SleepSessionRecord::class),
            HealthPermission.getReadPermission(NutritionRecord::class),
            HealthPermission.getReadPermission(WeightRecord::class),
            HealthPermission.getReadPermission(HeartRateRecord::class),
            HealthPermission.getReadPermission(BloodGlucoseRecord::class),
            HealthPermission.getReadPermission(BloodPressureRecord::class)
        )
    }

    /**
     * Only calorie records whose start time exactly equals an exercise session's start time are
     * sent; all other calorie records collected in caloriesList are never turned into tracking
     * data. For example, a workout starting at 07:00:00 pairs with a calorie record starting at
     * 07:00:00, but not with one starting at 07:00:01. This must run after every record has been
     * handled, because both lists are filled while the records are processed. Both are emptied
     * then, so the next sync sends only its own records.
     */
    private fun checkIfActivity(trackingDataList: JSONArray) {
        for (exercise in exerciseList) {
            // For each session, firstOrNull takes only the first calorie record in the list with
            // the same start time.
            caloriesList.firstOrNull { it.startTime == exercise.startTime }?.let {
                trackingDataList.put(prepareCaloriesData(it))
            }
        }
        exerciseList.clear()
        caloriesList.clear()
    }
}
