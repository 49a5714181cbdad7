package com.pelsarix.sdk;

/**
 * Part of the stand-in for the Pager chat SDK's public types: a reason a member can give for a
 * chat. The app names none of its members.
 */
public final class EncounterReason {
}
