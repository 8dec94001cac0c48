/*
 * Backs several unrelated interfaces with one stored object, so each method works only for the
 * kinds whose data type it casts to. The player methods treat the same object as a
 * RalviTecViewModel: they read its timeline, current index, repeat mode and shuffle flag, pick a
 * target item or position, and pass it to the abstract seekToInternal, with stopInternal as the
 * fallback when there is no target. The string collector gathers values in addValue and hands them
 * all to onValuesFlushed on flush. The two report helpers build a formatted null-check message and
 * always throw.
 */
package annotations;

import android.content.Context;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;

import animation.Keyframe;

import animation.values.AnimatableValue;

import app.ui.util2.ContextUtils;
import app.ui.util2.ViewBindingDelegates;

import camera.CameraAccessException2;

import collectors.ValueCollector;

import constants.ConstantValue;

import drawing.DrawTarget;

import graphics.util.TimeUtil;

import http.RalviTecViewModel;
import http.PlaybackSnapshot;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import media.MediaTimeline;
import media.PlayerControl;
import media.TimelinePeriod;
import media.TimelineWindow;

import metadata.AnnotationVisitor;
import metadata.ArgumentVisitor;

import names.ClassId;
import names.FqName;

import playback.PeriodId;

import state.ScheduleState;
import state.StateFactory;

import types.CallableDescriptor;

/**
 * One class serves several roles chosen by kind, and the type of data depends on the constructor.
 * The Annotations constructor gives Annotations. The CallableDescriptor constructor gives a
 * CallableDescriptor. The int constructor gives an ArrayList for 5, a mutable Boolean state for 8,
 * and a TimelineWindow otherwise. The camera constructors give a CameraDevice or a CameraManager.
 * Each method casts data to the type it needs, so calling it on the wrong kind throws
 * ClassCastException. Player methods also cast this to RalviTecViewModel.
 */
public abstract class AbstractPlayerBase implements Annotated, PlayerControl, AnimatableValue, ValueCollector, ArgumentVisitor {

    /**
     * Fixed at construction; the int constructor uses it to pick what data holds, and toString
     * treats 2 as a value list.
     */
    public final int kind;

    /**
     * Only the generic constructor can store null here; the typed constructors reject null before
     * assigning.
     */
    public final Object data;

    /**
     * Stores both values unchecked; this is the only way to get kind 2 or to give any kind
     * caller-chosen data, such as a keyframe list for getKeyframes and isStatic.
     */
    public AbstractPlayerBase(Object obj, int i2) {
        this.kind = i2;
        this.data = obj;
    }

    public AbstractPlayerBase(Annotations annotations) {
        this.kind = 0;
        if (annotations == null) {
            // Argument 0 makes the helper throw IllegalArgumentException, so control never reaches
            // the next line or the assignment.
            reportNullAnnotations(0);
            throw null;
        }
        this.data = annotations;
    }

    public AbstractPlayerBase(CallableDescriptor callableDescriptor) {
        this.kind = 3;
        if (callableDescriptor == null) {
            // Argument 0 makes the helper throw IllegalArgumentException naming the receiverType
            // parameter.
            reportNullReceiverType(0);
            throw null;
        }
        this.data = callableDescriptor;
    }

    public AbstractPlayerBase(int i2) {
        this.kind = i2;
        // The window built in the default branch is passed to timeline.getWindow by every player
        // query and by getDurationMsOrUnset, so one instance is shared across those calls.
        switch (i2) {
            case 5:
                this.data = new ArrayList();
                return;
            case 6:
            case 7:
            default:
                this.data = new TimelineWindow();
                return;
            case 8:
                this.data = StateFactory.mutableStateOf(Boolean.FALSE, ScheduleState.DEFAULT_POLICY);
                return;
        }
    }

    public AbstractPlayerBase(CameraDevice cameraDevice, ContextUtils contextUtils) {
        this.kind = 6;
        // getClass throws NullPointerException on a null device, so null is rejected before it is
        // stored.
        cameraDevice.getClass();
        this.data = cameraDevice;
    }

