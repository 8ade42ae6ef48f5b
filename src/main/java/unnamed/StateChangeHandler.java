/*
 * Reacts to a new enabled flag by syncing a ToggleState with it and running the side effects of
 * that change. When the flag changes, the handler starts or cancels the transition animation, may
 * launch an entry transition task in the given scope, and resets scrolling when the flag turns
 * off. A flag equal to the current state does nothing.
 */
package unnamed;

public final class StateChangeHandler implements BodyParser {
    public final ScrollState scrollState;
    public final LaunchScope scope;
    public final ExitTransition exitTransition;
    public final boolean animationEnabled;
    public final ToggleState toggleState;
    public final TransitionSpec transitionSpec;
    public final TaskQueue taskQueue;
    public final ScopeHolder scopeHolder;
    public final AnnotatedText annotatedText;

    public StateChangeHandler(ToggleState toggleState, boolean z, TransitionSpec transitionSpec, AnnotatedText annotatedText, ExitTransition exitTransition, ScopeHolder scopeHolder, ScrollState scrollState, LaunchScope launchScope, TaskQueue taskQueue) {
        this.toggleState = toggleState;
        this.animationEnabled = z;
        this.transitionSpec = transitionSpec;
        this.annotatedText = annotatedText;
        this.exitTransition = exitTransition;
        this.scopeHolder = scopeHolder;
        this.scrollState = scrollState;
        this.scope = launchScope;
        this.taskQueue = taskQueue;
    }

    @Override
    public final Object invoke(Object obj) {
        SuspendValueHolder suspendValueHolder = (SuspendValueHolder) obj;
        ToggleState toggleState = this.toggleState;
        UnitResult unit = UnitResult.INSTANCE;
        // Only a real change passes, so repeated notifications with the same flag are no-ops.
        if (toggleState.isEnabled() != suspendValueHolder.isEnabled()) {
            toggleState.valueState.setValue(suspendValueHolder.isEnabled());
            // The animation runs only if the toggle reads enabled after the update and animation
            // is allowed; any other case cancels it.
            if (toggleState.isEnabled() && this.animationEnabled) {
                TransitionHelpers.animateTransition(this.transitionSpec, toggleState, this.annotatedText, this.exitTransition, this.scopeHolder);
            } else {
                TransitionHelpers.cancelAnimation(toggleState);
            }
            if (suspendValueHolder.isEnabled()) {
                NavigationEntry currentEntry = toggleState.currentEntry();
                // With no current entry there is nothing to transition, so no task is launched.
                if (currentEntry != null) {
                    EntryTransitionTask task = new EntryTransitionTask(this.taskQueue, this.annotatedText, toggleState, currentEntry, this.scopeHolder, null, (byte) 2);
                    TransitionHelpers.launch(this.scope, null, null, task, 3);
                }
            }
            // Disabling also clears the scroll position through resetScroll.
            if (!suspendValueHolder.isEnabled()) {
                this.scrollState.resetScroll(null);
            }
        }
        return unit;
    }
}
