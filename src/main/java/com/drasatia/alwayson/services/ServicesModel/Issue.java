package com.drasatia.alwayson.services.ServicesModel;

/**
 * An issue in a member's state (Member.issues). Nothing reads its fields.
 */
public class Issue {
}
