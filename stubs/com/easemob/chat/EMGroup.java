package com.easemob.chat;

/**
 * Stand-in for the Easemob chat SDK (not served by any registry): a chat group.
 */
public class EMGroup {

    private final String groupName;

    EMGroup(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupName() {
        return groupName;
    }
}
