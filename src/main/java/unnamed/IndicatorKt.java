/*
 * Draws animated circular and linear progress indicators for a composer-driven UI, plus two
 * low-level drawing helpers. Both indicator functions open a restart group and fold the caller's
 * changed and defaults masks into a dirty mask. They skip the body when nothing changed; otherwise
 * they resolve default arguments, cache objects in the composer's remembered slots and hand a draw
 * block to Encoder.canvas. At the end each one registers a restart lambda carrying its arguments,
 * so the composer can call it again. drawRoundedLine and drawLinearSegment pack each pair of
 * floats into one long, with the first value in the high 32 bits.
 */
package unnamed;

public abstract class IndicatorKt {
    /**
     * Easing attached to the progress keyframe at 3000 in circularIndicator.
     */
    public static final BezierEasing EmphasizedEasing;

    static {
        new BezierEasing(0.3F, 0.0F, 0.8F, 0.15F);
        EmphasizedEasing = new BezierEasing(0.2F, 0.0F, 0.0F, 1.0F);
    }

    public static final void circularIndicator(ChainableModifier modifier, long color, float strokeWidth, int strokeCap, float gapSize, BaseComposer composer, int changed, int defaults) {
        Composer2 x2 = (Composer2) composer;
        x2.startRestartGroup(333154241);
        // Bit masks record which parameters changed or fall back to defaults
        int modifierDefault = defaults & 1;
        int dirty;
        ChainableModifier chainableModifier;
        // A defaulted modifier is marked as settled in the low slot; it is replaced with
        // EmptyModifier.INSTANCE once defaults are resolved.
        if (modifierDefault != 0) {
            dirty = changed | 6;
            chainableModifier = modifier;
        } else if ((changed & 6) == 0) {
            chainableModifier = modifier;
            // The composer compares the modifier only when the caller left the slot unknown: 4
            // means it changed, 2 means it is the same.
            dirty = (x2.changed(modifier) ? 4 : 2) | changed;
        } else {
            chainableModifier = modifier;
            dirty = changed;
        }
        // Color uses bits 0x30: 32 when the composer sees a new value, and 16 when the value is
        // the same or defaulted.
        int dirtyColor = dirty | ((defaults & 2) == 0 && x2.changed(color) ? 32 : 16);
        int strokeWidthDefault = defaults & 4;
        if (strokeWidthDefault != 0) {
            dirtyColor |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirtyColor |= x2.changed(strokeWidth) ? 256 : 128;
        }
        int dirtyAll = dirtyColor | 0x36400;
        // When shouldExecute is false, the whole body is skipped and only the restart lambda is
        // registered, with the current arguments.
        if (x2.shouldExecute(dirtyAll & 1, (0x12493 & dirtyAll) != 74898)) {
            x2.startDefaults();
            int dirtyResolved;
            // With bit 1 of changed set and the defaults still valid, the defaults group is
            // skipped instead of recomputed, and the color bits and the bits at 0x1c00 are
            // cleared.
            if ((changed & 1) != 0 && !x2.getDefaultsInvalid()) {
                x2.skipToGroupEnd();
                dirtyResolved = ((defaults & 2) != 0 ? dirtyAll & ~0x70 : dirtyAll) & ~0x1c00;
            } else {
                if (modifierDefault != 0) {
                    chainableModifier = EmptyModifier.INSTANCE;
                }
                if ((defaults & 2) != 0) {
                    color = ColorTokens.resolve(25, x2);
                    dirtyAll &= ~0x70;
                }
                if (strokeWidthDefault != 0) {
                    strokeWidth = 4.0F;
                }
                dirtyResolved = dirtyAll & ~0x1c00;
                gapSize = 4.0F;
                strokeCap = 1;
            }
            x2.endDefaults();
            // The density read from CompositionLocals converts the stroke width to pixels before
            // the stroke is built.
            float strokePx = ((DensityScale) x2.consume(CompositionLocals.density)).toPixels(strokeWidth);
            StrokeStyle stroke = new StrokeStyle(strokePx, 0.0F, strokeCap, 0, 26);
            // The ToggleHolder is created only when the slot is empty and is reused afterwards, so
            // all three animations share one holder across recompositions.
            Object remembered = x2.rememberedValue();
            EmptyMarker empty = ComposerEmpty.VALUE;
            if (remembered == empty) {
                remembered = new ToggleHolder();
                x2.updateRememberedValue(remembered);
            }
            ToggleHolder toggleHolder = (ToggleHolder) remembered;
            toggleHolder.run(0, x2);
            TweenAnimationSpec rotationTween = Factories.tween(6000, 2, Easings.LINEAR);
            // Global rotation runs linearly from 0 to 1080 and loops on the 6000 tween.
            AnimatedFloat globalRotation = InfiniteAnimations.animateFloat(toggleHolder, 0.0F, 1080.0F, new LoopingSpec(rotationTween), x2);
            ConfigLambda keyframesBuilder = new ConfigLambda((byte) 17);
            KeyframesConfig rotationKeyframes = new KeyframesConfig();
            keyframesBuilder.invoke(rotationKeyframes);
            KeyframesAnimationSpec rotationSpec = new KeyframesAnimationSpec(rotationKeyframes);
            // A second rotation runs from 0 to 360; its keyframes are filled in by the lambda just
            // above.
            AnimatedFloat additionalRotation = InfiniteAnimations.animateFloat(toggleHolder, 0.0F, 360.0F, new LoopingSpec(rotationSpec), x2);
            KeyframesConfig progressKeyframes = new KeyframesConfig();
            // The value reaches 0.87 at 3000 and returns to 0.1 at 6000, so progress rises and
            // then falls within each loop.
            progressKeyframes.durationMillis = 6000;
            progressKeyframes.at(0.87F, 3000).easing = IndicatorKt.EmphasizedEasing;
            progressKeyframes.at(0.1F, 6000);
            KeyframesAnimationSpec progressSpec = new KeyframesAnimationSpec(progressKeyframes);
            AnimatedFloat progress = InfiniteAnimations.animateFloat(toggleHolder, 0.1F, 0.87F, new LoopingSpec(progressSpec), x2);
            ChainableModifier sized = ComposeModifiers.squareSize(SemanticsModifiers.semantics(chainableModifier, true, new ConfigLambda((byte) 18)), 40.0F);
            // The cached draw block is rebuilt when the stroke width slot reads as changed (256),
            // when any of the three animations or the stroke instance differs, or when the color
            // counts as changed.
            boolean invalid = (dirtyResolved & 0x380) == 256 | x2.changed(progress) | x2.changed(globalRotation) | x2.changed(additionalRotation)
                    | x2.changed(0L) | x2.changedInstance(stroke)
                    | ((dirtyResolved & 0x70 ^ 0x30) > 32 && x2.changed(color) || (dirtyResolved & 0x30) == 32);
            Object drawBlock = x2.rememberedValue();
            if (invalid || drawBlock == empty) {
                drawBlock = new CircularDrawBlock(progress, strokeCap, gapSize, strokeWidth, globalRotation, additionalRotation, stroke, color);
                x2.updateRememberedValue(drawBlock);
            }
            // canvas draws into the 40-square, semantics-wrapped modifier using the remembered
            // block.
            Encoder.canvas(sized, (BodyParser) drawBlock, x2, 0);
        } else {
            x2.skipToGroupEnd();
        }
        RestartScope scope = x2.endRestartGroup();
        if (scope != null) {
            // The restart lambda keeps the original changed and defaults masks but receives the
            // resolved argument values.
            scope.block = new CircularIndicatorRestart(chainableModifier, color, strokeWidth, strokeCap, gapSize, changed, defaults);
        }
    }

