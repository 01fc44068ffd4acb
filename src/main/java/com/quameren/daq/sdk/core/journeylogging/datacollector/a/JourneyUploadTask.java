/*
 * Drives one journey's upload as RxJava chains that do network work on the io scheduler and
 * deliver results on the main thread. The counts and store set by setCounts decide which zip parts
 * allParts and LostRecord.reupload send, and zipFile and send read journeyId and journeyType from
 * the enclosing task, so those fields must be set before any chain starts. upload obtains a
 * tempKey and hands it to resumeUpload; resumeUpload and retryUpload both send every part and then
 * submit integrity, but only resumeUpload then asks the server to verify.
 */
package com.quameren.daq.sdk.core.journeylogging.datacollector.a;

import com.quameren.daq.sdk.db.Journey;
import com.quameren.daq.sdk.db.JourneyDao;
import com.quameren.daq.sdk.entity.responsebean.ReqUploadFinishBean;
import com.quameren.daq.sdk.entity.responsebean.ReqUploadStartBean;
import com.quameren.daq.sdk.entity.responsebean.RespUploadStartBean;
import com.quameren.daq.sdk.exception.RxHttpException;
import com.quameren.daq.sdk.net.RequestBuilder;
import com.quameren.daq.sdk.net.ResultSubscriber;
import com.quameren.daq.sdk.net.UbiService;
import com.quameren.daq.sdk.rx.android.MainScheduler;
import com.quameren.daq.sdk.service.CstService;
import com.quameren.daq.sdk.storage.PartDataStore;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * 一条行程的上传：申请上传(得到tempKey)、逐个上传四类分片、提交完整性、服务器校验。
 * 校验结果由VerifyUploadSubscriber处理：丢失的分片经各LostRecord补传后再校验；
 * 失败超过一次时整条行程重传(retryUpload)，提交后删除本地数据(DeleteUploadedSubscriber)。
 */
public class JourneyUploadTask {
    String journeyId;
    String contextId;
    int journeyType;
    /**
     * Number of zip parts stored for each data type; part indices run from 1 up to this count.
     */
    private int gpsCount, gsensorCount, deviceStateCount, cellInfoCount;

    final JourneyDao journeyDao;
    private final UbiService api;
    /**
     * Set by setCounts, not by the no-argument constructor; zipFile reads its directories, so
     * setCounts must run before anything is sent.
     */
    private PartDataStore store;

    final LostRecord gpsLostRecord;
    final LostRecord gsensorLostRecord;
    final LostRecord deviceStateLostRecord;
    final LostRecord cellLostRecord;

    public JourneyUploadTask() {
        journeyDao = CstService.getServiceInstance().getCore().getJourneyDao();
        api = CstService.getServiceInstance().getCore().getUbiService();
        // Built from the last link backwards so each record can be handed its successor;
        // cellLostRecord has no next, which makes it the link that asks for verification.
        cellLostRecord = new LostRecord("cellinfo", null);
        deviceStateLostRecord = new LostRecord("device", cellLostRecord);
        gsensorLostRecord = new LostRecord("gsensor", deviceStateLostRecord);
        gpsLostRecord = new LostRecord("gps", gsensorLostRecord);
    }

    public JourneyUploadTask(String journeyId, String contextId, int journeyType) {
        this();
        this.journeyId = journeyId;
        this.contextId = contextId;
        this.journeyType = journeyType;
        // journeyId and journeyType are assigned before this point because setCounts uses both to
        // build the store.
        Journey journey = journeyDao.load(journeyId);
        setCounts(journey.getGpsCount(), journey.getGsensorCount(), journey.getDeviceStateCount(), journey.getCellInfoCount());
    }

    public JourneyUploadTask(String journeyId, int gpsCount, int gsensorCount, int deviceStateCount, int cellInfoCount,
                             int journeyType, String contextId) {
        this();
        this.journeyId = journeyId;
        this.contextId = contextId;
        this.journeyType = journeyType;
        setCounts(gpsCount, gsensorCount, deviceStateCount, cellInfoCount);
    }

