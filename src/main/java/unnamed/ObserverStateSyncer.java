/*
 * Moves one observer entry, passed as a map entry, step by step toward the registry's targetState,
 * dispatching one lifecycle event per step to that entry with the owner. Kind 0 walks the state
 * down while it is above the target; any other kind walks it up while it is below. Each step keeps
 * a state in registry.pendingStates while the event is dispatched. The walk stops early when
 * syncInterrupted is set or the key has left the observer map.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;

public final class ObserverStateSyncer implements BodyParser {
    public final byte kind;
    public final StateOwner lifecycleOwner;
    public final StateRegistry syncState;

    public ObserverStateSyncer(StateRegistry registry, StateOwner owner, byte b) {
        this.kind = b;
        this.syncState = registry;
        this.lifecycleOwner = owner;
    }

    @Override // unnamed.BodyParser
    public final Object apply(Object obj) {
        LifeEvent event;
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        StateOwner owner = this.lifecycleOwner;
        StateRegistry registry = this.syncState;
        switch (b) {
            case 0:
                Map.Entry it = (Map.Entry) obj;
                it.getClass();
                ObserverKey key = (ObserverKey) it.getKey();
                ObserverEntry entry = (ObserverEntry) it.getValue();
                // entry.state is read again on every pass, so the loop has no fixed count and runs
                // until the state no longer exceeds the target.
                while (entry.state.compareTo(registry.targetState) > 0 && !registry.syncInterrupted) {
                    TrackedMap observerMap = registry.observerMap;
                    observerMap.getClass();
                    key.getClass();
                    // Membership is checked again before every step; once the key is gone the
                    // entry keeps whatever state it has reached.
                    if (!((NodeSet) observerMap.nodes).contains(key)) {
                        break;
                    }
                    ArrayList pending = registry.pendingStates;
                    EventCompanion companion = LifeEvent.Companion;
                    LifeState state = entry.state;
                    companion.getClass();
                    state.getClass();
                    int ordinal = state.ordinal();
                    // Only ordinals 2 to 4 have a downward event, so an entry at ordinal 4 first
                    // gets ON_PAUSE; any other ordinal falls to the null branch below.
                    if (ordinal == 2) {
                        event = LifeEvent.ON_DESTROY;
                    } else if (ordinal == 3) {
                        event = LifeEvent.ON_STOP;
                    } else if (ordinal == 4) {
                        event = LifeEvent.ON_PAUSE;
                    } else {
                        event = null;
                    }
                    if (event == null) {
                        // No event exists for this state, so the failure is reported with the
                        // state and apply returns null instead of Unit.
                        Failures.raiseFor(entry.state, "no event down from ");
                        return null;
                    }
                    // Going down, the value pushed is the event's target state, not the current
                    // one, and it is popped once dispatch returns.
                    pending.add(event.targetState());
                    entry.dispatch(owner, event);
                    Lists.removeLast(pending);
                }
                return unit;
            default:
                Map.Entry upEntry = (Map.Entry) obj;
                upEntry.getClass();
                ObserverKey key2 = (ObserverKey) upEntry.getKey();
                ObserverEntry entry2 = (ObserverEntry) upEntry.getValue();
                while (entry2.state.compareTo(registry.targetState) < 0 && !registry.syncInterrupted) {
                    TrackedMap observerMap2 = registry.observerMap;
                    observerMap2.getClass();
                    key2.getClass();
                    if (!((NodeSet) observerMap2.nodes).contains(key2)) {
                        break;
                    }
                    ArrayList pending2 = registry.pendingStates;
                    // Going up, the entry's current state is pushed before dispatch, unlike the
                    // downward branch, which pushes the event's target.
                    pending2.add(entry2.state);
                    EventCompanion companion2 = LifeEvent.Companion;
                    LifeState state2 = entry2.state;
                    companion2.getClass();
                    state2.getClass();
                    int ordinal2 = state2.ordinal();
                    // Only ordinals 1 to 3 map upward, so an entry at ordinal 2 gets ON_START;
                    // other ordinals fall to the null branch.
                    if (ordinal2 == 1) {
                        event = LifeEvent.ON_CREATE;
                    } else if (ordinal2 == 2) {
                        event = LifeEvent.ON_START;
                    } else if (ordinal2 == 3) {
                        event = LifeEvent.ON_RESUME;
                    } else {
                        event = null;
                    }
                    if (event == null) {
                        Failures.raiseFor(entry2.state, "no event up from ");
                        return null;
                    }
                    entry2.dispatch(owner, event);
                    Lists.removeLast(pending2);
                }
                return unit;
        }
    }
}
