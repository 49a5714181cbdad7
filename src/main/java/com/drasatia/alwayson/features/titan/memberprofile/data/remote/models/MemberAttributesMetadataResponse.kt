/*
 * Paging counts for an attribute list; any may be absent.
 */
package com.drasatia.alwayson.features.titan.memberprofile.data.remote.models

data class MemberAttributesMetadataResponse (
    val limit: Long?,
    val offset: Long?,
    val total: Long?,
)
