/*
 * Room row for the profile; username is the primary key, so each username holds one row.
 */
package com.drasatia.alwayson.features.profile.data.local.models

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "profile_table")
data class ProfileEntity(
    val firstName: String,
    val lastName: String,
    val nickName: String,
    val email: String,
    val phoneNumber: String,
    @PrimaryKey
    val username: String
)
