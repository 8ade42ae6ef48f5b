/*
 * Tracks a player's UI state as Compose mutable states, plus positions and the current track,
 * playlist and source. A PlaybackSession is taken from the pool at construction. applyPendingSeek
 * launches alpha animations in the given scope depending on the track's fade config and the
 * buffering flag. resetOnFinish clears each set flag with a follow-up coroutine, resets positions
 * and returns the session to the pool.
 */
package unnamed;

public final class PlayerStateHolder {
    public final CoroutineScope scope;
    public final PlaybackProvider playerPool;
    public final DispatchTask dispatchTask;
    public final MutableBooleanState isPaused;
    public final MutableBooleanState isSeeking;
    public final MutableBooleanState isLoading;
    public final MutableBooleanState isBuffering;
    public long bufferedPosition;
    public long bufferedDuration;
    public long lastUpdatedDuration;
    public PlaybackSession exoPlayer;
    public final Animatable startTimeAnimator;
    public final Animatable volumeAnimator;
    public final MutableBooleanState _progress;
    public Track track;
    public Playlist playlist;
    public Source contentType;
    public boolean isTypeLoaded;

    public PlayerStateHolder(CoroutineScope scope, PlaybackProvider playerPool, DispatchTask dispatchTask) {
        this.scope = scope;
        this.playerPool = playerPool;
        this.dispatchTask = dispatchTask;
        this.isPaused = ComposeStateKt.mutableStateOf(false);
        this.isSeeking = ComposeStateKt.mutableStateOf(false);
        this.isLoading = ComposeStateKt.mutableStateOf(false);
        this.isBuffering = ComposeStateKt.mutableStateOf(false);
        // sentinel for "no position yet"
        this.bufferedPosition = 9223372034707292159L;
        this.bufferedDuration = 0L;
        // Starts at the same sentinel as bufferedPosition.
        this.lastUpdatedDuration = 9223372034707292159L;
        // Acquired once here; resetOnFinish releases it and sets the field to null. After that,
        // applyPendingSeek returns early.
        this.exoPlayer = playerPool.acquire();
        this.startTimeAnimator = new Animatable(new Position(0L), Encoder.positionConverter, null, 12);
        this.volumeAnimator = new Animatable(1.0f, Encoder.floatConverter, null, 12);
        // Progress is stored as a Position; updateSeekPosition wraps raw values into one.
        this._progress = ComposeStateKt.mutableStateOf(new Position(0L));
    }

    public final boolean isBuffering() {
        return (Boolean) isBuffering.getValue();
    }

    public final void updateSeekPosition(long value) {
        Position pos = new Position(value);
        this._progress.setValue(pos);
    }

    public final void applyPendingSeek() {
        final PlaybackSession currentPlayer = exoPlayer;
        if (currentPlayer == null) return;
        // A seek already in progress blocks a second one; the flag is set below before any
        // animation is launched.
        if ((Boolean) isSeeking.getValue()) return;
        Track t = track;
        final FadeSpec pendingSeek = t != null ? t.config.fade : null;
        CoroutineScope coroutineScope = scope;
        // Without a fade config, the seeking flag is never set. Full alpha is restored only when
        // buffering is on.
        if (pendingSeek == null) {
            if (isBuffering()) {
                currentPlayer.setAlpha(1.0f);
                CoroutineBuildersKt.launch(coroutineScope, null, null, new PlayerCoroutine(this, null, (byte) 0), 3);
            }
            return;
        }
        // Marks seeking before launching, so calls made while the animation runs return early.
        isSeeking.setValue(Boolean.TRUE);
        if (isBuffering()) {
            CoroutineBuildersKt.launch(coroutineScope, null, null, new AlphaAnimationCoroutine(true, this, pendingSeek, currentPlayer, null), 3);
        } else {
            // When not buffering, the player starts at the fade's initial alpha before the
            // animation runs.
            currentPlayer.setAlpha(pendingSeek.initialAlpha);
            CoroutineBuildersKt.launch(coroutineScope, null, null, new AlphaAnimationCoroutine(false, this, pendingSeek, currentPlayer, null), 3);
        }
    }

    public final void resetOnFinish() {
        CoroutineScope coroutineScope = scope;
        // Each flag is cleared, and its coroutine launched, only if it was set. Flags that were
        // already false launch nothing.
        if ((Boolean) isPaused.getValue()) {
            isPaused.setValue(Boolean.FALSE);
            CoroutineBuildersKt.launch(coroutineScope, null, null, new PlayerCoroutine(this, null, (byte) 2), 3);
        }
        if ((Boolean) isSeeking.getValue()) {
            isSeeking.setValue(Boolean.FALSE);
            CoroutineBuildersKt.launch(coroutineScope, null, null, new PlayerCoroutine(this, null, (byte) 3), 3);
        }
        if (isBuffering()) {
            isBuffering.setValue(Boolean.FALSE);
            CoroutineBuildersKt.launch(coroutineScope, null, null, new PlayerCoroutine(this, null, (byte) 4), 3);
        }
        isTypeLoaded = false;
        // Progress goes back to 0, and the buffered position goes back to the sentinel.
        updateSeekPosition(0L);
        bufferedPosition = 9223372034707292159L;
        PlaybackSession player = exoPlayer;
        // Releasing and then clearing the field means a second call finds null and does not
        // release the same session twice.
        if (player != null) playerPool.release(player);
        exoPlayer = null;
        track = null;
        playlist = null;
        contentType = null;
    }
}
