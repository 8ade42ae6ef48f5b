/*
 * Computes a per-component velocity vector from a PhysicsSpec. It reuses one VectorValue across
 * calls, so every call returns the same instance with its values overwritten.
 */
package unnamed;

public final class VelocityState {
    public final PhysicsSpec spec;
    public final float friction;
    public VectorValue positionVector;
    public VectorValue velocityVector;
    public VectorValue accelerationVector;

    public final VectorValue updateVelocity(long elapsedMs, VectorValue position, VectorValue acceleration) {
        // Lazily init velocity buffer
        VectorValue velocity = velocityVector;
        if (velocity == null) {
            // The vector is created once, shaped like the first position passed in; later calls
            // reuse it whatever their position's size.
            velocity = position.newVector();
            velocityVector = velocity;
        }

        int dimensions = velocity.getSize();
        for (int i = 0; i < dimensions; i++) {
            VectorValue v = velocityVector;
            if (v == null) {
                ColorUtils.throwUninitialized("velocityVector");
                throw null;
            }
            position.getClass();
            // acceleration must have at least as many components as the velocity vector. Each
            // component i is passed to spec.getVelocity together with elapsedMs.
            float currentAccel = acceleration.get(i);
            v.set(i, this.spec.getVelocity(elapsedMs, currentAccel));
        }

        VectorValue out = velocityVector;
        if (out == null) {
            ColorUtils.throwUninitialized("velocityVector");
            throw null;
        }
        return out;
    }

    public VelocityState(PhysicsSpec spec) {
        this.spec = spec;
        // Friction is read once at construction, so later changes in the spec do not reach this
        // field.
        this.friction = spec.getFriction();
    }
}
