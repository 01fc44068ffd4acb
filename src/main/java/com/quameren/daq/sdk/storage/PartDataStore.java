/*
 * Writes one numbered part of a journey's GPS, device, g-sensor or cell-info data to disk as a
 * serialized protobuf message. It then passes the file to ZipUtils.zipFile with a .zip path beside
 * it and deletes the raw .del file. All four write methods follow the same flow: getPartFile picks
 * the path, the builder is built and written, the stream is closed, and the zip path is rebuilt
 * from the same directory pieces. Real and fictitious journeys go under separate realjourney/ and
 * ficjourney/ roots in the service's external files directory. appendUploadLog separately appends
 * text to a log file chosen by name.
 */
package com.quameren.daq.sdk.storage;

import com.quameren.daq.sdk.pb.Cellinfo;
import com.quameren.daq.sdk.pb.Device;
import com.quameren.daq.sdk.pb.Gps;
import com.quameren.daq.sdk.pb.Sensor;
import com.quameren.daq.sdk.service.CoreService;
import com.quameren.daq.sdk.service.CstService;
import com.quameren.daq.sdk.util.ZipUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

public class PartDataStore {

    /**
     * Taken from CstService.getServiceInstance() at construction and stays null if no instance
     * existed then; every use below checks it first.
     */
    private CoreService service ;
    private String journeyId;
    private boolean realJourney;

    /**
     * Each begins with a slash so it joins directly after the journeyId in a directory name.
     */
    public final String gpsPartDir = "/gps_part_data";
    public final String devicePartDir = "/device_part_data";
    public final String gsensorPartDir = "/gsensor_part_data";
    public final String cellinfoPartDir = "/cellinfo_part_data";

    /**
     * Each ends with a slash so the journeyId directly follows it.
     */
    public final String realJourneyDir = "realjourney/";
    public final String ficJourneyDir = "ficjourney/";

    public PartDataStore(String journeyId, boolean realJourney) {
        this.journeyId = journeyId;
        this.realJourney = realJourney;
        // Read once here; a service instance that appears later is not picked up by this object.
        if(CstService.getServiceInstance() != null) {
            this.service = CstService.getServiceInstance();
        }
    }

   /**
    * Builds <journeyId>.part-<partIndex>.del inside <root><journeyId><datadir>. E.g. journey "j1",
    * part 3, GPS data, real journey gives realjourney/j1/gps_part_data/j1.part-3.del. When service
    * is null, fileDir stays null and the File resolves to the bare file name.
    */
   public File getPartFile(String datadir, int partIndex) {
        String fileName = journeyId + ".part-" + Integer.toString(partIndex)+ ".del";
        File fileDir = null;
        if(realJourney) {
            if(service!=null) {
                fileDir = service.getExternalFilesDir(realJourneyDir + journeyId + datadir);
            }
        } else {
            if(service!=null) {
                fileDir = service.getExternalFilesDir(ficJourneyDir + journeyId + datadir);
            }
        }
       return new File(fileDir, fileName);
   }

   public Boolean writeGpsPart(int partIndex, Gps.CSGPSPacket.Builder gpspacketBuilder) {
       File file = getPartFile(gpsPartDir, partIndex);
       FileOutputStream outStream = null;
       Boolean fileSaved = false;

       try {
           outStream = new FileOutputStream(file);
           // build() is called on the caller's builder, and writeTo streams the serialized bytes
           // straight into the file.
           gpspacketBuilder.build().writeTo(outStream);
           // Closed before zipping so the file is complete and released before ZipUtils reads it.
           outStream.close();
           if(realJourney) {
               if(service != null) {
                   // The zip target has the same directory and base name as the .del file, with
                   // only the extension changed, e.g. j1.part-3.zip.
                   ZipUtils.zipFile(file, service.getExternalFilesDir(realJourneyDir + journeyId + gpsPartDir) + File.separator + journeyId + ".part-" + Integer.toString(partIndex) + ".zip");
               }
           } else {
               if(service != null) {
                   ZipUtils.zipFile(file, service.getExternalFilesDir(ficJourneyDir + journeyId + gpsPartDir) + File.separator + journeyId + ".part-" + Integer.toString(partIndex) + ".zip");
               }
           }

           // Runs even when service is null and zipping was skipped, so the raw .del file is
           // removed in both cases.
           file.delete();
       } catch (IOException e) {
           e.printStackTrace();
           // On an I/O error, a leftover .del file is deleted so that no raw part file remains.
           if (file.exists()) {
               file.delete();
               fileSaved = true;
           }
       } finally {
           // Covers an exception thrown before the close in the try block; closing a
           // FileOutputStream that is already closed has no effect.
           try {
               if (outStream != null) {
                   outStream.close();
               }
           } catch (IOException e) {
               e.printStackTrace();
           }
       }
       return fileSaved;

   }

