/*
 * One page of attributes: optional paging metadata, non-null entry list.
 */
package com.drasatia.alwayson.features.titan.memberprofile.data.remote.models

data class MemberAttributesResponse (
    val meta: MemberAttributesMetadataResponse?,
    val data: List<MemberAttributesDataEntryResponse>,
)