    public AbstractPlayerBase(Context context, ViewBindingDelegates viewBindingDelegates) {
        this.kind = 7;
        // Looks up the manager through the context's camera system service each time this
        // constructor runs.
        this.data = (CameraManager) context.getSystemService("camera");
    }

    public static void reportNullAnnotations(int i2) {
        String str = i2 != 1 ? "Argument for @NotNull parameter '%s' of %s.%s must not be null" : "@NotNull method %s.%s must not return null";
        // Two slots for the return-value template and three for the argument template, matching
        // the %s count in each.
        Object[] objArr = new Object[i2 != 1 ? 3 : 2];
        if (i2 != 1) {
            objArr[0] = "annotations";
        } else {
            objArr[0] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl";
        }
        if (i2 != 1) {
            objArr[1] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl";
        } else {
            objArr[1] = "getAnnotations";
        }
        if (i2 != 1) {
            objArr[2] = "<init>";
        }
        String format = String.format(str, objArr);
        throw (i2 != 1 ? new IllegalArgumentException(format) : new IllegalStateException(format));
    }

    /**
     * Same pattern with two return-value cases: 1 names getType and 2 names getOriginal, both
     * throwing IllegalStateException; any other value names the receiverType parameter of <init>
     * and throws IllegalArgumentException.
     */
    public static void reportNullReceiverType(int i2) {
        String str = (i2 != 1 && i2 != 2) ? "Argument for @NotNull parameter '%s' of %s.%s must not be null" : "@NotNull method %s.%s must not return null";
        Object[] objArr = new Object[(i2 == 1 || i2 == 2) ? 2 : 3];
        if (i2 == 1 || i2 == 2) {
            objArr[0] = "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue";
        } else {
            objArr[0] = "receiverType";
        }
        if (i2 == 1) {
            objArr[1] = "getType";
        } else if (i2 != 2) {
            objArr[1] = "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue";
        } else {
            objArr[1] = "getOriginal";
        }
        if (i2 != 1 && i2 != 2) {
            objArr[2] = "<init>";
        }
        String format = String.format(str, objArr);
        throw (i2 != 1 && i2 != 2 ? new IllegalArgumentException(format) : new IllegalStateException(format));
    }

    /**
     * Runs only the view model's verifyState; a subclass override changes what every seek method
     * does when it has no target.
     */
    public void stopInternal() {
        ((RalviTecViewModel) this).verifyState();
    }

    /**
     * Returns bit i2 of the available-command flags, read after verifyState.
     */
    public boolean isCommandAvailable(int i2) {
        RalviTecViewModel ralviTecViewModel = (RalviTecViewModel) this;
        ralviTecViewModel.verifyState();
        return ralviTecViewModel.availableCommands.flags.bits.get(i2);
    }

    /**
     * Always returns null, so no visitor is offered for any class id.
     */
    @Override
    public AnnotationVisitor getNullable(ClassId classId) {
        return null;
    }

    public abstract void onSeekCommand(Object obj);

    /**
     * False for an empty timeline without fetching a window; otherwise reads the live flag of the
     * current item's window, fetched with the shared data window as the target.
     */
    public boolean isCurrentMediaItemLive() {
        RalviTecViewModel ralviTecViewModel = (RalviTecViewModel) this;
        MediaTimeline timeline = ralviTecViewModel.getTimeline();
        return !timeline.isEmpty() && timeline.getWindow(ralviTecViewModel.getCurrentIndex(), (TimelineWindow) this.data, 0L).live;
    }

    public boolean isCurrentMediaItemSeekable() {
        RalviTecViewModel ralviTecViewModel = (RalviTecViewModel) this;
        MediaTimeline timeline = ralviTecViewModel.getTimeline();
        return !timeline.isEmpty() && timeline.getWindow(ralviTecViewModel.getCurrentIndex(), (TimelineWindow) this.data, 0L).isSeekable();
    }

