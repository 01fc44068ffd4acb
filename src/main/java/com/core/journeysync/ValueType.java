/*
 * Names the value formats a cached value can take, each with a fixed integer code from 0 to 2.
 */
package com.core.journeysync;

public enum ValueType {
    STRING(0),DOUBLE(1),BOOLEAN(2);

    private int code;

    private ValueType(int c) {
        code = c;
    }

    public final int getCode() {
        return code;
    }
    
    /**
     * Linear search over the three values; an unknown code such as 5 returns null rather than
     * throwing.
     */
    public static ValueType fromCode(int code){
        for(ValueType state : ValueType.values()){
            if(state.getCode()==code){
                return state;
            }
        }
        return null;
    }
}
