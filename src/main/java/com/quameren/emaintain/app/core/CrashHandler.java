/*
 * Process-wide uncaught-exception handler built as a lazily created singleton. init must run
 * first: it stores the context and keeps the previous default handler before installing this one.
 * On a crash it shows an exit toast on a separate thread and waits, collects version and Build
 * fields, and writes them with the stack trace to a properties-format .txt file in the crash log
 * directory. It then opens a crash viewer when logging is enabled and quits the app.
 * uploadCrashReports goes through the saved .txt files in name order and deletes each one after
 * its upload step.
 */
package com.quameren.emaintain.app.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.quameren.emaintain.EmaintainApp;
import com.quameren.emaintain.ui.SeeCrashInfoActivity;
import com.quameren.emaintain.utils.DateUtils2;
import com.quameren.emaintain.utils.FileUtils;
import com.quameren.emaintain.utils.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Properties;
import java.util.TreeSet;

/** 
 * App Crash Handler
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler
{
    /**
     * Intent extra key under which the stack-trace text is passed to SeeCrashInfoActivity.
     */
    public static final String KEY_CRASH_INFO = "KEY_CRASH_EXCTION_INFO";

    private static final String KEY_VERSION_NAME = "versionName";
    private static final String KEY_VERSION_CODE = "versionCode";
    private static final String KEY_STACK_TRACE = "STACK_TRACE";

    /** Crash报告文件的扩展名 */
    private static final String REPORT_SUFFIX = ".txt";
    
    /** Crash日志存放目录 */
    public static final String CRASH_LOG_DIR = AppConstants.APP_DIR + "/CrashLog" + File.separator;
    
    /** Logger Tag */
    private static final String TAG = CrashHandler.class.getSimpleName();
    
    /** 是否是Debug环境 */
    private static final boolean DEBUG = LogUtil.isLoggable();
    
    /** 等待提示App退出的时间 */
    private static final int MAX_WAIT_MS = 3000;
    
    /** 系统默认的UncaughtException处理类 */
    private transient Thread.UncaughtExceptionHandler defaultHandler;
    
    /** Context对象 */
    transient Context context;

    /**
     * The constructor is private, so getInstance is the only way to obtain the handler.
     */
    private CrashHandler()
    {

    }
    
    /**
     * The holder class is initialised on the first getInstance call. The JVM's
     * class-initialisation locking therefore creates exactly one instance, lazily and
     * thread-safely.
     */
    private static class SingletonHolder
    {
        private static final CrashHandler INSTANCE = new CrashHandler();
    }

    public static CrashHandler getInstance()
    {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 初始化<br>
     * 获取系统默认的UncaughtException处理器, 设置该CrashHandler为程序的默认处理器<br> 
     * @param ctx <br>
     */
    public void init(Context ctx)
    {
        // The context is used later for the toast, the package info and the crash activity, so
        // init must run before any crash is handled.
        this.context = ctx;
        // The previous default handler is captured before being replaced, so it can still serve as
        // a fallback.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * 当UncaughtException发生时会转入该重写的方法来处理<br>
     */
    @Override
    public void uncaughtException(Thread thread, Throwable ex)
    {
        LogUtil.error(TAG, "App has crash, reason->:");
        LogUtil.logStackTrace(ex);
        
        // handleException returns false only for a null throwable, and only then does the previous
        // handler take over, if there is one. In every other case, including when there is no
        // previous handler, the app is quit.
        if (!handleException(ex) && defaultHandler != null)
        {
            //如果用户没有处理则让系统默认的异常处理器来处理
            defaultHandler.uncaughtException(thread, ex);
        }
        else
        {
            EmaintainApp.getInstance().quitApp(false);
        }
    }

    /**
     * 自定义错误处理,收集错误信息,保存错误日志等操作均在此完成<br>
     * @param ex
     * @return true:如果处理了该异常信息;否则返回false<br>
     */
    private boolean handleException(Throwable ex)
    {
        // A null throwable skips the whole toast, report and viewer sequence.
        if (ex == null)
        {
            return false;
        }
        
        //使用Toast来显示错误提示
        waitForToast();
        
        //收集设备参数信息 
        Properties deviceInfo = collectDeviceInfo(context);
        
        //保存日志文件 
        String stackTrace = getStackTraceText(ex);
        // The report is written before the viewer opens, and both run after the toast wait, so
        // every non-null crash blocks this thread for at least MAX_WAIT_MS (3000 ms).
        saveCrashReport(stackTrace, deviceInfo);
        
        // The same trace text goes both to the file and to the viewer intent.
        startCrashActivity(stackTrace);
        
        return true;
    }

    /**
     * 
     * Description: start Crash Activity
     * @param stackTrace
     */
    private void startCrashActivity(String stackTrace)
    {
        // The viewer opens only when LogUtil reports logging as enabled. FLAG_ACTIVITY_NEW_TASK
        // lets startActivity work when the stored context is not an Activity.
        if (DEBUG)
        {
            Intent intent = new Intent(context, SeeCrashInfoActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(KEY_CRASH_INFO, stackTrace);
            context.startActivity(intent);
        }
    }
    
    /**
     * 启动ToastThread显示退出提示, 并让当前线程做短暂的等待,以能够显示Toast提示<br>
     */
    private void waitForToast()
    {
        // The toast runs on its own thread with a Looper. This thread then sleeps 3000 ms so the
        // toast can appear before the app quits, and an interrupt only ends the wait early.
        new ToastThread(this).start();
        
        try
        {
            Thread.sleep(MAX_WAIT_MS);
        }
        catch (InterruptedException e)
        {
            LogUtil.error(TAG, "UncaughtException : ", e);
        }
    }

    /**
     * 收集正常运行时设备信息<br>
     * @param ctx
     * @return Properties<br>
     */
    public Properties collectDeviceInfo(Context ctx)
    {
        Properties info = new Properties();
        try
        {
            PackageManager pm = ctx.getPackageManager();
            // If the package is not found, the error is logged and the version keys are left out.
            // A null versionName is recorded as "not set".
            PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (pi != null)
            {
                String versionName = pi.versionName == null ? "not set" : pi.versionName;
                info.put(KEY_VERSION_NAME, versionName);
                info.put(KEY_VERSION_CODE, String.valueOf(pi.versionCode));
            }
        }
        catch (PackageManager.NameNotFoundException e)
        {
            Log.e(TAG, "Error while collect package info", e);
        }
        
        // Every declared field of Build is read by reflection and stored under its field name as
        // its toString value. One exception ends the whole loop, so the fields before it are kept
        // and the fields after it are dropped.
        Field[] fields = Build.class.getDeclaredFields();
        try
        {
            for (Field field : fields)
            {
                field.setAccessible(true);
                info.put(field.getName(), field.get(null).toString());
                if (DEBUG)
                {
                    Log.d(TAG, field.getName() + " : " + field.get(null));
                }
            }
        }
        catch (Exception e)
        {
            LogUtil.error(TAG, "Error while collect crash info ", e);
        }
        
        return info;
    }

    /**
     * 将捕获的异常保存到文件<br>
     * @param errorText
     * @param info
     * @return String 完整日志文件路径<br>
     */
    private String saveCrashReport(String errorText, Properties info)
    {
        //每次只保存一个崩溃日志, 先删除之前的
        FileUtils.deleteFile(CRASH_LOG_DIR);
        
        // The stack trace goes into the same Properties, so the file holds device info and trace
        // together as key=value entries.
        info.put(KEY_STACK_TRACE, errorText);
        
        // The yyMMddHHmmss timestamp gives names of the form crash-<12 digits>.txt, which sort by
        // time when compared as strings.
        String time = DateUtils2.formatDateTimeWithPattern(System.currentTimeMillis(), "yyMMddHHmmss");
        // The directory is made again here, after the delete above, before the file is opened.
        ensureLogDir();
        String filePath = CRASH_LOG_DIR + "crash-" + time + REPORT_SUFFIX;
        try
        {
            // A write failure is only logged, and the path is returned either way.
            FileOutputStream trace = new FileOutputStream(new File(filePath));
            info.store(trace, "");
            trace.flush();
            trace.close();
        }
        catch (Exception e)
        {
            LogUtil.error(TAG, "An error occured while save crash report file...", e);
        }
        return filePath;
    }

    /**
     * 获取异常堆栈文本信息<br>
     * @param e
     * @return String<br>
     */
    private String getStackTraceText(Throwable e)
    {
        StringWriter writer = new StringWriter();
        PrintWriter pw = new PrintWriter(writer);
        e.printStackTrace(pw);
        // After the main trace, each cause in the chain is printed again as a full trace of its
        // own, separated by "\n\r".
        Throwable cause = e.getCause();
        // 循环打印cause异常信息
        while (cause != null)
        {
            pw.append("\n\r");
            cause.printStackTrace(pw);
            cause = cause.getCause();
        }
        String stackTraceText = writer.toString();
        pw.close();
        return stackTraceText;
    }

    /**
     * 确保日志存放目录存在, 若目录不存在则创建<br>
     */
    private void ensureLogDir()
    {
        File dir = new File(CRASH_LOG_DIR);
        // mkdirs also creates any missing parent directories, such as APP_DIR.
        if (!dir.exists())
        {
            dir.mkdirs();
        }
    }

    /**
     * 上传Crash日志.
     */
    public void uploadCrashReports()
    {
        uploadPendingFiles();
    }

    /**
     * 获取并上传Crash日志, 处理后删除文件.
     */
    private void uploadPendingFiles()
    {
        // File.list returns null when the directory does not exist, and that is treated the same
        // as having no files.
        String[] fileNames = listCrashFiles();
        if (fileNames != null && fileNames.length > 0)
        {
            // The TreeSet sorts names as strings, so timestamped reports are processed oldest
            // first.
            TreeSet<String> sortedFiles = new TreeSet<String>();
            sortedFiles.addAll(Arrays.asList(fileNames));
            
            for (String fileName : sortedFiles)
            {
                File crashFile = new File(CRASH_LOG_DIR, fileName);
                uploadFile(crashFile);
                // Each file is deleted right after its upload step, so every report is handled at
                // most once.
                crashFile.delete();
            }
        }
    }

    /**
     * 获取崩溃日志文件名列表
     * @return String[]
     */
    public String[] listCrashFiles()
    {
        // The filter keeps names ending in .txt, the REPORT_SUFFIX that saveCrashReport uses.
        TxtFileFilter txtFileFilter = new TxtFileFilter(this);
        File sd = new File(CRASH_LOG_DIR);
        return sd.list(txtFileFilter);
    }

    /**
     * 上传日志文件
     * @param file
     */
    private void uploadFile(File file)
    {
    }

}
