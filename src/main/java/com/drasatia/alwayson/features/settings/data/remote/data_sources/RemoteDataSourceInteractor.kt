/*
 * Remote language-update contract, bound to RemoteDataSource by DataSourcesModule.
 */
package com.drasatia.alwayson.features.settings.data.remote.data_sources

import retrofit2.Response

interface RemoteDataSourceInteractor {
    suspend fun patchLanguage(lcid: String): Response<Unit>
}