    /**
     * Follows the same write, close, zip and delete sequence as writeGpsPart, using the g-sensor
     * directory for both the .del and .zip paths.
     */
    public Boolean writeGsensorPart(int partIndex, Sensor.SensorDataPacket.Builder gsensorpacketBuilder) {
        File file = getPartFile(gsensorPartDir, partIndex);
        FileOutputStream outStream = null;
        Boolean fileSaved = false;


        try {
            outStream = new FileOutputStream(file);
            gsensorpacketBuilder.build().writeTo(outStream);

            outStream.close();
            if(realJourney) {
                if(service != null) {
                    ZipUtils.zipFile(file, service.getExternalFilesDir(realJourneyDir + journeyId + gsensorPartDir) + File.separator + journeyId + ".part-" + Integer.toString(partIndex) + ".zip");
                }
            } else {
                if(service != null) {
                    ZipUtils.zipFile(file, service.getExternalFilesDir(ficJourneyDir + journeyId + gsensorPartDir) + File.separator + journeyId + ".part-" + Integer.toString(partIndex) + ".zip");
                }
            }

            // Deleted even when service is null, as in writeGpsPart.
            file.delete();
        } catch (IOException e) {
            e.printStackTrace();
            if (file.exists()) {
                file.delete();
                fileSaved = true;
            }
        } finally {
            try {
                if (outStream != null) {
                    outStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return fileSaved;

    }

    /**
     * Follows the same sequence as writeGpsPart, using the device directory.
     */
    public Boolean writeDevicePart(int partIndex, Device.CSDevicePacket.Builder deviceSbuilder) {
        File file = getPartFile(devicePartDir, partIndex);
        FileOutputStream outStream = null;
        Boolean fileSaved = false;

        try {
            outStream = new FileOutputStream(file);
            deviceSbuilder.build().writeTo(outStream);
            outStream.close();
            if(realJourney) {
                if(service != null) {
                    ZipUtils.zipFile(file, service.getExternalFilesDir(realJourneyDir + journeyId + devicePartDir) + File.separator + journeyId + ".part-" + Integer.toString(partIndex) + ".zip");
                }
            } else {
                if(service != null) {
                    ZipUtils.zipFile(file, service.getExternalFilesDir(ficJourneyDir + journeyId + devicePartDir) + File.separator + journeyId + ".part-" + Integer.toString(partIndex) + ".zip");
                }
            }
            // Deleted whether or not zipping ran.
            file.delete();
        } catch (IOException e) {
            e.printStackTrace();
            if (file.exists()) {
                file.delete();
                fileSaved = true;
            }
        } finally {
            try {
                if(outStream != null) {
                    outStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return fileSaved;

    }

    /**
     * Follows the same sequence as writeGpsPart, using the cell-info directory.
     */
    public Boolean writeCellInfoPart(int partIndex, Cellinfo.CellInfoPacket.Builder cellinfoBuilder) {
        File file = getPartFile(cellinfoPartDir, partIndex);
        FileOutputStream outStream = null;
        Boolean fileSaved = false;

        try {
            outStream = new FileOutputStream(file);
            cellinfoBuilder.build().writeTo(outStream);

            outStream.close();
            if(realJourney) {
                if(service != null) {
                    ZipUtils.zipFile(file, service.getExternalFilesDir(realJourneyDir + journeyId + cellinfoPartDir) + File.separator + journeyId + ".part-" + Integer.toString(partIndex) + ".zip");
                }
            } else {
                if(service != null) {
                    ZipUtils.zipFile(file, service.getExternalFilesDir(ficJourneyDir + journeyId + cellinfoPartDir) + File.separator + journeyId + ".part-" + Integer.toString(partIndex) + ".zip");
                }
            }
            // Deleted whether or not zipping ran.
            file.delete();
        } catch (IOException e) {
            e.printStackTrace();
            if (file.exists()) {
                file.delete();
                fileSaved = true;
            }
        } finally {
            try {
                if (outStream != null) {
                    outStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return fileSaved;

    }


    /**
     * Appends the text, with no separator added, to uploadTestData/<fileName>/<fileName>.log in
     * the service's external files directory; the true argument opens the file in append mode. Any
     * failure is caught and printed, including the NullPointerException thrown inside the try when
     * there is no service instance.
     */
    public static void appendUploadLog(String fileName, String string) {
        BufferedWriter writer = null;
        try {
            writer = new BufferedWriter(new OutputStreamWriter(
                    new FileOutputStream(CstService.getServiceInstance().getExternalFilesDir("uploadTestData/" + fileName).getAbsolutePath() + File.separator + fileName + ".log", true)));
            writer.write(string);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (writer != null) {
                    // Closing the BufferedWriter flushes its buffered text to the file, so
                    // skipping this would lose the appended string.
                    writer.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
