/*
 * Holds one on/off flag per notification category, all false by default; each field is var, so an
 * instance can be changed in place.
 */
package com.drasatia.alwayson.composeviews.notification

data class NotificationPreference(
    var isChallenge:Boolean=false,
    var isCoach:Boolean=false,
    var isCoachProgress:Boolean=false,
    var isConnections:Boolean=false,
    var isHealthAssessment:Boolean=false,
    var isMessages:Boolean=false,
    var isSpecial:Boolean=false,
    var isPrograms:Boolean=false)
