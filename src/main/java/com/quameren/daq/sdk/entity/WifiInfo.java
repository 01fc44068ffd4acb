/*
 * The fixed serialVersionUID keeps stored objects readable while the fields stay compatible; the
 * list is kept as passed, not copied, so the caller's later changes show through.
 */
package com.quameren.daq.sdk.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 一次wifi扫描：时间和BSSID列表（已连接的在最前）
 */
public class WifiInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private long time;
    private List<String> list;

    public WifiInfo(long time, List<String> list) {
        this.time = time;
        this.list = list;
    }

    public long getTime() {
        return time;
    }

    public List<String> getList() {
        return list;
    }
}