    public boolean isCurrentMediaItemDynamic() {
        RalviTecViewModel ralviTecViewModel = (RalviTecViewModel) this;
        MediaTimeline timeline = ralviTecViewModel.getTimeline();
        return !timeline.isEmpty() && timeline.getWindow(ralviTecViewModel.getCurrentIndex(), (TimelineWindow) this.data, 0L).dynamic;
    }

    @Override
    public void handleEvent(ConstantValue value) {
    }

    /**
     * Negates the back increment, so seekToOffset moves earlier and clamps the result at 0.
     */
    public void seekBack() {
        RalviTecViewModel ralviTecViewModel = (RalviTecViewModel) this;
        ralviTecViewModel.verifyState();
        seekToOffset(11, -ralviTecViewModel.seekBackIncrementMs);
    }

    /**
     * Example: at 18000 ms with a 5000 ms increment and a 20000 ms duration, the target is clamped
     * to 20000.
     */
    public void seekForward() {
        RalviTecViewModel ralviTecViewModel = (RalviTecViewModel) this;
        ralviTecViewModel.verifyState();
        seekToOffset(12, ralviTecViewModel.seekForwardIncrementMs);
    }

    public abstract void seekToInternal(int i2, long j2, boolean z);

    /**
     * Tries the next item first; with no next item, only a live and seekable item is reseeked to
     * the sentinel position, and anything else falls back to stopInternal.
     */
    public void seekToNext() {
        RalviTecViewModel ralviTecViewModel = (RalviTecViewModel) this;
        // An empty timeline or ad playback leaves nothing to move to.
        if (ralviTecViewModel.getTimeline().isEmpty() || ralviTecViewModel.isPlayingAd()) {
            stopInternal();
            return;
        }
        MediaTimeline timeline = ralviTecViewModel.getTimeline();
        int nextIndex;
        if (timeline.isEmpty()) {
            nextIndex = -1;
        } else {
            int index = ralviTecViewModel.getCurrentIndex();
            ralviTecViewModel.verifyState();
            int repeatMode = ralviTecViewModel.repeatMode;
            ralviTecViewModel.verifyState();
            // Repeat mode 1 is passed to getNextIndex as 0 and any other mode unchanged; -1 means
            // there is no next item.
            nextIndex = timeline.getNextIndex(index, repeatMode == 1 ? 0 : repeatMode, ralviTecViewModel.shuffleEnabled);
        }
        boolean hasNext = nextIndex != -1;
        if (hasNext) {
            MediaTimeline timeline2 = ralviTecViewModel.getTimeline();
            int targetIndex;
            if (timeline2.isEmpty()) {
                targetIndex = -1;
            } else {
                int index = ralviTecViewModel.getCurrentIndex();
                ralviTecViewModel.verifyState();
                int repeatMode = ralviTecViewModel.repeatMode;
                ralviTecViewModel.verifyState();
                targetIndex = timeline2.getNextIndex(index, repeatMode == 1 ? 0 : repeatMode, ralviTecViewModel.shuffleEnabled);
            }
            if (targetIndex == -1) {
                stopInternal();
                return;
            } else if (targetIndex == ralviTecViewModel.getCurrentIndex()) {
                // -9223372036854775807L is Long.MIN_VALUE + 1, the value getDurationMsOrUnset
                // returns for an empty timeline; here it is passed as the position.
                seekToInternal(ralviTecViewModel.getCurrentIndex(), -9223372036854775807L, true);
                return;
            } else {
                seekToInternal(targetIndex, -9223372036854775807L, false);
                return;
            }
        }
        if (isCurrentMediaItemSeekable() && isCurrentMediaItemLive()) {
            seekToInternal(ralviTecViewModel.getCurrentIndex(), -9223372036854775807L, false);
        } else {
            stopInternal();
        }
    }

