/*
 * Loads image results into a ShapeableImageView and keeps any Animatable drawable in step with the
 * animating flag. Every load callback goes through setDrawable. It stops the outgoing animation,
 * swaps the drawable, then applies the flag to the new one. The lifecycle callbacks only flip the
 * flag and reapply it to whatever is currently shown. Targets compare and hash by their view
 * alone.
 */
package unnamed;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import coil.target.ViewTarget;
import coil.transition.TransitionTarget;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Image target bound to a ShapeableImageView. Animatable drawables run only between onStart and
 * onStop (of the lifecycle).
 */
public final class ShapeableDrawableTarget implements ViewTarget<ShapeableImageView>, DefaultLifecycleObserver, TransitionTarget {
    public final ShapeableImageView imageView;

    /**
     * Starts false, so a drawable set before the first lifecycle onStart stays stopped until that
     * call.
     */
    public boolean animating;

    public ShapeableDrawableTarget(ShapeableImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public final void onStart(Drawable placeholder) {
        setDrawable(placeholder);
    }

    @Override
    public final void onError(Drawable placeholder) {
        setDrawable(placeholder);
    }

    @Override
    public final void onSuccess(Drawable result) {
        setDrawable(result);
    }

    public final void setDrawable(Drawable drawable) {
        ShapeableImageView imageView = this.imageView;
        Drawable previousDrawable = imageView.getDrawable();
        // The outgoing drawable is stopped before replacement; nothing else here stops it once it
        // is no longer the view's drawable.
        Animatable previousAnimatable = previousDrawable instanceof Animatable ? (Animatable) previousDrawable : null;
        if (previousAnimatable != null) {
            previousAnimatable.stop();
        }

        // A null drawable clears the view. updateAnimation then finds no Animatable and returns.
        imageView.setImageDrawable(drawable);
        updateAnimation();
    }

    public final void updateAnimation() {
        Animatable animatable = null;
        Drawable drawable = this.imageView.getDrawable();
        if (drawable instanceof Animatable) {
            animatable = (Animatable) drawable;
        }
        if (animatable == null) {
            return;
        }
        // Start or stop is called on every update, even when the drawable is already in that
        // state.
        if (this.animating) {
            animatable.start();
        } else {
            animatable.stop();
        }
    }

    @Override
    public final Drawable getDrawable() {
        Drawable drawable = this.imageView.getDrawable();
        return drawable;
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        this.animating = true;
        updateAnimation();
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        this.animating = false;
        updateAnimation();
    }

    @Override
    public final ShapeableImageView getView() {
        return this.imageView;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // Two targets over the same view are equal, which matches hashCode using only the view.
        return (other instanceof ShapeableDrawableTarget) && this.imageView.equals(((ShapeableDrawableTarget) other).imageView);
    }

    @Override
    public final int hashCode() {
        return this.imageView.hashCode();
    }
}
