/*
 * Mutable record of one numbered file chunk of a journey. It carries a file name and a CRC string,
 * plus upload and acknowledgement flags with their timestamps. The identity fields are final,
 * while the flags, their dates and lastPart change through setters. No setter keeps a flag and its
 * date in step, so callers must set each one separately. toString lists every field, which makes
 * the record readable in logs.
 */
package com.drarorio.api.client.v3;

import java.util.Date;

public class JourneyPart {

    private final int id;
    private final String journeyId;
    private final int partnumber;
    /**
     * Not final, unlike partnumber, so setLastPart can mark a part as last after it was created.
     */
    private boolean lastPart;

    private final String fileName;
    private final String crc;
    private boolean uploaded;
    private Date uploadedAt;

    private boolean acked;
    /**
     * Kept separate from ackedAt; the class never sets either one from the other or from acked.
     */
    private Date ackCheckedAt;
    private Date ackedAt;

    public JourneyPart(int id, String journeyId, int partnumber, boolean lastPart, String fileName, String crc, boolean uploaded, Date uploadedAt, boolean acked, Date ackCheckedAt, Date ackedAt) {
        this.id = id;
        this.journeyId = journeyId;
        this.partnumber = partnumber;
        this.lastPart = lastPart;
        this.fileName = fileName;
        this.crc = crc;
        this.uploaded = uploaded;
        this.uploadedAt = uploadedAt;
        this.acked = acked;
        this.ackCheckedAt = ackCheckedAt;
        this.ackedAt = ackedAt;
    }

    /**
     * Starts a part as not uploaded and not acknowledged, with uploadedAt, ackCheckedAt and
     * ackedAt all null.
     */
    public JourneyPart(int id, String journeyId, int partnumber, boolean lastPart, String fileName, String crc) {
        this(id, journeyId, partnumber, lastPart, fileName, crc, false, null, false, null, null);
    }

    public int getId() {
        return id;
    }

    public String getJourneyId() {
        return journeyId;
    }

    public int getPartnumber() {
        return partnumber;
    }

    public String getFileName() {
        return fileName;
    }

    public boolean isUploaded() {
        return uploaded;
    }

    public Date getUploadedAt() {
        return uploadedAt;
    }

    public boolean isAcked() {
        return acked;
    }

    public Date getAckCheckedAt() {
        return ackCheckedAt;
    }

    public Date getAckedAt() {
        return ackedAt;
    }

    public String getCrc() {
        return crc;
    }

    public void setUploaded(boolean uploaded) {
        this.uploaded = uploaded;
    }

    public boolean isLastPart() {
        return lastPart;
    }

    public void setUploadedAt(Date uploadedAt) {
        this.uploadedAt = uploadedAt;
    }

    public void setAckedAt(Date ackedAt) {
        this.ackedAt = ackedAt;
    }

    public void setAcked(boolean acked) {
        this.acked = acked;
    }

    public void setAckCheckedAt(Date ackCheckedAt) {
        this.ackCheckedAt = ackCheckedAt;
    }

    public void setLastPart(boolean lastPart) {
        this.lastPart = lastPart;
    }

    @Override
    public String toString() {
        return "JourneyPart{" +
                "id=" + id +
                ", journeyId='" + journeyId + '\'' +
                ", partnumber=" + partnumber +
                ", fileName='" + fileName + '\'' +
                ", crc='" + crc + '\'' +
                ", uploaded=" + uploaded +
                ", uploadedAt=" + uploadedAt +
                ", acked=" + acked +
                ", ackCheckedAt=" + ackCheckedAt +
                ", ackedAt=" + ackedAt +
                ", lastPart=" + this.lastPart +
                '}';
    }
}
