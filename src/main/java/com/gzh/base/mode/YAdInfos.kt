package com.gzh.base.mode

/**
 * One ad as the ad events describe it. luckTypeId may be null.
 */
class YAdInfos(
    val networkFirmId: Int,
    val networkPlacementId: String,
    val luckTypeId: LuckType?,
    val javaClass: String,
    val ad_placement_name: String,
    val luckId: String,
    val ecpm: Double,
    val complete: Boolean,
    val duration: Long,
    val error_info: String?
)
