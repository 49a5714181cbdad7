/*
 * Four frequencies; ordinals follow declaration order, Minute 0 to Monthly 3.
 */
package com.drasatia.alwayson.engagement_stream.models;

enum TrackingFrequencyEnumeration {

    Minute,

    Hourly,

    Daily,

    Monthly
}
