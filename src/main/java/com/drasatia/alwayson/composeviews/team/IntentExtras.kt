/*
 * Bundles mutable team data: name, description, an image as a String, Uri or Bitmap, an optional
 * GUID and link, and initial name and description values.
 */
package com.drasatia.alwayson.composeviews.team

import android.graphics.Bitmap
import android.net.Uri
import android.text.SpannableString

/**
 * As a data class, equals, hashCode and copy cover every property, including the Bitmap and Uri
 * references.
 */
data class IntentExtras(
    var teamImage: String,
    var teamName: String,
    var teamDescription: String,
    var imageGUID: String,
    var teamGUID: String? = null,
    var imageUri: Uri? = null,
    var imageBitmap: Bitmap? = null,
    var teamLink: SpannableString? = null,
    var initialName: String,
    var initialDescription: String,
    var challengeImageUrl: String
)
