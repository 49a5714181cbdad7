package com.drasatia.alwayson.challenges

import com.drasatia.alwayson.engagement_stream.FanButtonContentActivity
import com.drasatia.alwayson.launcher.AppRunner
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** Coaching: the programs home, the coaching terms and a program's overview. */
@RunWith(AppRunner::class)
class CoachingTest {

    @Test
    fun anActiveProgramOpensItsOverviewOnceTheCoachingTermsAreAccepted() {
        val driver = ChallengesSteps.signedIn()
        ChallengesSteps.open(driver, "Coaching")
        driver.tap("\"Continue\"")
        driver.type("edtxt_user_initials", "AM")
        driver.tap("tos_accept_text")
        val member = driver.server.store.member("alex.morgan")
        assertTrue(member.toString(), member.getAsJsonArray("accepted_agreements").toString().contains("902"))
        assertTrue(driver.foreground() is FanButtonContentActivity)
        assertTrue(driver.server.received().any { it.path.contains("goaloverview", ignoreCase = true) })
    }
}
