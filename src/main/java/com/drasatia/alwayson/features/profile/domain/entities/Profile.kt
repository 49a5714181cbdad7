/*
 * Plain value object for a user's profile; all six fields are non-null strings.
 */
package com.drasatia.alwayson.features.profile.domain.entities

data class Profile(
    val firstName:String,
    val lastName:String,
    val nickName:String,
    val email:String,
    val phoneNumber:String,
    val username:String
)
