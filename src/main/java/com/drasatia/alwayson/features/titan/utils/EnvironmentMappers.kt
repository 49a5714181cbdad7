package com.drasatia.alwayson.features.titan.utils

import com.drasatia.alwayson.features.titan.enums.TitanEnvironment
import com.drasatia.alwayson.restapi.URLProvider

fun getCurrentTitanEnvironment(): TitanEnvironment {
    // URLs must match exactly, with no trailing slash. Any unlisted proxy URL maps to DEV.
    return when (URLProvider.getProxyURL()) {
        "https://ci-services.provider.example" -> TitanEnvironment.DEV
        "https://beta-services.provider.example" -> TitanEnvironment.DEV
        "https://test-services.provider.example" -> TitanEnvironment.STAGE
        "https://rc-services.provider.example" -> TitanEnvironment.STAGE
        "https://hf-services.provider.example" -> TitanEnvironment.STAGE
        "https://qa-services.provider.example" -> TitanEnvironment.QA
        "https://qc-services.provider.example" -> TitanEnvironment.QA
        "https://services.provider.example" -> TitanEnvironment.PROD
        else -> TitanEnvironment.DEV
    }
}
