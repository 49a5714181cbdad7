package com.drasatia.alwayson.services.ServicesModel;

/**
 * One level of the member's group hierarchy (GET {svc}/api/grouphierarchy).
 */
public class GroupDetails {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
