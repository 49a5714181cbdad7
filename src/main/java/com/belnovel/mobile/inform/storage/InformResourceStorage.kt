/*
 * Suspending store of InformRecord values keyed by log ID; getResource returns null when no record
 * has that ID.
 */
package com.belnovel.mobile.inform.storage

import com.belnovel.mobile.inform.models.InformRecord

interface InformResourceStorage {
    suspend fun getResource(logId: String): InformRecord?
    suspend fun getAllResources(): List<InformRecord>
    suspend fun putResource(resource: InformRecord)
    suspend fun removeResource(logId: String)
    suspend fun clear()
}