    private void setCounts(int gps, int gsensor, int deviceState, int cellInfo) {
        gpsCount = gps;
        gsensorCount = gsensor;
        deviceStateCount = deviceState;
        cellInfoCount = cellInfo;
        // Recreated on every call so the store matches the current journeyId and journeyType; any
        // nonzero journeyType gives true.
        store = new PartDataStore(journeyId, journeyType != 0);
    }

    /**
     * 新行程：申请上传，保存tempKey(status 1)后上传全部分片并校验
     */
    public void upload(long startTime, long endTime) {
        PartDataStore.appendUploadLog(journeyId, "--------------------第1次上传--------------------\r\n");
        // Only the context, the part counts and the time range are filled in; the remaining fields
        // are sent as zeros and empty strings.
        ReqUploadStartBean req = new ReqUploadStartBean(contextId, gpsCount, gsensorCount, deviceStateCount, cellInfoCount,
                startTime, endTime, 0, 0, "", 0, 0, "");
        api.startUpload(journeyId, req)
                .subscribeOn(Schedulers.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new ResultSubscriber<RespUploadStartBean>() {
                    @Override
                    public void onNext(RespUploadStartBean resp) {
                        // The tempKey is saved with status 1 before any part is sent, so an
                        // interrupted upload can later resume with the same key instead of asking
                        // again.
                        Journey journey = journeyDao.load(journeyId);
                        journey.setStatus(1);
                        journey.setTempKey(resp.seed);
                        journeyDao.update(journey);
                        resumeUpload(resp.seed);
                    }

                    @Override
                    public void onError(RxHttpException e) {
                        // Only a failure to start is handled here; it resets the shared
                        // JourneyUploadManager.uploading flag, just as the reupload chain does on
                        // error.
                        JourneyUploadManager.uploading = false;
                    }
                });
    }

    /**
     * 已申请过的行程：用保存的tempKey上传全部分片并校验
     */
    public void resumeUpload(String tempKey) {
        // concat sends the parts strictly one after another and then the integrity request, and
        // toList emits only after all of them complete, so verifyUpload starts after the last one.
        // Part failures have already become empty results, so only an integrity or verify failure
        // reaches the subscriber as an error.
        allParts(tempKey).concatWith(api.submitIntegrity(journeyId, new ReqUploadFinishBean(contextId, tempKey)))
                .toList()
                .flatMap(done -> api.verifyUpload(journeyId, contextId, tempKey))
                .subscribeOn(Schedulers.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new VerifyUploadSubscriber(this, tempKey));
    }

