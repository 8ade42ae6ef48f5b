/*
 * Builds motion specs from one SpringBuilder, made once with the constants 0.8f and 380.0f,
 * wrapping each result in WrappedMotion.
 */
package unnamed;

public final class SpringMotionProvider implements MotionProvider {
    public final SpringBuilder spring;

    public SpringMotionProvider(Animatable2 animatable2) {
        this.spring = new SpringBuilder(0.8f, 380.0f, animatable2);
    }

    @Override
    public final MotionSpec create(MotionParams params) {
        return new WrappedMotion(this.spring.build(params));
    }
}
