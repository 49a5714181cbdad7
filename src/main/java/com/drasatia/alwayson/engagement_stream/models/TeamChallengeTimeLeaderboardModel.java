/*
 * Pairs the member's personal total and the team total, each as a time breakdown in a
 * TeamChallengeTimeModel, and compares pairs by value.
 */
package com.drasatia.alwayson.engagement_stream.models;

import java.util.Objects;

public class TeamChallengeTimeLeaderboardModel {

    private TeamChallengeTimeModel personalTotal;
    private TeamChallengeTimeModel teamTotal;

    public TeamChallengeTimeLeaderboardModel(TeamChallengeTimeModel personalTotal, TeamChallengeTimeModel teamTotal) {
        this.personalTotal = personalTotal;
        this.teamTotal = teamTotal;
    }

    public TeamChallengeTimeLeaderboardModel() {
    }

    @Override
    public boolean equals(Object obj) {
        // Two instances are equal only when both totals are equal by
        // TeamChallengeTimeModel.equals.
        if (obj == null) {
            return false;
        }
        // Uses getClass rather than instanceof, so an instance of a subclass never equals an
        // instance of this class.
        if (getClass() != obj.getClass()) {
            return false;
        }

        TeamChallengeTimeLeaderboardModel object = (TeamChallengeTimeLeaderboardModel) obj;

        // Objects.equals treats two null totals as equal and a null against a non-null total as
        // unequal.
        return Objects.equals(personalTotal, object.personalTotal)
                && Objects.equals(teamTotal, object.teamTotal);
    }

    public TeamChallengeTimeModel getPersonalTotal() {
        return personalTotal;
    }

    public TeamChallengeTimeModel getTeamTotal() {
        return teamTotal;
    }

    public void setPersonalTotal(TeamChallengeTimeModel personalTotal) {
        this.personalTotal = personalTotal;
    }

    public void setTeamTotal(TeamChallengeTimeModel teamTotal) {
        this.teamTotal = teamTotal;
    }
}
