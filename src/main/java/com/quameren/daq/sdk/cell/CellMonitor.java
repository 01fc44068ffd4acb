/*
 * Tracks the serving cell on each 1005 timeout and watches for rapid cell changes. onTimeout reads
 * the current GSM or CDMA cell, a neighbour signal sum and operator codes, and appends the cell ID
 * to cidHistory or bidHistory when it differs from the last three entries. It reports every
 * reading to cellListener. When eight stored entries span less than 450 seconds, it calls
 * journeyListener.onStateChanged(4, 0), unless journeyManager reports status 2, in which case that
 * history is cleared. getLastTime reads the newest history timestamp, clearHistory empties both
 * lists, and the listeners and journeyManager have to be set before the first timeout because
 * onTimeout calls them directly.
 */
package com.quameren.daq.sdk.cell;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.telephony.CellLocation;
import android.telephony.NeighboringCellInfo;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import com.quameren.daq.sdk.entity.BidBean;
import com.quameren.daq.sdk.entity.CidBean;
import com.quameren.daq.sdk.motion.DelayedTaskScheduler;
import com.quameren.daq.sdk.motion.GSensorAnalyzer;
import com.quameren.daq.sdk.service.CstService;
import com.quameren.daq.sdk.util.ConnectivityState;
import com.quameren.daq.sdk.util.DebugLog;
import com.quameren.daq.sdk.util.Logger2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 基站信息采集
 */
public class CellMonitor implements DelayedTaskScheduler.ScheduledTask {
    /**
     * Notified with onStateChanged(4, 0) when the cell-change rule fires; it is public and can
     * also be set through setJourneyListener.
     */
    public GSensorAnalyzer.AnalyzerCallback journeyListener;
    /**
     * Receives every reading from a permitted tick, including ticks where the phone type matched
     * neither the GSM branch nor the CDMA branch.
     */
    private CellChangeListener cellListener;
    // GSM基站历史
    ArrayList<CidBean> cidHistory = new ArrayList<>();
    // CDMA基站历史
    ArrayList<BidBean> bidHistory = new ArrayList<>();
    //当前CID
    private int currentCid = 0;
    /**
     * Taken from the running CstService in the constructor, so a CellMonitor can be built only
     * once that service instance exists.
     */
    private final TelephonyManager telephonyManager;
    /**
     * Only getStatus is read from it, to choose between firing journeyListener and clearing the
     * history.
     */
    private GSensorAnalyzer journeyManager;

    public void setJourneyListener(GSensorAnalyzer.AnalyzerCallback listener) {
        this.journeyListener = listener;
    }

    public void setJourneyManager(GSensorAnalyzer journeyManager) {
        this.journeyManager = journeyManager;
    }

    /**
     * Returns the newest timestamp among the last entries of the two histories. It falls back to
     * the current time when the SIM is not ready, when the phone is neither GSM nor CDMA, or when
     * both lists are empty. Example: a last CID at 5000 ms and a last BID at 7000 ms give 7000;
     * equal times take the BID value, which is the same number.
     */
    public long getLastTime() {
        long time;
        int simState = telephonyManager.getSimState();
        int phoneType = telephonyManager.getPhoneType();
        Logger2.debug("CellMonitor", ("getSimState=" + simState) + ("getPhoneType=" + phoneType));
        //获取sim卡状态及网络类型
        if ((phoneType == TelephonyManager.PHONE_TYPE_GSM || phoneType == TelephonyManager.PHONE_TYPE_CDMA) && ((simState == TelephonyManager.SIM_STATE_READY))) {
            if (cidHistory.size() != 0 && bidHistory.size() != 0) {
                if (cidHistory.get(cidHistory.size() - 1).getTime() > bidHistory.get(bidHistory.size() - 1).getTime()) {
                    time = cidHistory.get(cidHistory.size() - 1).getTime();
                } else {
                    time = bidHistory.get(bidHistory.size() - 1).getTime();
                }
            } else if (bidHistory.size() != 0) {
                time = bidHistory.get(bidHistory.size() - 1).getTime();
            } else if (cidHistory.size() != 0) {
                time = cidHistory.get(cidHistory.size() - 1).getTime();
            } else {
                time = System.currentTimeMillis();
            }
        } else {
            Logger2.debug("CellMonitor", "没sim卡或者没有信号");
            time = System.currentTimeMillis();
        }
        return time;
    }

