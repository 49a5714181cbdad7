/*
 * Ties each deployment tier's short name to its matching URL set and Cognito client values, so
 * choosing one constant selects all three together.
 */
package com.drasatia.alwayson.features.titan.enums

enum class TitanEnvironment(val environmentName: String, val urLs: TitanEnvironmentURLs, val cognitoValues: TitanEnvironmentCognitoValues) {
    DEV("dev", TitanEnvironmentURLs.DEV, TitanEnvironmentCognitoValues.DEV),
    QA("qa", TitanEnvironmentURLs.QA, TitanEnvironmentCognitoValues.QA),
    STAGE("stage", TitanEnvironmentURLs.STAGE, TitanEnvironmentCognitoValues.STAGE),
    PROD("prod", TitanEnvironmentURLs.PROD, TitanEnvironmentCognitoValues.PROD);
}