    /**
     * Target is the current position plus j2, limited to the duration when one is known, then
     * raised to at least 0. Example: at 3000 ms with j2 = -5000 the target -2000 becomes 0; at
     * 18000 ms with j2 = 5000 and duration 20000 it becomes 20000.
     */
    public void seekToOffset(int i2, long j2) {
        long duration;
        RalviTecViewModel ralviTecViewModel = (RalviTecViewModel) this;
        long position = ralviTecViewModel.getCurrentPosition() + j2;
        ralviTecViewModel.verifyState();
        // During an ad the limit is the ad's own duration, looked up by the playing period's group
        // and index and converted from microseconds to milliseconds.
        if (ralviTecViewModel.isPlayingAd()) {
            PlaybackSnapshot playbackSnapshot = ralviTecViewModel.playbackSnapshot;
            PeriodId periodId = playbackSnapshot.periodId;
            TimelinePeriod period = ralviTecViewModel.period;
            playbackSnapshot.timeline.getPeriodByUid(periodId.uid, period);
            duration = TimeUtil.usToMs(period.getDurationUs(periodId.groupIndex, periodId.indexInGroup));
        } else {
            duration = ralviTecViewModel.getDurationMsOrUnset();
        }
        // When the duration equals the sentinel only the lower bound of 0 applies.
        if (duration != -9223372036854775807L) {
            position = Math.min(position, duration);
        }
        seekToInternal(ralviTecViewModel.getCurrentIndex(), Math.max(position, 0L), false);
    }

    /**
     * Three outcomes: a live item that cannot be seeked moves to the previous item or stops;
     * otherwise, with a previous item and a position no later than maxSeekToPreviousPositionMs, it
     * moves to that item; in every other case it restarts the current item at 0.
     */
    public void seekToPrevious() {
        RalviTecViewModel ralviTecViewModel = (RalviTecViewModel) this;
        if (ralviTecViewModel.getTimeline().isEmpty() || ralviTecViewModel.isPlayingAd()) {
            stopInternal();
            return;
        }
        MediaTimeline timeline = ralviTecViewModel.getTimeline();
        int previousIndex;
        if (timeline.isEmpty()) {
            previousIndex = -1;
        } else {
            int index = ralviTecViewModel.getCurrentIndex();
            ralviTecViewModel.verifyState();
            int repeatMode = ralviTecViewModel.repeatMode;
            ralviTecViewModel.verifyState();
            previousIndex = timeline.getPreviousIndex(index, repeatMode == 1 ? 0 : repeatMode, ralviTecViewModel.shuffleEnabled);
        }
        boolean hasPrevious = previousIndex != -1;
        // A live item that is not seekable goes straight to the previous item, or stops if there
        // is none.
        if (isCurrentMediaItemLive() && !isCurrentMediaItemSeekable()) {
            if (hasPrevious) {
                MediaTimeline timeline2 = ralviTecViewModel.getTimeline();
                int targetIndex;
                if (timeline2.isEmpty()) {
                    targetIndex = -1;
                } else {
                    int index = ralviTecViewModel.getCurrentIndex();
                    ralviTecViewModel.verifyState();
                    int repeatMode = ralviTecViewModel.repeatMode;
                    ralviTecViewModel.verifyState();
                    targetIndex = timeline2.getPreviousIndex(index, repeatMode == 1 ? 0 : repeatMode, ralviTecViewModel.shuffleEnabled);
                }
                if (targetIndex == -1) {
                    stopInternal();
                    return;
                } else if (targetIndex == ralviTecViewModel.getCurrentIndex()) {
                    seekToInternal(ralviTecViewModel.getCurrentIndex(), -9223372036854775807L, true);
                    return;
                } else {
                    seekToInternal(targetIndex, -9223372036854775807L, false);
                    return;
                }
            }
            stopInternal();
            return;
        }
        if (hasPrevious) {
            long position = ralviTecViewModel.getCurrentPosition();
            ralviTecViewModel.verifyState();
            // Example: with the limit at 3000 ms, position 2500 moves to the previous item while
            // 4000 restarts the current one at 0.
            if (position <= ralviTecViewModel.maxSeekToPreviousPositionMs) {
                MediaTimeline timeline3 = ralviTecViewModel.getTimeline();
                int targetIndex;
                if (timeline3.isEmpty()) {
                    targetIndex = -1;
                } else {
                    int index = ralviTecViewModel.getCurrentIndex();
                    ralviTecViewModel.verifyState();
                    int repeatMode = ralviTecViewModel.repeatMode;
                    ralviTecViewModel.verifyState();
                    targetIndex = timeline3.getPreviousIndex(index, repeatMode == 1 ? 0 : repeatMode, ralviTecViewModel.shuffleEnabled);
                }
                if (targetIndex == -1) {
                    stopInternal();
                    return;
                } else if (targetIndex == ralviTecViewModel.getCurrentIndex()) {
                    seekToInternal(ralviTecViewModel.getCurrentIndex(), -9223372036854775807L, true);
                    return;
                } else {
                    seekToInternal(targetIndex, -9223372036854775807L, false);
                    return;
                }
            }
        }
        // Reached when there is no previous item or the position is past the limit.
        seekToInternal(ralviTecViewModel.getCurrentIndex(), 0L, false);
    }

