/*
 * Decides whether journey logging and uploads may run, from the battery level, a timed manual
 * pause and a user override, and keeps that state in the core session's persistent cache. Callers
 * get the governor from getOrCreate, attach working PauseActions with setPauseActions, and pass
 * the current battery level to checkRequest or the isBattery queries. Each of these first runs
 * evaluate, which updates the battery state between the two thresholds and tells the pause actions
 * to pause or resume. Every state change sets needsSave, and saveIfChanged writes the object back
 * only while it is set.
 */
package com.drarorio.core.powermanagement.governor;

import com.f.core.CoreSession;
import com.f.core.diagnostics.FileLogger;
import com.f.core.storage2.PersistentCacheManager;
import com.drarorio.core.powermanagement.pause.PauseActions;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

public class BackgroundGovernor implements Serializable
{
    public enum SuppressionMode
    {
        SUPPRESSION_MODE_AUTOSTART_SUPPRESSED_BATTERY,
        SUPPRESSION_MODE_AUTOSTART_SUPPRESSED_USER,
        SUPPRESSION_MODE_AUTOSTART_NOT_SUPPRESSED
    }

    /**
     * Battery levels. evaluate treats a level at or below lowThreshold as low and one at or above
     * highThreshold as recovered, and leaves the state unchanged for levels in between.
     */
    private long lowThreshold;
    private long highThreshold;
    /**
     * The battery level stored as the conservation level when a pause ends.
     */
    private long level;

    /**
     * Active flag, duration and start time in milliseconds of the manual pause; checkManualResume
     * compares the start time with System.currentTimeMillis.
     */
    private ManualState manualState;
    private UserState overrideState;
    private BatteryState batteryState;

    /**
     * Starts true so a newly built governor counts as unsaved; a successful store clears it, and
     * each mutator sets it again.
     */
    private boolean needsSave = true;

    /**
     * Transient, so it is not written to the cache, and field initialisers do not run on
     * deserialisation, which is why readObject restores a no-op. Until setPauseActions is called,
     * pause and resume notifications do nothing.
     */
    private transient PauseActions pauseActions = new PauseActions.NoOpPauseActions();

    private BackgroundGovernor(long highThresholdBattery, long lowThresholdBattery)
    {
        // A zero high threshold means none was given, so it becomes one above the low threshold:
        // low 20 gives high 21.
        if(highThresholdBattery == 0)
        {
            this.highThreshold = lowThresholdBattery + 1;
        }
        else
        {
            this.highThreshold = highThresholdBattery;
        }

        this.lowThreshold = lowThresholdBattery;
        this.manualState = new ManualState(false, 0, 0);
        this.overrideState = new UserState(false, 0);
        this.batteryState = new BatteryState(false, false);
    }

    private DefaultGovernorState defaultState = new DefaultGovernorState();
    private GovernorBase state = defaultState;

    private static BackgroundGovernor instance;

    /**
     * Returns the held instance if one is set; otherwise it loads the cached governor, or builds
     * one from the arguments and stores it at once. A loaded governor keeps its stored thresholds
     * and ignores the arguments.
     */
    public static BackgroundGovernor getOrCreate(long highThresholdBattery, long lowThresholdBattery, CoreSession core)
    {
        if (instance == null)
        {
            BackgroundGovernor result = load(core);

            if (result == null)
            {
                FileLogger.verbose("AD-264", "AD-264 failed to get stored instance");
                FileLogger.verbose("Dc/BackgroundGovernor", "making a new governor");
                result = new BackgroundGovernor(highThresholdBattery, lowThresholdBattery);
                FileLogger.verbose("Dc/BackgroundGovernor", "storing new governor");
                store(core, result);
            }

            return result;
        }

        return instance;
    }

    private static BackgroundGovernor load(CoreSession core)
    {
        BackgroundGovernor result = null;
        FileLogger.verbose("AD-264", "AD-264 trying to get stored instance");
        // Any failure, including a cached value that fails the cast, is logged and yields null,
        // which makes getOrCreate build a new governor.
        try
        {
            result = (BackgroundGovernor) PersistentCacheManager.getCacheFor(core).get("com.drarorio.backgroundgovernor", null);

            FileLogger.verbose("AD-264", "AD-264 instance retrieved");
        }
        catch(Throwable t)
        {
            FileLogger.verbose("Dc/BackgroundGovernor", "persistent cache retrieval stacktrace ", t);
            result = null;
        }

        return result;
    }

    public static void store(CoreSession core, BackgroundGovernor governor)
    {
        try
        {
            PersistentCacheManager.getCacheFor(core).put("com.drarorio.backgroundgovernor", governor);

            FileLogger.verbose("AD-264", "AD-264 instance saved");
            // Cleared only after a successful put; if the put throws, needsSave stays set and the
            // next saveIfChanged tries again.
            governor.needsSave  = false;
        }
        catch(Throwable t)
        {
            FileLogger.verbose("Dc/BackgroundGovernor", "persistent cache storage stacktrace ", t);
        }
    }