    /**
     * 整条行程重传，提交完整性后删除本地行程
     */
    public void retryUpload(String journeyId, String tempKey, String contextId) {
        Journey journey = journeyDao.load(journeyId);
        this.journeyId = journeyId;
        this.contextId = contextId;
        // The type comes from the stored Journey, not from a parameter, and is set before
        // setCounts so the store picks the matching directory.
        this.journeyType = journey.getJourneyType();
        setCounts(journey.getGpsCount(), journey.getGsensorCount(), journey.getDeviceStateCount(), journey.getCellInfoCount());
        PartDataStore.appendUploadLog(journeyId, "--------------------重新上传--------------------\r\n");
        // Same send-and-submit chain as resumeUpload but with no verify step; the collected
        // results go straight to DeleteUploadedSubscriber.
        allParts(tempKey).concatWith(api.submitIntegrity(journeyId, new ReqUploadFinishBean(contextId, tempKey)))
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new DeleteUploadedSubscriber(this, journeyId));
    }

    private Observable<Object> allParts(String tempKey) {
        // The order is fixed: all gps parts, then gsensor, device state and cell info, with each
        // type finishing before the next one starts.
        return Observable.concat(
                parts(gpsLostRecord, range(gpsCount), tempKey),
                parts(gsensorLostRecord, range(gsensorCount), tempKey),
                parts(deviceStateLostRecord, range(deviceStateCount), tempKey),
                parts(cellLostRecord, range(cellInfoCount), tempKey));
    }

    private static List<Integer> range(int count) {
        List<Integer> indices = new ArrayList<>();
        // Indices start at 1: a count of 3 gives [1, 2, 3], and 0 or a negative count gives an
        // empty list, so nothing is sent for that type.
        for (int i = 1; i <= count; i++) {
            indices.add(i);
        }
        return indices;
    }

    /**
     * 逐个上传一类分片；单个分片失败不中断，留给服务器校验报告丢失
     */
    private Observable<Object> parts(LostRecord record, List<Integer> indices, String tempKey) {
        List<Observable<Object>> uploads = new ArrayList<>();
        for (int index : indices) {
            File zip = record.zipFile(index);
            // A missing file is neither counted nor logged, and nothing is sent for its index.
            if (!zip.exists()) {
                continue;
            }
            Map<String, RequestBody> body = new HashMap<>();
            body.put("token", RequestBuilder.getInstance().buildMultipartString(tempKey));
            body.put("contextId", RequestBuilder.getInstance().buildMultipartString(contextId));
            body.put("index", RequestBuilder.getInstance().buildMultipartText(String.valueOf(index)));
            // The key holds the field name file followed by the zip's file name, so the file name
            // reaches the server with this part.
            body.put("file\"; filename=\"" + zip.getName(), RequestBuilder.getInstance().buildFileBody(zip));
            // onErrorResumeNext(empty) completes quietly in place of a failed upload, so the
            // concat moves on to the next index.
            uploads.add(record.send(body).onErrorResumeNext(Observable.empty()));
        }
        // concat subscribes to each upload only after the previous one completes; with no files
        // present it completes at once.
        return Observable.concat(Observable.from(uploads));
    }

    /**
     * 一类分片的丢失序号；reupload补传后交给下一类，最后一类补传后重新校验
     */
    class LostRecord {
        final String type;
        final LostRecord next;
        /**
         * Starts empty, so a reupload before any loss is set sends nothing and only moves on along
         * the chain.
         */
        private List<Integer> lostIndices = new ArrayList<>();

        LostRecord(String type, LostRecord next) {
            this.type = type;
            this.next = next;
        }

        void setLostIndices(ArrayList<Integer> indices) {
            // The list is kept as given, not copied, so later changes by the caller show up in the
            // next reupload.
            lostIndices = indices;
        }

        void reupload(String tempKey) {
            Observable<Object> sent = parts(this, lostIndices, tempKey);
            // toList emits once even when nothing was sent, so the chain always advances. A middle
            // link calls next.reupload, which starts its own separate subscription, and then
            // completes empty.
            Observable<Object> then = next != null ? sent.toList().flatMap(done -> {
                next.reupload(tempKey);
                return Observable.empty();
            }) : sent.toList().flatMap(done -> api.verifyUpload(journeyId, contextId, tempKey));
            then.subscribeOn(Schedulers.io())
                    .observeOn(MainScheduler.mainThread())
                    .subscribe(next != null ? new ResultSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                        }

                        @Override
                        public void onError(RxHttpException e) {
                            JourneyUploadManager.uploading = false;
                        }
                    } : new VerifyUploadSubscriber(JourneyUploadTask.this, tempKey));
        }

        File zipFile(int index) {
            // Example: journeyId J1, type gps and index 2 give the directory
            // <base>J1/gps_part_data and the file J1.part-2.zip, where base is ficJourneyDir for
            // journeyType 0 and realJourneyDir otherwise.
            String dir = (journeyType == 0 ? store.ficJourneyDir : store.realJourneyDir) + journeyId + "/" + type + "_part_data";
            return new File(CstService.getServiceInstance().getExternalFilesDir(dir), journeyId + ".part-" + index + ".zip");
        }

        Observable<Object> send(Map<String, RequestBody> body) {
            // The default branch serves cellinfo and any other type string.
            switch (type) {
                case "gps":
                    return api.uploadGps(journeyId, body);
                case "gsensor":
                    return api.uploadSensor(journeyId, body);
                case "device":
                    return api.uploadDeviceState(journeyId, body);
                default:
                    return api.uploadCellInfo(journeyId, body);
            }
        }
    }
}
