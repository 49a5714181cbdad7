/*
 * Reason codes with ids 10 through 33 that go with a status change.
 */
package com.drasatia.alwayson.engagement_stream.coaching.common.settings

enum class DispositionCode(val id: Int) {
    REASON_A(10),
    REASON_B(11),
    REASON_C(12),
    CONTACT_MADE(13),
    WORKFLOW_ERROR(14),
    OTHER(15),
    EXEMPTION_CASE(16),
    QUALIFYING_EVENT(17),
    CONFIDENTIALITY(18),
    TIME(19),
    DENIES_RISK(20),
    MD_CARE_ONLY(21),
    NO_BENEFITS(22),
    DISSATISFACTION_TERMINATION(23),
    NOT_ENOUGH_INCENTIVE(24),
    NO_REASON(25),
    PREFER_ONLINE(26),
    MISCELLANEOUS(27),
    CREATE_USER(28),
    NEW_GOAL(29),
    UPDATE_GOAL(30),
    OPT_IN(31),
    DISSATISFACTION_WITH_COACHING_EXPERIENCE(32),
    OPT_OUT_VIA_ASSESSMENT(33);

    /**
     * Returns the numeric id, so a code can fill the string DispositionCodeID field of a status
     * update request directly.
     */
    override fun toString(): String {
        return this.id.toString()
    }
}
