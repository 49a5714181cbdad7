package com.drasatia.alwayson.coaching;

/**
 * A goal in a member's state (ServicesModel.Member.goals). Nothing reads its fields.
 */
public class Goal {
}
