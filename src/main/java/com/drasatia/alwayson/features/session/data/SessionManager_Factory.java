/*
 * Dagger factory for SessionManager that wires in the dashboard-tiles and journey-tiles fetch use
 * cases. The providers are stored at construction and resolved only inside get(), dashboard first
 * and then journey. Each resolved pair goes through newInstance() to the SessionManager
 * constructor.
 */
package com.drasatia.alwayson.features.session.data;

import com.drasatia.alwayson.features.dashboard.domain.use_cases.FetchDashboardTilesUseCase;
import com.drasatia.alwayson.features.dashboard.domain.use_cases.FetchJourneyTilesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionManager_Factory implements Factory<SessionManager> {
  private final Provider<FetchDashboardTilesUseCase> fetchDashboardTilesUseCaseProvider;

  private final Provider<FetchJourneyTilesUseCase> fetchJourneyTilesUseCaseProvider;

  public SessionManager_Factory(
      Provider<FetchDashboardTilesUseCase> fetchDashboardTilesUseCaseProvider,
      Provider<FetchJourneyTilesUseCase> fetchJourneyTilesUseCaseProvider) {
    this.fetchDashboardTilesUseCaseProvider = fetchDashboardTilesUseCaseProvider;
    this.fetchJourneyTilesUseCaseProvider = fetchJourneyTilesUseCaseProvider;
  }

  /**
   * This factory keeps no instance between calls, so each get() returns a distinct SessionManager.
   */
  @Override
  public SessionManager get() {
    return newInstance(fetchDashboardTilesUseCaseProvider.get(), fetchJourneyTilesUseCaseProvider.get());
  }

  public static SessionManager_Factory create(
      Provider<FetchDashboardTilesUseCase> fetchDashboardTilesUseCaseProvider,
      Provider<FetchJourneyTilesUseCase> fetchJourneyTilesUseCaseProvider) {
    return new SessionManager_Factory(fetchDashboardTilesUseCaseProvider, fetchJourneyTilesUseCaseProvider);
  }

  /**
   * Static entry point that bypasses the providers and passes its arguments to the SessionManager
   * constructor in the same order.
   */
  public static SessionManager newInstance(
      FetchDashboardTilesUseCase fetchDashboardTilesUseCase,
      FetchJourneyTilesUseCase fetchJourneyTilesUseCase) {
    return new SessionManager(fetchDashboardTilesUseCase, fetchJourneyTilesUseCase);
  }
}
