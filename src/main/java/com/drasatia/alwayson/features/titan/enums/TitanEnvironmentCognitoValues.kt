/*
 * Holds, per tier, the Cognito app client name and ID, account number, and user pool name and ID,
 * all passed positionally, so the constructor's parameter order must match each entry's argument
 * order.
 */
package com.drasatia.alwayson.features.titan.enums

enum class TitanEnvironmentCognitoValues(
    val clientName: String,
    val clientId: String,
    val accountNumber: String,
    val userPoolName: String,
    val userPoolId: String,
) {
    DEV(
        "dev-core-web-public",
        "<DEV_CLIENT_ID>",
        "<DEV_ACCOUNT_NUMBER>",
        "dev-titan",
        "<DEV_USER_POOL_ID>",
    ),
    QA(
        "qa-core-web-public",
        "<QA_CLIENT_ID>",
        "<QA_STAGE_ACCOUNT_NUMBER>",
        "qa-titan",
        "<QA_USER_POOL_ID>",
    ),
    /**
     * STAGE reuses the same account number string as QA.
     */
    STAGE(
        "stage-core-web-public",
        "<STAGE_CLIENT_ID>",
        "<QA_STAGE_ACCOUNT_NUMBER>",
        "stage-titan",
        "<STAGE_USER_POOL_ID>",
    ),
    PROD(
        "prod-core-web-public",
        "<PROD_CLIENT_ID>",
        "<PROD_ACCOUNT_NUMBER>",
        "prod-titan",
        "<PROD_USER_POOL_ID>",
    ),

}
