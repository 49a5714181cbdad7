/*
 * Declares an empty class with no fields or methods.
 */
package com.drasatia.alwayson.engagement_stream.models;

public class ProfileModel {
}
