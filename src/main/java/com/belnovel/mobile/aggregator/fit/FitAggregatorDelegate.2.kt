package com.belnovel.mobile.aggregator.fit

import android.content.Context

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.fitness.FitnessOptions
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.DataType.TYPE_CALORIES_EXPENDED
import com.google.android.gms.fitness.data.DataType.TYPE_DISTANCE_DELTA
import com.google.android.gms.fitness.data.DataType.TYPE_HEART_RATE_BPM
import com.google.android.gms.fitness.data.DataType.TYPE_MOVE_MINUTES
import com.google.android.gms.fitness.data.DataType.TYPE_NUTRITION
import com.google.android.gms.fitness.data.DataType.TYPE_STEP_COUNT_DELTA
import com.google.android.gms.fitness.data.DataType.TYPE_WEIGHT

/**
 * Workers get a data type only by its name, so this maps the name back; a name missing here gives
 * null and the type is skipped.
 */
val dataTypeLookup = mapOf<String, DataType>(
    TYPE_STEP_COUNT_DELTA.name to TYPE_STEP_COUNT_DELTA,
    TYPE_DISTANCE_DELTA.name to TYPE_DISTANCE_DELTA,
    TYPE_HEART_RATE_BPM.name to TYPE_HEART_RATE_BPM,
    TYPE_MOVE_MINUTES.name to TYPE_MOVE_MINUTES,
    TYPE_WEIGHT.name to TYPE_WEIGHT,
    TYPE_CALORIES_EXPENDED.name to TYPE_CALORIES_EXPENDED,
    TYPE_NUTRITION.name to TYPE_NUTRITION
)

/**
 * Types read point by point when a new insert is notified, instead of as summarised buckets.
 */
val instantDataTypes = setOf(
    TYPE_WEIGHT,
    TYPE_NUTRITION
)

/**
 * Types read as aggregated buckets by the summary workers.
 */
val aggregateDataTypes = setOf(
    TYPE_MOVE_MINUTES,
    TYPE_HEART_RATE_BPM,
    TYPE_DISTANCE_DELTA,
    TYPE_STEP_COUNT_DELTA,
    TYPE_CALORIES_EXPENDED
)

internal fun Set<DataType>.toFitnessOptions(): FitnessOptions =
    FitnessOptions.builder().apply {
        forEach(this::addDataType)
    }.build()

/**
 * The account is scoped to fitness options built from exactly this set of types.
 */
internal fun Set<DataType>.toGoogleAccount(context: Context): GoogleSignInAccount = GoogleSignIn.getAccountForExtension(
    context.applicationContext, this.toFitnessOptions())
