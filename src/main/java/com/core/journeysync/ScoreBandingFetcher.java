/*
 * Asynchronous API transaction that requests the user's score banding and reports it, or a
 * failure, to a BandingCallback.
 */
package com.core.journeysync;

import org.apache.thrift.TException;

import com.drarorio.api.client.v3.interfaces.IAsyncApiTransactionV3;
import com.drarorio.api.v3.definition.services.Base;
import com.drarorio.api.v3.definition.services.ScoreBanding;
import com.drarorio.api.v3.definition.services.Scores;

public final class ScoreBandingFetcher
        implements IAsyncApiTransactionV3 {
    BandingCallback callback;

    @Override
    public final Object execute(String userToken, Base.Client client) throws TException {
        return ((Scores.Client)client).getScoreBanding(userToken);
    }

    /**
     * Casts the object to ScoreBanding, the type execute returns, before handing it on.
     */
    @Override
    public final void onResult(Object result){
        ScoreBanding banding = (ScoreBanding)result;
        callback.onScoreBanding(banding);
    }

    public ScoreBandingFetcher(BandingCallback callback){
        this.callback = callback;
    }

    /**
     * The throwable is not passed on, so the callback learns only that the fetch failed.
     */
    @Override
    public final void onError(Throwable throwable){
        callback.onScoreError();
    }

    public static interface BandingCallback {

        public abstract void onScoreBanding(ScoreBanding banding);

        public abstract void onScoreError();
    }


}
