/*
 * Fetches a score history for a target over given date ranges and turns it into timestamped
 * values. It stores them locally under the chart name and passes them to the handler. When the
 * request fails, the values last stored under that chart name are handed over instead. Only when
 * none can be read is the handler told there is no data. The chart name links the save in onResult
 * to the load in onError.
 */
package com.f.core.transaction;

import com.core.journeysync.JourneyDbClient;
import com.f.core.journey.model.TimestampedValue;
import com.drarorio.api.client.v3.interfaces.IAsyncApiTransactionV3;
import com.drarorio.api.v3.definition.services.Base;
import com.drarorio.api.v3.definition.services.HistoricScoresSearchType;
import com.drarorio.api.v3.definition.services.HistoricalScores;
import com.drarorio.api.v3.definition.services.ScoreAcrossDatesRequest;
import com.drarorio.api.v3.definition.services.ScoreHistoryTarget;
import com.drarorio.api.v3.definition.services.Scores;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TException;

public class HistoricalScoresTransaction implements IAsyncApiTransactionV3<HistoricalScores> {
    public static String SCORE_TYPE_SCORE = "score";
    public static String SCORE_TYPE_DISCOUNT = "discount";

    /**
     * Each call of onResult or onError ends in exactly one of these two methods.
     */
    public interface HistoricalScoresHandler {
        public void handleHistoricalScoresData(List<TimestampedValue> historicalScores);
        public void handleNoHistoricalScoresData();
    }

    private ScoreHistoryTarget target;
    public String id;
    private List<Long> dateRanges;
    private String scoreName;
    private HistoricalScoresHandler dataHandler;
    private JourneyDbClient databaseClient;
    /**
     * Key for the local cache; values are saved and read back under the same name.
     */
    private String chartName;

    public HistoricalScoresTransaction (ScoreHistoryTarget target, String id, List<Long> dateRanges,
                                        String scoreName, HistoricalScoresHandler handler,
                                        JourneyDbClient journeyDbClient, String chartName) {
        this.target = target;
        this.id = id;
        this.dateRanges = dateRanges;
        this.scoreName = scoreName;
        this.dataHandler = handler;
        this.databaseClient = journeyDbClient;
        this.chartName = chartName;
    }

    @Override
    public void onResult(HistoricalScores result) {
        // process raw data
        List<TimestampedValue> scores = new ArrayList<TimestampedValue>();
        // Each map key becomes the timestamp and each score is narrowed from double to float; list
        // order follows the map's iteration order.
        for (Map.Entry<Long,Double> entry: result.getScores().entrySet()) {
            scores.add(new TimestampedValue(entry.getKey().longValue(), entry.getValue().floatValue()));
        }
        // cache data
        this.databaseClient.saveCachedValues(scores, this.chartName);
        // notify the handler
        this.dataHandler.handleHistoricalScoresData(scores);
    }

    @Override
    public void onError(Throwable error) {
        List<TimestampedValue> scores = null;
        // A failing cache read is treated the same as having no cached data.
        try {
            scores = this.databaseClient.getCachedValues(this.chartName);
        } catch (Exception e) {
            // do nothing
        }

        // An empty cached list is not null, so it still goes to handleHistoricalScoresData rather
        // than the no-data callback.
        if (scores == null) {
            this.dataHandler.handleNoHistoricalScoresData();
        } else {
            this.dataHandler.handleHistoricalScoresData(scores);
        }
    }

    @Override
    public HistoricalScores execute(String authToken, Base.Client client) throws TException {
        ScoreAcrossDatesRequest scoreRequest = new ScoreAcrossDatesRequest();
        scoreRequest.setTarget(this.target);
        scoreRequest.setTargetId(this.id);
        scoreRequest.setRanges(this.dateRanges);
        scoreRequest.setScoreName(this.scoreName);

        HistoricScoresSearchType searchType = new HistoricScoresSearchType();
        searchType.setScoreAcrossDates(scoreRequest);

        return ((Scores.Client)client).getHistoricScores(authToken, searchType);
    }
}
