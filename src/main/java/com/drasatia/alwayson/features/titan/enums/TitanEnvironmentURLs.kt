/*
 * Lists the base addresses each tier uses for the member profile API, the survey API and UI, the
 * post-survey redirect, and the wellness proxy.
 */
package com.drasatia.alwayson.features.titan.enums

/**
 * Arguments are positional, so reordering these parameters would silently swap addresses between
 * fields in every entry.
 */
enum class TitanEnvironmentURLs(
    val memberProfileAPI: String,
    val surveyAPI: String,
    val surveyUI: String,
    val surveyRedirect: String,
    val wellnessProxy: String,
) {
    /**
     * In every entry, memberProfileAPI and surveyAPI hold the same host and end with a slash,
     * while wellnessProxy has no trailing slash.
     */
    DEV(
        "https://dev-titan.vendor-one.example/",
        "https://dev-titan.vendor-one.example/",
        "https://dev-titan.health-provider.example/survey/health-assessment",
        "https://dev-wellbeing.health-provider.example/redirect",
        "https://beta-services.health-provider.example",
    ),
    QA(
        "https://qa-titan.vendor-one.example/",
        "https://qa-titan.vendor-one.example/",
        "https://qa-titan.health-provider.example/survey/health-assessment",
        "https://qa-wellbeing.health-provider.example/redirect",
        "https://qc-services.health-provider.example",
    ),
    STAGE(
        "https://stage-titan.vendor-one.example/",
        "https://stage-titan.vendor-one.example/",
        "https://stage-titan.health-provider.example/survey/health-assessment",
        "https://stage-wellbeing.health-provider.example/redirect",
        "https://test-services.health-provider.example",
    ),
    /**
     * PROD drops the tier prefix and uses a different API domain from the other tiers.
     */
    PROD(
        "https://titan.vendor-two.example/",
        "https://titan.vendor-two.example/",
        "https://titan.health-provider.example/survey/health-assessment",
        "https://wellbeing.health-provider.example/redirect",
        "https://services.health-provider.example",
    ),
}
