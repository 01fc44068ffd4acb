package com.easemob.chat;

import java.util.Hashtable;

/**
 * Stand-in for the Easemob chat SDK (not served by any registry): the groups the user is in; with no
 * chat server, none.
 */
public class EMGroupManager {

    private static final EMGroupManager INSTANCE = new EMGroupManager();

    private final Hashtable<String, EMGroup> groups = new Hashtable<String, EMGroup>();

    public static EMGroupManager getInstance() {
        return INSTANCE;
    }

    /** Null when the id names no group. */
    public EMGroup getGroup(String groupId) {
        return groups.get(groupId);
    }
}
