/*
 * Runs the auto start/stop state machine for journey logging. Each call to changeState stops the
 * current watcher and writes the new CoreState into the core's state holder. It then decides from
 * the auto-start setting whether detection continues, adjusts the journey logger's wake lock, and
 * creates and starts the watcher object for that state, passing it this detector, the service and
 * the logger. onCellLocationChanged forwards telephony cell updates to whichever watcher is
 * current. start, stop and onAutoStartPreferenceChanged switch detection on or off, and the
 * enabled flag records whether it is active.
 */
package com.melvovik.core.journeylogging.autostartstop;

import android.telephony.CellLocation;
import android.telephony.PhoneStateListener;

import com.f.core.CoreSession;
import com.f.core.cache.LoggerStateHolder;
import com.f.core.callback.CallbackProvider;
import com.f.core.diagnostics.DebugLogger;
import com.f.core.diagnostics.FileLogger;
import com.f.core.diagnostics.bugreport.BugReporter;
import com.f.core.journeylogging.LogManager;
import com.f.core.journeylogging.autostartstop.startwatch.PositionWatcher;
import com.f.core.journeylogging.autostartstop.startwatch.StartWatcher;
import com.f.core.journeylogging.autostartstop.startwatch.StartingWatcher;
import com.f.core.journeylogging.autostartstop.startwatch.StopWatcher;
import com.f.core.journeylogging.autostartstop.startwatch.WatcherBase;
import com.f.core.journeylogging.datacollector.StartMode;
import com.f.core.journeylogging.datacollector.StopSource;
import com.core.service.CoreService;
import com.f.core.service.state.CoreState;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DrivingStateDetector extends PhoneStateListener {
        
        /**
         * Holds the StateChangeListeners added through addListener; changeState reaches them
         * through the provider's proxy.
         */
        private final CallbackProvider<StateChangeListener>
        			  listeners = new CallbackProvider<StateChangeListener>(StateChangeListener.class);
        private final LogManager journeyLogger;
        private String TAG = CoreSession.tagFor("DrivingStateDetector");
        /**
         * The watcher for the current state; changeState stops it before each transition and
         * replaces it when the new state gets one; null until the first state that creates one.
         */
        private WatcherBase stateWatcher = null;
        private final CoreService service;
        /**
         * True while detection is active. start sets it and stop clears it; changeState updates it
         * through setStarted, or clears it when auto start rules forbid a new watcher.
         * onAutoStartPreferenceChanged relies on it to avoid starting or stopping twice.
         */
        private final AtomicBoolean enabled = new AtomicBoolean(false);

       
       public DrivingStateDetector(final CoreService service, final LogManager jl) {
           this.service = service;
           journeyLogger = jl;
        }

       /**
        * Requires a service with a core; otherwise nothing happens and enabled is left unchanged.
        * If logging is already starting or running, the state is left alone so a journey in
        * progress is not restarted; any other state begins by watching position.
        */
       public final void start() {
            
            FileLogger.verbose(TAG, "start()");            
            
            if ((service!=null)&&(service.getCore()!=null))
            {
	            enabled.set(true);
	            FileLogger.verbose(TAG, "Auto Start/Stop Detection is enabled, starting..."); 
	            
	            // do nothing if state is already logging starting or logging started
	            LoggerStateHolder state = service.getCore().getEventBus();
	            if (state.getState() != CoreState.LOGGING_STARTING && state.getState()!=CoreState.LOGGING_STARTED) {
	                changeState(CoreState.WATCH_POSITION);	            	
	            }
	            
            }

        }

       
        /**
         * Synchronized so that transitions from watchers and from the service do not interleave;
         * the lock is reentrant, which the LOGGING_STOPPED case relies on when it calls this
         * method again.
         */
        public final synchronized void changeState(CoreState state) {            
        	
        	if ((service!=null)&&(service.getCore()!=null))
            {        	
        	
	            LoggerStateHolder current = service.getCore().getEventBus();	            
	            
	            if (FileLogger.isEnabled()) {
	            	FileLogger.verbose("Dc/HomeDisplay", "AC-108 changestate called mutating to "+state.toString());
		            FileLogger.debug(TAG, "State Change Mutating From: " + current.toString());
		            listeners.getProxy().handleState(state);
	            }
	
	            // The old watcher is stopped before the new state is written, so it stops reacting
	            // before the state holder reports the new state.
	            if (stateWatcher != null) {
	            	if (FileLogger.isEnabled())
	            		FileLogger.verbose(TAG, "AC-219 Terminating state watcher for "+current.toString());
	                stateWatcher.stop();
	            } else {
	            	if (FileLogger.isEnabled())
	            		FileLogger.verbose(TAG, "AC-219 No action, Null state watcher for "+current.toString());
	            }
	            
	            current.setState(state);	            
	            
	            // Decides whether a watcher is created for the new state or only the notification
	            // is told.
	            boolean goAhead = false;
	
	            // With auto start on, every state goes ahead and detection is marked active.
	            if (service.getCore().isAutoStartEnabled()) {
	            	setStarted(true, "AC-219 Auto Start/Stop Detection is enabled, started was NOT set, setting...");
	            	goAhead = true;
	            } else {
	            	
	            	// Without auto start, the logging states still need a watcher so the journey
	            	// can be stopped automatically, while the watch states only serve to detect a
	            	// start and are dropped.
	            	switch(state){
	            	case LOGGING_STARTED:
	            	case LOGGING_STOPPED:
	            	case LOGGING_STARTING:
	                    setStarted(true, "AC-219 Starting dsd due to autostop requirement");
	                    goAhead = true;        		
	            	break;
	            	
	            	case WATCH_SPEED:
	            	case WATCH_POSITION:
	                    setStarted(false, "AC-219 stopping dsd since autostart is disabled");
	                    goAhead = false;
	            	break;
	            	
	                // Any other state is reported as a bug and treated like a watch state.
	                default:
                	RuntimeException ex = new RuntimeException("Invalid State");
                    FileLogger.error(TAG, "Invalid State " + state.toString(),ex);
                    BugReporter.logException(ex);
	            	goAhead = false;
	            	}
	            	
	            } 
	            
	            // Only the foreground notification learns of the new state; the stopped watcher is
	            // not replaced.
	            if (!goAhead) // in this case auto start isnt enabled so the statewatchers should be discontinued
	            {
	            	
            		FileLogger.verbose(TAG, "AC-219 Autostart settings prohibit creating new statewatcher, stopping dsd");
            		 enabled.set(false);
            		
                    if (service.getForegroundNotification() != null) {
                        service.getForegroundNotification().onServiceEvent(state);
                    }
	            	
	            }
	            else
	            {
		            if (FileLogger.isEnabled()) {
		                FileLogger.debug(TAG, "State Change: " + current.toString());
		            }
		
	                // Position watching and a stopped journey release the partial wake lock; speed
	                // watching, a starting or running journey and any other state acquire it.
	                switch (state) {
		                case WATCH_POSITION:
		                	if (FileLogger.isEnabled())
	                        	FileLogger.verbose(TAG, "Release partial wakelock for auto start stop");
			                journeyLogger.releaseWakeLock();
		                    break;
		                case WATCH_SPEED:
		                	if (FileLogger.isEnabled())
	                        	FileLogger.verbose(TAG, "Acquire partial wakelock for auto start stop");		                	
			                journeyLogger.acquireWakeLock();
		                    break;
		                case LOGGING_STOPPED:
		                	if (FileLogger.isEnabled())
	                        	FileLogger.verbose(TAG, "Release partial wakelock for auto start stop");		                	
			                journeyLogger.releaseWakeLock();
		                    break;
		                case LOGGING_STARTED:
		                	if (FileLogger.isEnabled())
	                        	FileLogger.verbose(TAG, "Acquire partial wakelock for auto start stop");		                	
			                journeyLogger.acquireWakeLock();
		                    break;
		                case LOGGING_STARTING:
		                	if (FileLogger.isEnabled())
	                        	FileLogger.verbose(TAG, "Acquire partial wakelock for auto start stop");		                	
			                journeyLogger.acquireWakeLock();
		                    break;
		                default:
		                	if (FileLogger.isEnabled())
	                        	FileLogger.verbose(TAG, "Acquire partial wakelock for auto start stop");
		                	journeyLogger.acquireWakeLock();
		            }
		
		            switch (state) {
		                case WATCH_POSITION:
		                    FileLogger.verbose(TAG, "Watching Position");
		                    DebugLogger.say("Watching Position");
		
		                    stateWatcher = new PositionWatcher(this, service, journeyLogger);
		
		                    break;
		                case WATCH_SPEED:
		                    FileLogger.verbose(TAG, "Watching Speed");
		                    DebugLogger.say("Watching speed");
		                    stateWatcher = new StartWatcher(this, service, journeyLogger);
		
		                    break;
		                // A stopped journey moves straight on to watching position. Example with
		                // auto start off: LOGGING_STOPPED goes ahead, releases the wake lock and
		                // recurses. WATCH_POSITION then fails the goAhead test, clears enabled and
		                // only notifies the foreground notification. Returning here skips a second
		                // notification, since the recursive call already sent one.
		                case LOGGING_STOPPED:
		                    FileLogger.verbose(TAG, "Logging Stopped");
		                    DebugLogger.say("Logging Stopped");
		                    changeState(CoreState.WATCH_POSITION);
		                    return;
		                case LOGGING_STARTED:
		                    FileLogger.verbose(TAG, "Logging Started");
		                    DebugLogger.say("Logging Started");
		                    stateWatcher = new StopWatcher(this, service, journeyLogger);
		                    break;
		                case LOGGING_STARTING:
		                	FileLogger.verbose(TAG, "Logging Starting");
		                	stateWatcher = new StartingWatcher(this, service, journeyLogger);
		
		                	break;
		                default:
		            } 	          
		
		            // Started only after the state holder holds the new state and the wake lock is
		            // set.
		            if (stateWatcher != null) stateWatcher.start();                 
		            
		            if (service.getForegroundNotification() != null) {
		                	service.getForegroundNotification().onServiceEvent(state);
		                }
            	}
            } else {
            	// Without a service or core nothing changes; the call is logged and reported as a
            	// bug.
            	FileLogger.error(TAG, "Changestate called with null core and/or null service",new RuntimeException("nulldsdcall"));
                BugReporter.logException(new RuntimeException("nulldsdcall"));            	
            }

        }

        /**
         * Called by the telephony service for a PhoneStateListener registered for cell location;
         * the update is passed to the current watcher, if any.
         */
        @Override
        public final void onCellLocationChanged(CellLocation location) {
        	
        	if (FileLogger.isEnabled()) {
        		FileLogger.verbose(TAG, "DrivingStateDetector onCellLocationChanged called. statewatcher is "
        				+ (stateWatcher != null ? stateWatcher.getClass().getSimpleName() : "null"));
        	}
            if (stateWatcher != null) {
                stateWatcher.onCellLocationChanged(location);
            }

        }

        /**
         * Stopping while a StopWatcher is current routes through changeState(LOGGING_STOPPED),
         * which in turn moves to WATCH_POSITION and, with auto start enabled, creates and starts a
         * PositionWatcher; enabled is cleared afterwards in every case.
         */
        public final void stop() {

            FileLogger.verbose(TAG, "stop()");
            if (stateWatcher != null) {
                FileLogger.verbose(TAG, "stateWatcher is NOT NULL, Stopping");

                stateWatcher.stop();

                // stopping while logging was running moves the state to LOGGING_STOPPED
                if (stateWatcher instanceof StopWatcher) {
                	changeState(CoreState.LOGGING_STOPPED);
                }
            }
            
            enabled.set(false);
        }

        /**
         * Compares the background setting with the enabled flag so that only a real change acts.
         * Turning background on starts detection; turning it off stops detection and ends any
         * logging with a manual, phone-sourced stop.
         */
        public final void onAutoStartPreferenceChanged() {

            FileLogger.verbose(TAG, "autoStartPreferenceChanged");

            if (service.getCore().isBackgroundEnabled() && !enabled.get()) {
                if (FileLogger.isEnabled())
                	FileLogger.verbose(TAG, "AC-82 Before starting DrivingStateDetector");
                start();
            } else if (!service.getCore().isBackgroundEnabled() && enabled.get()) {
                if (FileLogger.isEnabled())
                	FileLogger.verbose(TAG, "AC-82 Before stopping DrivingStateDetector");
                stop();
                journeyLogger.stopLogging(StartMode.MANUAL, StopSource.PHONE);
            }         
        }       
        
        public final void addListener(StateChangeListener listener)
        {
        	listeners.register(listener);
        }
        
        public final void removeListener(StateChangeListener listener)
        {
        	listeners.unregister(listener);
        	
        }
        
        /**
         * Changes the flag and logs the message only when the value actually differs; the message
         * is logged for false values as well as true.
         */
        private void setStarted(boolean value, String trueMessage) {
            if (enabled.get() == !value) {
            	enabled.set(value);
                FileLogger.info(TAG, trueMessage);
            }
        }
        
        /**
         * Implemented by code that wants the target state passed to changeState; it is called
         * before the state holder is updated.
         */
        public  static interface StateChangeListener
        {
        	public void handleState(CoreState state);
        }
}