    public static final void linearIndicator(Action action, ChainableModifier modifier, long color, long trackColor, int strokeCap, float strokeWidth, BodyParser content, BaseComposer composer, int changed) {
        Composer2 x2 = (Composer2) composer;
        x2.startRestartGroup(-339970038);
        // No per-parameter caller bits are inspected here; a fixed mask is ORed in and
        // shouldExecute decides on the result.
        int dirty = changed | 0xb6480;
        long finalColor;
        BodyParser finalContent;
        long finalTrackColor;
        if (x2.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
            x2.startDefaults();
            EmptyMarker empty = ComposerEmpty.VALUE;
            BodyParser stopIndicator;
            if ((changed & 1) != 0 && !x2.getDefaultsInvalid()) {
                x2.skipToGroupEnd();
                // When defaults are skipped, the caller's content becomes the stop indicator.
                stopIndicator = content;
            } else {
                // Defaults: both colors come from theme tokens, and the default stop indicator is
                // a lambda remembered against the color, so it is rebuilt whenever the color
                // changes.
                color = ColorTokens.resolve(25, x2);
                trackColor = ColorTokens.resolve(31, x2);
                boolean colorChanged = x2.changed(color);
                Object remembered = x2.rememberedValue();
                if (colorChanged || remembered == empty) {
                    remembered = new LongCapturingLambda(color, (byte) 7);
                    x2.updateRememberedValue(remembered);
                }
                stopIndicator = (BodyParser) remembered;
                strokeCap = 1;
                strokeWidth = 4.0F;
            }
            x2.endDefaults();
            boolean actionArgChanged = x2.changed(action);
            Object rememberedAction = x2.rememberedValue();
            if (actionArgChanged || rememberedAction == empty) {
                // The caller's action is wrapped once and rewrapped only when the composer sees a
                // different action, which keeps progressAction stable for the comparisons below.
                rememberedAction = new ActionLambda(action, (byte) 7);
                x2.updateRememberedValue(rememberedAction);
            }
            Action progressAction = (Action) rememberedAction;
            ChainableModifier withBounds = modifier.then(ProgressModifiers.semanticsBounds);
            boolean actionChanged = x2.changed(progressAction);
            Object semanticsBlock = x2.rememberedValue();
            if (actionChanged || semanticsBlock == empty) {
                // The semantics block is likewise rebuilt only when progressAction changes.
                semanticsBlock = new SemanticsLambda(progressAction, (byte) 3);
                x2.updateRememberedValue(semanticsBlock);
            }
            // A 240 by 4 size wraps the bounds and semantics modifiers.
            ChainableModifier sized = ComposeModifiers.size(SemanticsModifiers.semantics(withBounds, true, (BodyParser) semanticsBlock), 240.0F, 4.0F);
            boolean invalid = x2.changed(progressAction) | x2.changed(trackColor) | x2.changed(color) | x2.changed(stopIndicator);
            Object drawBlock = x2.rememberedValue();
            // When nothing changed and a block already exists, the block is reused and the current
            // values go to the restart lambda.
            if (!invalid && drawBlock != empty) {
                finalContent = stopIndicator;
                finalColor = color;
                finalTrackColor = trackColor;
            } else {
                // The assignments inside the call record the values the restart lambda will
                // receive.
                LinearDrawBlock block = new LinearDrawBlock(strokeCap, strokeWidth, progressAction, finalTrackColor = trackColor,
                        finalColor = color, finalContent = stopIndicator);
                x2.updateRememberedValue(block);
                drawBlock = block;
            }
            Encoder.canvas(sized, (BodyParser) drawBlock, x2, 0);
        } else {
            // On a skip, the caller's arguments go to the restart lambda unchanged.
            x2.skipToGroupEnd();
            finalColor = color;
            finalTrackColor = trackColor;
            finalContent = content;
        }
        RestartScope scope = x2.endRestartGroup();
        if (scope != null) {
            scope.block = new LinearIndicatorRestart(action, modifier, finalColor, finalTrackColor, strokeCap, strokeWidth, finalContent, changed);
        }
    }

