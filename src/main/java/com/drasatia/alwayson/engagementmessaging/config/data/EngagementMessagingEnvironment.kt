package com.drasatia.alwayson.engagementmessaging.config.data

/**
 * Backend environments the app can be built for.
 *
 * Each environment has a short code, a numeric key and the base URL
 * of the services proxy used by the app.
 */
enum class EngagementMessagingEnvironment(
	val shortCode: String,
	val key: Int,
	val proxyUrl: String,
) {
	/**
	 * Keys skip some numbers, so look an entry up by its key rather than its ordinal. BETA and
	 * TEST use short codes that differ from their names.
	 */
	CI("CI", 0, "https://ci-services.vendor.example"),
	RC("RC", 1, "https://rc-services.vendor.example"),
	QA("QA", 3, "https://qa-services.vendor.example"),
	HF("HF", 5, "https://hf-services.vendor.example"),
	QC("QC", 6, "https://qc-services.vendor.example"),
	BETA("BT", 7, "https://beta-services.vendor.example"),
	TEST("TT", 8, "https://test-services.vendor.example"),
	PRODUCTION("PR", 9, "https://services.vendor.example"),
}
