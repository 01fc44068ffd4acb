/*
 * Wraps one nested ScoreBean whose thirteen metrics are all kept as strings, so any caller needing
 * numbers must parse them and cope with null or non-numeric text. The outer score field and every
 * inner field start as null and change only through setters, so getScore() returns null until
 * setScore has run. Six metrics each have an overAll counterpart, and totalMileage stands alone.
 */
package com.quameren.daq.sdk.entity.responsebean;

public class RespScoreBean {
    /**
     * Null until setScore is called, so readers must check it before reaching any metric.
     */
    private ScoreBean score;

    public ScoreBean getScore() {
        return score;
    }

    public void setScore(ScoreBean score) {
        this.score = score;
    }

    /**
     * Static nested class, so a ScoreBean can be created without an enclosing RespScoreBean
     * instance.
     */
    public static class ScoreBean {
        private String accSd;
        private String concentration;
        private String duration;
        private String period;
        /**
         * Shares its name with the outer score field: getScore() on RespScoreBean returns a
         * ScoreBean, while on ScoreBean it returns a String.
         */
        private String score;
        private String speedMean;
        /**
         * The overAll fields repeat the six metrics above in a different order: duration, period,
         * speedMean, accSd, concentration, score.
         */
        private String overAllDuration;
        private String overAllPeriod;
        private String overAllSpeedMean;
        private String overAllAccSd;
        private String overAllConcentration;
        private String overAllScore;
        /**
         * Unlike the other metrics, totalMileage has no overAll twin.
         */
        private String totalMileage;

        public String getAccSd() {
            return accSd;
        }

        public void setAccSd(String accSd) {
            this.accSd = accSd;
        }

        public String getConcentration() {
            return concentration;
        }

        public void setConcentration(String concentration) {
            this.concentration = concentration;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getPeriod() {
            return period;
        }

        public void setPeriod(String period) {
            this.period = period;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getSpeedMean() {
            return speedMean;
        }

        public void setSpeedMean(String speedMean) {
            this.speedMean = speedMean;
        }

        public String getOverAllDuration() {
            return overAllDuration;
        }

        public void setOverAllDuration(String overAllDuration) {
            this.overAllDuration = overAllDuration;
        }

        public String getOverAllPeriod() {
            return overAllPeriod;
        }

        public void setOverAllPeriod(String overAllPeriod) {
            this.overAllPeriod = overAllPeriod;
        }

        public String getOverAllSpeedMean() {
            return overAllSpeedMean;
        }

        public void setOverAllSpeedMean(String overAllSpeedMean) {
            this.overAllSpeedMean = overAllSpeedMean;
        }

        public String getOverAllAccSd() {
            return overAllAccSd;
        }

        public void setOverAllAccSd(String overAllAccSd) {
            this.overAllAccSd = overAllAccSd;
        }

        public String getOverAllConcentration() {
            return overAllConcentration;
        }

        public void setOverAllConcentration(String overAllConcentration) {
            this.overAllConcentration = overAllConcentration;
        }

        public String getOverAllScore() {
            return overAllScore;
        }

        public void setOverAllScore(String overAllScore) {
            this.overAllScore = overAllScore;
        }

        public String getTotalMileage() {
            return totalMileage;
        }

        public void setTotalMileage(String totalMileage) {
            this.totalMileage = totalMileage;
        }
    }
}
