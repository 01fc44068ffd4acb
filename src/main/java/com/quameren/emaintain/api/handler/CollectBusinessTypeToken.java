/*
 * Captures the generic type EntityList<CollectBussiness> in a TypeToken subclass so that Gson can
 * recover the element type at runtime. The handler it is given is only kept in a field.
 */
package com.quameren.emaintain.api.handler;

import com.quameren.emaintain.data.model.CollectBussiness;
import com.quameren.emaintain.data.model.EntityList;
import com.google.gson.reflect.TypeToken;

class CollectBusinessTypeToken extends TypeToken<EntityList<CollectBussiness>>
{
    final CollectBusinessListHandler handler;

    CollectBusinessTypeToken(CollectBusinessListHandler businesslisthandler) 
    {
        super();
        handler = businesslisthandler;
    }
}
