/*
 * Serializable pair of easemobId and a nickname, set and read through plain accessors with no
 * checks.
 */
package com.quameren.emaintain.data.model;

import java.io.Serializable;

public class ConversationInfo implements Serializable{
    private static final long serialVersionUID = 1L;
    private String easemobId;
    private String nickname;
    
    public String getEasemobId() {
        return easemobId;
    }
    public void setEasemobId(String easemobId) {
        this.easemobId = easemobId;
    }
    public String getNickname() {
        return nickname;
    }
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
