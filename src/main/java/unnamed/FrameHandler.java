/*
 * Abstract per-frame callback taking a fraction, a frame time and a sink.
 */
package unnamed;

public abstract class FrameHandler {
    public abstract void onFrame(float fraction, long frameTime, FrameSink sink);
}