    public CellMonitor() {
        telephonyManager = (TelephonyManager) CstService.getServiceInstance()
                .getSystemService(Context.TELEPHONY_SERVICE);
    }

    @Override
    public void onTimeout(int what) {
        // Only code 1005 is handled; every other code is ignored.
        switch (what) {
            case 1005:
                Logger2.debug("CellMonitor", "WHAT_CellID");
                // Cell scanning on the data provider starts whenever ConnectivityState reports a
                // network type other than 1, even if the permission check below then fails.
                if (ConnectivityState.getNetworkType() != 1) {
                    CstService.getServiceInstance().getCore().getJourneyLogger().getDataProvider().startCellScan();
                }
                // Without coarse location permission nothing is read and cellListener is not
                // called for this tick.
                if (ActivityCompat.checkSelfPermission(
                        CstService.getServiceInstance(),
                        Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                    CellLocation location = telephonyManager.getCellLocation();
                    int mnc = 0;
                    int mcc = 0;
                    int lac = 0;
                    int strength = 0;
                    int networkType = 0;
                    // One timestamp is shared by the history entry and the listener call.
                    long time = System.currentTimeMillis();
                    List<NeighboringCellInfo> cellInfo = telephonyManager.getNeighboringCellInfo();
                    if (cellInfo != null && cellInfo.size() != 0) {
                        //收集邻居基站信息并记录信号强度
                        for (NeighboringCellInfo info : cellInfo) {
                            // Adds 2*rssi - 133 for each neighbour, so the result is a sum rather
                            // than an average: neighbours at rssi 10 and 15 give -113 + -103 =
                            // -216. With no neighbours, strength stays 0.
                            strength += info.getRssi() * 2 - 133;
                        }
                    }
                    //通话网络为GSM/UMTS时
                    if (telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_GSM && location instanceof GsmCellLocation) {
                        networkType = 0;
                        String operator = telephonyManager.getNetworkOperator();
                        if (operator != null && operator.length() != 0) {
                            // The operator string is split after three characters, so "12345"
                            // gives mcc 123 and mnc 45. A null or empty string leaves both at 0.
                            mcc = Integer.parseInt(operator.substring(0, 3));
                            mnc = Integer.parseInt(operator.substring(3));
                        }else {
                            mcc = 0;
                            mnc = 0;
                        }
                        // currentCid is a field, so it keeps the last value read when a later tick
                        // takes neither branch or when the CDMA reflection throws.
                        currentCid = ((GsmCellLocation) location).getCid();
                        lac = ((GsmCellLocation) location).getLac();

                        CidBean bean = new CidBean(currentCid, time);
                        // A new CID is added only if it differs from each of the last three
                        // entries (fewer while the list is shorter), so flipping among two or
                        // three neighbouring cells is not counted. Example: with history [A, B,
                        // C], a current B is skipped and a current D is added.
                        int historySize = cidHistory.size();
                        if (historySize == 0) {
                            cidHistory.add(bean);
                        } else if (historySize == 1 && currentCid != cidHistory.get(0).getCid()) {
                            cidHistory.add(bean);
                        } else if (historySize == 2 && ((currentCid != cidHistory.get(0).getCid() && currentCid != cidHistory.get(1).getCid()))) {
                            cidHistory.add(bean);
                        } else if ((currentCid != cidHistory.get(historySize - 1).getCid() && currentCid != cidHistory.get(historySize - 2).getCid())
                                && currentCid != cidHistory.get(historySize - 3).getCid()) {
                            // The list is capped at eight entries: at that size the oldest entry
                            // is dropped before the new one is added, which gives a sliding window
                            // of the last eight changes.
                            if (cidHistory.size() < 8) {
                                cidHistory.add(bean);
                            } else {
                                cidHistory.remove(0);
                                cidHistory.add(bean);
                            }
                            DebugLog.logCell("GSM基站cid变化" + currentCid);
                            if (cidHistory.size() == 8) {
                                // 450 * 1000 ms is 7.5 minutes, and eight entries mean seven
                                // changes. Example: a first entry at 0 and an eighth at 400000 ms
                                // fire the rule; at 460000 ms nothing happens, and the window
                                // slides on the next change.
                                if (cidHistory.get(7).getTime() - cidHistory.get(0).getTime() < 450 * 1000) {
                                    DebugLog.logCell("基站变换了7次所用时间" + (cidHistory.get(7).getTime() - cidHistory.get(0).getTime()));
                                    DebugLog.logCell("GSM基站变换7次所用时间小于7.5分钟GPS启动");

                                    // With status 2 the listener is not called and the GSM history
                                    // is cleared, so counting restarts from an empty list.
                                    if (journeyManager.getStatus() != 2) {
                                        journeyListener.onStateChanged(4, 0);
                                    } else {
                                        //清除历史数据
                                        cidHistory.clear();
                                    }
                                }
                            }
                        }

                    }
                    //通话网络为CDMA/EVDO时
                    else if (telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA && location instanceof CdmaCellLocation) {
                        networkType = 1;
                        // The CDMA getters are called through reflection. If a lookup or a call
                        // throws, the stack trace is printed and the values not yet read keep
                        // their defaults: 0 for mnc and lac, and the previous currentCid.
                        Class<CellLocation> aClass = (Class<CellLocation>) location.getClass();
                        Class[] clzs = {};
                        Method getBaseStationId;
                        try {
                            getBaseStationId = aClass.getMethod("getBaseStationId", clzs);
                            Method getSystemId = aClass.getMethod("getSystemId", clzs);
                            Method getNetworkId = aClass.getMethod("getNetworkId", clzs);
                            currentCid = (Integer) (getBaseStationId.invoke(location, new Object[]{}));
                            // The system ID goes into mnc and the network ID into lac, so on this
                            // path those listener arguments hold CDMA values, while mcc stays 0.
                            mnc = (Integer) (getSystemId.invoke(location, new Object[]{}));
                            lac = (Integer) (getNetworkId.invoke(location, new Object[]{}));
                        } catch (NoSuchMethodException e1) {
                            e1.printStackTrace();
                        } catch (InvocationTargetException e2) {
                            e2.printStackTrace();
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }
                        BidBean bean = new BidBean(currentCid, time);
                        // Uses the same three-entry de-duplication and eight-entry window as the
                        // GSM history, applied to base station IDs.
                        int historySize = bidHistory.size();
                        if (historySize == 0) {
                            bidHistory.add(bean);
                        } else if (historySize == 1 && currentCid != bidHistory.get(0).getBid()) {
                            bidHistory.add(bean);
                        } else if (historySize == 2 && ((currentCid != bidHistory.get(0).getBid() && currentCid != bidHistory.get(1).getBid()))) {
                            bidHistory.add(bean);
                        } else if ((currentCid != bidHistory.get(historySize - 1).getBid() && currentCid != bidHistory.get(historySize - 2).getBid())
                                && currentCid != bidHistory.get(historySize - 3).getBid()) {
                            if (bidHistory.size() < 8) {
                                bidHistory.add(bean);
                            } else {
                                bidHistory.remove(0);
                                bidHistory.add(bean);
                            }
                            DebugLog.logCell("GSM基站bid变化" + currentCid);
                            if (bidHistory.size() == 8) {
                                if (bidHistory.get(7).getTime() - bidHistory.get(0).getTime() < 450 * 1000) {
                                    DebugLog.logCell("基站变换了7次所用时间" + (bidHistory.get(7).getTime() - bidHistory.get(0).getTime()));
                                    DebugLog.logCell("CDMA基站变换7次所用时间小于7.5分钟GPS启动");
                                    // Status 2 clears only the CDMA history here, and cidHistory
                                    // is left untouched.
                                    if (journeyManager.getStatus() != 2) {
                                        journeyListener.onStateChanged(4, 0);
                                    } else {
                                        //清除历史数据
                                        bidHistory.clear();
                                    }

                                }

                            }
                        }

                    }
                    Logger2.debug("CellMonitor", "time" + time + ",mcc" + mcc + ",mnc" + mnc + ",cellid" + currentCid + ",lac" + lac + "strenth" + strength);
                    // Called on every permitted tick. networkType is 1 for CDMA, and 0 for GSM and
                    // also when neither branch matched.
                    cellListener.onCellInfo(time, mcc, mnc, currentCid, lac, strength, networkType);
                }
                break;

            default:
                break;
        }
    }

    public interface CellChangeListener {
        void onCellInfo(long time, int mcc, int mnc, int cellID, int lac, int strength, int networkType);
    }

    public void setCellListener(CellChangeListener cellListener) {
        this.cellListener = cellListener;
    }

    /**
     * Empties both histories, so the rule needs eight newly added cells before it can fire again.
     */
    public void clearHistory() {
        bidHistory.clear();
        cidHistory.clear();
    }
}