    public static final void drawRoundedLine(DrawUtils drawUtils, float startAngle, float sweepAngle, long color, StrokeStyle stroke) {
        // Insetting by half the stroke width keeps the stroke inside the bounds. Only the width,
        // the high 32 bits of the size, is used, so the arc's box is square. Example: width 48 and
        // stroke 4 give inset 2 and a 44 by 44 box at (2, 2).
        float inset = stroke.width / 2.0f;
        float diameter = Float.intBitsToFloat((int) (drawUtils.getSize() >> 32)) - 2.0f * inset;
        DrawUtils.drawArc(drawUtils, color, startAngle, sweepAngle,
                (long) Float.floatToRawIntBits(inset) << 32 | Float.floatToRawIntBits(inset) & 4294967295L,
                (long) Float.floatToRawIntBits(diameter) << 32 | Float.floatToRawIntBits(diameter) & 4294967295L,
                0.0f, stroke, 832);
    }

    public static final void drawLinearSegment(DrawUtils drawUtils, float startFraction, float endFraction, long color, float strokeWidth, int strokeCap) {
        // Width is the high 32 bits of the packed size; height is the low 32 bits.
        float width = Float.intBitsToFloat((int) (drawUtils.getSize() >> 32));
        float height = Float.intBitsToFloat((int) (drawUtils.getSize() & 4294967295L));
        float centerY = height / 2.0f;
        boolean isLtr = drawUtils.getLayoutDirection() == LayoutDir.Ltr;
        // Right-to-left layouts mirror the fractions: start 0.2 and end 0.5 become 0.5 to 0.8 of
        // the width.
        float from = isLtr ? startFraction : 1.0f - endFraction;
        float to = isLtr ? endFraction : 1.0f - startFraction;
        float startX = from * width;
        float endX = to * width;
        // Cap 0, or a bar taller than it is wide, draws the segment straight with cap 0 and no
        // clamping.
        if (strokeCap == 0 || height > width) {
            DrawUtils.drawLine(drawUtils, color, ((long) Float.floatToRawIntBits(startX) << 32 | Float.floatToRawIntBits(centerY) & 4294967295L),
                    ((long) Float.floatToRawIntBits(endX) << 32 | Float.floatToRawIntBits(centerY) & 4294967295L), strokeWidth, 0, 496);
            return;
        }
        // Keep the rounded caps inside the drawing bounds
        float capInset = strokeWidth / 2.0f;
        float maxX = width - capInset;
        // Example: width 240 and stroke 4 limit both ends to the range 2 through 238, so a start
        // at 0 moves to 2.
        if (startX < capInset) {
            startX = capInset;
        }
        if (startX > maxX) {
            startX = maxX;
        }
        if (endX < capInset) {
            endX = capInset;
        }
        if (endX > maxX) {
            endX = maxX;
        }
        // Equal fractions draw nothing on this capped path, unlike the straight branch above.
        if (Math.abs(endFraction - startFraction) > 0.0f) {
            DrawUtils.drawLine(drawUtils, color, ((long) Float.floatToRawIntBits(startX) << 32 | Float.floatToRawIntBits(centerY) & 4294967295L),
                    ((long) Float.floatToRawIntBits(endX) << 32 | Float.floatToRawIntBits(centerY) & 4294967295L), strokeWidth, strokeCap, 480);
        }
    }
}