    public static void saveIfChanged(CoreSession core, BackgroundGovernor governor)
    {
        if(governor.needsSave)
        {
            FileLogger.verbose("Dc/BackgroundGovernor", "saving background governor ");
            store(core, governor);
        }
    }

    /**
     * Sets the actions performed on battery and manual pause and resume.
     * @param actions the pause actions to use.
     */
    public final void setPauseActions(PauseActions actions) {
        pauseActions = actions;
    }

    private void setBatteryState(BatteryState state)
    {
        needsSave = true;

        batteryState = state;

        SuppressionMode m = state.isOverridden() ?
        SuppressionMode.SUPPRESSION_MODE_AUTOSTART_SUPPRESSED_BATTERY : SuppressionMode.SUPPRESSION_MODE_AUTOSTART_NOT_SUPPRESSED;
    }

    /**
     * With low 20 and high 30, level 35 sets the battery state to (false, false), level 15 sets it
     * to (true, true) unless it is already so, and level 25 leaves it as it was. The pause actions
     * then see only the low threshold, so level 25 calls onAutoResume even while the battery state
     * stays suppressed.
     */
    private void evaluate(long batteryLevel)
    {
        if(batteryLevel >= highThreshold)
        {
            needsSave = true;

            setBatteryState(new BatteryState(false, false));
        }
        else if (batteryLevel <= lowThreshold)
        {
            if (batteryLevel <= lowThreshold)
            {
                boolean alreadySuppressed = batteryState.isOverridden() && batteryState.isSuppressed();

                if (!alreadySuppressed)
                {
                    needsSave = true;
                    setBatteryState(new BatteryState(true, true));
                }
            }
            else if (!batteryState.isSuppressed())
            {
                needsSave = true;
                setBatteryState(new BatteryState(true, false));
            }
        }

        if (pauseActions != null) {
            updateBatteryPause(batteryLevel);
        }
    }

    /**
     * Runs on every battery reading. The PauseActions methods use their own flags to decide
     * whether to act.
     */
    public final void updateBatteryPause(long batteryLevel) {
        if (batteryLevel <= lowThreshold) {
            pauseActions.onAutoPause();
        } else {
            pauseActions.onAutoResume();
        }
    }

    private void checkManualResume() {
        if (!manualState.isActive())
        {
            return;
        }

        //check if pause should have now run out.
        long now = System.currentTimeMillis();
        long pauseDuration = manualState.getDuration();

        // A pause started at 1,000 ms with a duration of 500 ms ends on the first check at or
        // after 1,500 ms, and a duration of 0 ends at the next check. The governor state is
        // cleared before onManualResume(true) is called.
        if ((now - manualState.getStartTime()) >= pauseDuration)
        {
            clearManualPause();
            pauseActions.onManualResume(true);
        }
    }

    /**
     * Returns NOT_SUPPRESSED with success false when no manual pause is active; otherwise it
     * resets the manual state and returns OK. It does not notify the pause actions; its callers do
     * that.
     */
    private GovernorResult clearManualPause()
    {
        GovernorResult result;
        if(!manualState.isActive())
        {
            result = new GovernorResult(false, ResultCode.NOT_SUPPRESSED);
        }
        else
        {
            needsSave = true;
            setManualState(new ManualState(false, 0, 0));
            result = new GovernorResult(true, ResultCode.OK);
        }

        return result;
    }

    private void setManualState(ManualState manualState)
    {
        needsSave = true;
        this.manualState = manualState;

        SuppressionMode m = this.manualState.isActive() ?
                SuppressionMode.SUPPRESSION_MODE_AUTOSTART_SUPPRESSED_USER : SuppressionMode.SUPPRESSION_MODE_AUTOSTART_NOT_SUPPRESSED;
    }

    /**
     * An active manual pause or an overridden battery state blocks journey logging, and the user
     * override does not lift this.
     */
    private boolean canLogJourney()
    {
        return !manualState.isActive() && !batteryState.isOverridden();
    }

    /**
     * An active manual pause or a suppressed battery state blocks uploads, but an active user
     * override allows them in every case.
     */
    private boolean canUpload()
    {
        boolean allowUpload = true;

        if(!overrideState.isPaused())
        {
            if(manualState.isActive())
            {
                allowUpload = false;
            }
            else if(batteryState.isSuppressed())
            {
                allowUpload = false;
            }
        }

        return allowUpload;
    }

    /**
     * Use to update the battery pause thresholds.
     * @param lowThreshold battery level at or below which the battery pause is applied.
     * @param highThreshold battery level at or above which the battery pause is lifted; 0 means lowThreshold + 1.
     */
    public final synchronized void setThresholds(long lowThreshold, long highThreshold) {
        try
        {
            // The new thresholds take effect at the next evaluate; the current battery state is
            // not recomputed here.
            needsSave = true;

            this.lowThreshold = lowThreshold;

            if (highThreshold == 0)
            {
                this.highThreshold = this.lowThreshold + 1;
            }
            else
            {
                this.highThreshold = highThreshold;
            }
        }
        catch(Exception e)
        {
            FileLogger.debug("Dc/BackgroundGovernor", "Error setting battery pause thresholds", e);
        }
    }

