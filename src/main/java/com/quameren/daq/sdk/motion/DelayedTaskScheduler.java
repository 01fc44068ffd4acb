/*
 * Runs repeating timed callbacks on one background Android looper thread, shared process-wide
 * through a lazily created singleton. Callers register a ScheduledTask under an integer id with
 * schedule; the handler fires it after the delay and, while the id stays in the map, reposts the
 * same id with the same delay. Each task therefore repeats until cancel or stop removes it. The id
 * map is the state shared between caller threads and the looper thread. start must run before
 * schedule or cancel, because the handler only exists after start.
 */
package com.quameren.daq.sdk.motion;

import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.quameren.daq.sdk.handler.WeakHandler;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class DelayedTaskScheduler {
    private static volatile DelayedTaskScheduler instance = null;
    private SchedulerHandler handler;
    private HandlerThread thread;
    /**
     * Keyed by task id, so ids must be distinct across all callers: a second schedule with an id
     * already in use is ignored, and dispatch finds tasks by id alone.
     */
    private Map<Integer, ScheduledTask> tasks = Collections.synchronizedMap(new HashMap<Integer, ScheduledTask>());

    public static DelayedTaskScheduler getInstance(){
        // Double-checked locking; volatile on instance makes the fully built object visible to
        // other threads.
        if(null == instance){
            synchronized (DelayedTaskScheduler.class) {
                if(null == instance){
                    instance = new DelayedTaskScheduler();
                }
            }
        }
        return instance;
    }

    private DelayedTaskScheduler(){
    }

    public void start(){
        if(null == thread){
            thread = new HandlerThread(DelayedTaskScheduler.class.toString());
            thread.start();
            handler = new SchedulerHandler(thread.getLooper(), this);
        }
    }

    /**
     * Unposts pending messages for every registered id before quitting the looper, then forgets
     * all tasks; a later start builds a fresh thread and handler.
     */
    public void stop(){
        if(null != thread){
            for (Map.Entry<Integer, ScheduledTask> entry : tasks.entrySet()) {
                handler.removeMessages(entry.getKey());
            }
            thread.quit();
            thread = null;
            tasks.clear();
        }
    }

    public void schedule(ScheduledTask task,int taskId,long timeout){
        if(!tasks.containsKey(taskId)){
            tasks.put(taskId,task);
            Message message = handler.obtainMessage();
            message.what = taskId;
            // The delay travels in obj as a boxed Long so dispatch can repost with the same
            // interval.
            message.obj = timeout;
            handler.sendMessageDelayed(message, timeout);
        }
    }

    public synchronized void cancel(int taskId){
        if(tasks.containsKey(taskId)){
            tasks.remove(taskId);
            handler.removeMessages(taskId);
        }
    }

    public interface ScheduledTask{
        void onTimeout(int taskId);
    }

    private static class SchedulerHandler extends WeakHandler<DelayedTaskScheduler>{
        public SchedulerHandler(Looper looper,DelayedTaskScheduler owner){
            super(looper,owner);
        }
        @Override
        protected void dispatch(DelayedTaskScheduler owner, Message msg) {
            int taskId = msg.what;
            // A task removed from the map stops here: its callback is skipped and no follow-up
            // message is posted, which ends the repeat chain.
            if(owner.tasks.containsKey(taskId)){
                long interval = (Long)msg.obj;
                owner.tasks.get(taskId).onTimeout(taskId);
                Message message = obtainMessage();
                message.what = taskId;
                message.obj = interval;
                // Reposting after the callback spaces runs by the delay plus the callback's own
                // run time; with 4000 ms the task runs about every 4 s.
                sendMessageDelayed(message,interval);
            }
        }
    }
}
