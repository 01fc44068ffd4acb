/*
 * Captures the generic type EntityList<MaintainHistory> in a TypeToken subclass so that Gson can
 * recover the element type at runtime. The handler is stored but never read.
 */
package com.quameren.emaintain.api.handler;

import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.MaintainHistory;
import com.google.gson.reflect.TypeToken;

class MaintainHistoryTypeToken extends TypeToken<EntityList<MaintainHistory>> 
{
    final MaintainHistoryHandler handler;

    MaintainHistoryTypeToken(MaintainHistoryHandler maintainhistoryhandler)
    {
        super();
        handler = maintainhistoryhandler;
    }
}