    public final synchronized long getLowThreshold()
    {
        return lowThreshold;
    }

    public final synchronized long getHighThreshold()
    {
        return highThreshold;
    }

    public final synchronized long getLevel()
    {
        return level;
    }

    public final synchronized void setLevel(long level)
    {
        needsSave = true;
        this.level = level;
    }

    /**
     * A second pause is rejected with ALREADY_SUPPRESSED and does not extend the first; otherwise
     * the start time is now and the pause actions receive the duration.
     */
    public final synchronized GovernorResult pauseManually(long pauseDuration) {
        GovernorResult result;
        if (manualState.isActive())
        {
            result  = new GovernorResult(false, ResultCode.ALREADY_SUPPRESSED);
        }
        else
        {
            needsSave = true;
            setManualState(new ManualState(true, pauseDuration, System.currentTimeMillis()));
            pauseActions.onManualPause(pauseDuration);
            result = new GovernorResult(true, ResultCode.OK);
        }

        return result;
    }

    /**
     * The pause actions are told before the state is cleared, and are called even when no manual
     * pause is active, in which case the result is NOT_SUPPRESSED.
     */
    public final synchronized GovernorResult resumeManually()
    {
        pauseActions.onManualResume(false);
        GovernorResult result  = clearManualPause();
        return result;
    }

    private synchronized boolean isOverridden()
    {
        return overrideState.isPaused();
    }

    /**
     * Battery state and manual-pause expiry are brought up to date before the decision, so an
     * expired pause or a recovered battery no longer blocks. GET_AND_SET always reports OK and
     * carries the combined permission in its success flag.
     */
    public final synchronized GovernorResult checkRequest(long batteryLevel, RequestType requestType) {
        evaluate(batteryLevel);
        checkManualResume();
        GovernorResult result;

        switch (requestType) {
            case JOURNEYLOGGING:
                result = canLogJourney() ?
                        new GovernorResult(true, ResultCode.ALLOWED) :
                        new GovernorResult(false, ResultCode.BLOCKED);
                break;
            case UPLOAD:
                result = canUpload() ?
                        new GovernorResult(true, ResultCode.ALLOWED) :
                        new GovernorResult(false, ResultCode.BLOCKED);
                break;
            case GET_AND_SET:
                result = new GovernorResult(
                        canLogJourney() && canUpload(),
                        ResultCode.OK
                );
                break;
            default:
                result = new GovernorResult(false, ResultCode.INVALID_REQUEST_TYPE);
                break;
        }

        return result;
    }

    /**
     * checkManualResume runs first, so a pause whose time has run out reads as not paused and its
     * resume is triggered.
     */
    public final boolean isManuallyPaused() {
        checkManualResume();
        boolean result;
        try
        {
            result  = manualState.isActive();
        }
        catch(Exception e)
        {
            result = false;
        }

        return result;
    }

    /**
     * Once a pause ends, the state is reset to a zero start and duration, so this and
     * getManualPauseDuration return 0; they also return 0 if the read fails.
     */
    public final long getManualPauseStart() {
        long startTime;
        try
        {
            startTime = manualState.getStartTime();
        }
        catch(Exception e)
        {
            startTime = 0;
        }

        return startTime;
    }

    public final long getManualPauseDuration() {
        long pauseDuration;
        try
        {
            pauseDuration = manualState.getDuration();
        }
        catch(Exception e)
        {
            pauseDuration = 0;
        }

        return pauseDuration;
    }

    /**
     * Reports the overridden flag after evaluate has refreshed it, except that an active user
     * override makes the result false.
     */
    public final boolean isBatteryPaused(long batteryLevel) {
        evaluate(batteryLevel);

        boolean result = false;
        try
        {
            result = batteryState.isOverridden();
            if (result) {
                if (isOverriddenAt(batteryLevel)) {
                    result = false;
                }
            }
        }
        catch (Exception e)
        {
            result = false;
        }

        return result;
    }

    /**
     * Same as isBatteryPaused, but reads the suppressed flag.
     */
    public final boolean isBatteryOverridden(long batteryLevel) {
        evaluate(batteryLevel);
        boolean result;

        try
        {
            result = batteryState.isSuppressed();

            if (result)
            {
                if (isOverriddenAt(batteryLevel))
                {
                    result = false;
                }
            }
        }
        catch(Exception e)
        {
            result = false;
        }

        return result;
    }

    private boolean isOverriddenAt(long batteryLevel) {
        evaluate(batteryLevel);
        boolean result;
        try
        {
            result  = isOverridden();
        }
        catch(Exception e)
        {
            result = false;
        }

        return result;
    }

    /**
     * Deserialisation; the transient pause actions are reset to no-ops.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        in.defaultReadObject();
        pauseActions = new PauseActions.NoOpPauseActions();
    }
}
