/*
 * Builds lookup tables that turn the ordinal of each generated _Fields enum constant into a small
 * case number. There is one table for the args and one for the result of each of update,
 * createPause and getPause. Each array is sized to its enum's constant count. Ordinals that are
 * never assigned keep the default 0, so 0 means "no case".
 */
package com.drarorio.api.v3.definition.services;

import com.drarorio.api.v3.definition.services.Pauses.createPause_args;
import com.drarorio.api.v3.definition.services.Pauses.createPause_result;
import com.drarorio.api.v3.definition.services.Pauses.getPause_args;
import com.drarorio.api.v3.definition.services.Pauses.getPause_result;
import com.drarorio.api.v3.definition.services.Pauses.update_args;
import com.drarorio.api.v3.definition.services.Pauses.update_result;

class PausesSwitchMaps {
    /**
     * Indexed by update_result._Fields ordinal: AE gives 1, IPE gives 2 and UE gives 3.
     */
    static final int[] updateResultFieldMap;
    static final int[] updateArgsFieldMap;
    static final int[] createPauseResultFieldMap;
    static final int[] createPauseArgsFieldMap;
    static final int[] getPauseResultFieldMap;
    static final int[] getPauseArgsFieldMap;

    static {
        // Sizing from values().length keeps every ordinal of the loaded enum in range, even when
        // it holds more constants than are mapped here.
        updateResultFieldMap = new int[update_result._Fields.values().length];
        try {
            // Each assignment has its own try block. A NoSuchFieldError, thrown when the loaded
            // enum lacks that constant, skips only that entry, and the rest of the table is still
            // filled.
            updateResultFieldMap[update_result._Fields.AE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            updateResultFieldMap[update_result._Fields.IPE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            updateResultFieldMap[update_result._Fields.UE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        // Args tables map AUTHENTICATION_TOKEN to 1 and REQUEST to 2.
        updateArgsFieldMap = new int[update_args._Fields.values().length];
        try {
            updateArgsFieldMap[update_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            updateArgsFieldMap[update_args._Fields.REQUEST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        // For createPause results the cases run SUCCESS 1, AE 2, UE 3, IPE 4. The numbering
        // follows the order of these assignments, not the enum's own order.
        createPauseResultFieldMap = new int[createPause_result._Fields.values().length];
        try {
            createPauseResultFieldMap[createPause_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            createPauseResultFieldMap[createPause_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            createPauseResultFieldMap[createPause_result._Fields.UE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            createPauseResultFieldMap[createPause_result._Fields.IPE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        createPauseArgsFieldMap = new int[createPause_args._Fields.values().length];
        try {
            createPauseArgsFieldMap[createPause_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            createPauseArgsFieldMap[createPause_args._Fields.REQUEST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        // getPause results number IPE as 3 and UE as 4, the reverse of the createPause table.
        getPauseResultFieldMap = new int[getPause_result._Fields.values().length];
        try {
            getPauseResultFieldMap[getPause_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            getPauseResultFieldMap[getPause_result._Fields.AE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            getPauseResultFieldMap[getPause_result._Fields.IPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            getPauseResultFieldMap[getPause_result._Fields.UE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        getPauseArgsFieldMap = new int[getPause_args._Fields.values().length];
        try {
            getPauseArgsFieldMap[getPause_args._Fields.AUTHENTICATION_TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            getPauseArgsFieldMap[getPause_args._Fields.REQUEST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }

    /**
     * The class only holds static tables, so instances carry no state.
     */
    PausesSwitchMaps() {
    }
}