    @Override
    public void addValue(Object t) {
        // Only String values are kept; any other object, including null, is dropped, and data must
        // be the kind 5 list.
        if (t instanceof String) {
            ((ArrayList) this.data).add((String) t);
        }
    }

    public abstract void onTrackCommand(DrawTarget drawTarget);

    public abstract void onStopCommand();

    public abstract void onValuesFlushed(String[] strArr);

    @Override
    public Annotations getAnnotations() {
        // The typed constructor rejects null, so this check fires only when the generic
        // constructor stored null; argument 1 makes the helper throw IllegalStateException.
        Annotations annotations = (Annotations) this.data;
        if (annotations == null) {
            reportNullAnnotations(1);
        }
        return annotations;
    }

    @Override
    public void visitDefault(ClassId classId, FqName fqName) {
    }

    /**
     * Returns the shared immutable empty set, so callers cannot add to it.
     */
    public Set getEmptyCommands() throws CameraAccessException2 {
        return Collections.emptySet();
    }

    public abstract Object getPositionInternal();

    public abstract Object getDurationInternal();

    public long getDurationMsOrUnset() {
        RalviTecViewModel ralviTecViewModel = (RalviTecViewModel) this;
        MediaTimeline timeline = ralviTecViewModel.getTimeline();
        // Returns the sentinel for an empty timeline, otherwise the current window's durationUs
        // converted to milliseconds.
        return timeline.isEmpty() ? -9223372036854775807L : TimeUtil.usToMs(timeline.getWindow(ralviTecViewModel.getCurrentIndex(), (TimelineWindow) this.data, 0L).durationUs);
    }

    @Override
    public CallableDescriptor getType() {
        // Fires only for a null stored by the generic constructor; argument 1 makes the helper
        // throw IllegalStateException.
        CallableDescriptor callableDescriptor = (CallableDescriptor) this.data;
        if (callableDescriptor == null) {
            reportNullReceiverType(1);
        }
        return callableDescriptor;
    }

    @Override
    public void flush() {
        // Copies every string collected so far into a new array; the list is not cleared, so a
        // later flush repeats earlier values.
        onValuesFlushed((String[]) ((ArrayList) this.data).toArray(new String[0]));
    }

    @Override
    public List getKeyframes() {
        // Returns the stored list itself, so changes made through it change data.
        return (List) this.data;
    }

    @Override
    public boolean isStatic() {
        List list = (List) this.data;
        // Static when there are no keyframes, or exactly one whose hasNoInterpolator is true; two
        // or more keyframes are never static.
        return list.isEmpty() || (list.size() == 1 && ((Keyframe) list.get(0)).hasNoInterpolator());
    }

    @Override
    public String toString() {
        // Kind 2 prints "values=" with the list contents, or an empty string for an empty list;
        // other kinds use Object.toString.
        switch (this.kind) {
            case 2:
                StringBuilder sb = new StringBuilder();
                List list = (List) this.data;
                if (!list.isEmpty()) {
                    sb.append("values=");
                    sb.append(Arrays.toString(list.toArray()));
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }
}
