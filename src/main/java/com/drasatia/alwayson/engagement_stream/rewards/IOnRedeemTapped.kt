/*
 * Callback for a redeem tap, receiving the tapped incentive type id.
 */
package com.drasatia.alwayson.engagement_stream.rewards

interface IOnRedeemTapped {
    fun onRedeemTapped(incentiveTypeId: Int)
}
