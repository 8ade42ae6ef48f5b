/*
 * ImageView subclass that adds background tint and image tint through two helper objects. The
 * constructor installs a tint context, then lets each helper read its settings from the same
 * attributes. After that, setImageBitmap, setImageDrawable, setImageURI and drawable-state changes
 * have the image helper reapply its tint, and background setters notify the background helper. The
 * image tint list and mode live in a TintState held by the image helper.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

public class TintImageView extends ImageView {

    public final TintBackgroundHelper backgroundHelper;
    public final ImageTintHelper imageHelper;
    /**
     * Set by setImageLevel and never cleared. Once it is true, setImageDrawable neither records
     * nor restores the incoming drawable's level.
     */
    public boolean levelSet = false;

    /**
     * The helpers are created only after super returns, so they do not exist while ImageView's own
     * constructor runs. Both read their tint settings from the same attrs and defStyleAttr.
     */
    public TintImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TintContextInstaller.installTintContext(this, getContext());
        backgroundHelper = new TintBackgroundHelper(this);
        backgroundHelper.loadFromAttributes(attrs, defStyleAttr);
        imageHelper = new ImageTintHelper(this);
        imageHelper.loadFromAttributes(attrs, defStyleAttr);
    }

    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();
        // The helper fields are assigned after the ImageView constructor, which can call this
        // override, so they may still be null here. The null checks in the other overrides have
        // the same reason.
        if (backgroundHelper != null) {
            backgroundHelper.applySupportBackgroundTint();
        }
        if (imageHelper != null) {
            imageHelper.applySupportImageTint();
        }
    }

    public ColorStateList getSupportBackgroundTintList() {
        if (backgroundHelper != null) {
            return backgroundHelper.getSupportBackgroundTintList();
        }
        return null;
    }

    public PorterDuff.Mode getSupportBackgroundTintMode() {
        if (backgroundHelper != null) {
            return backgroundHelper.getSupportBackgroundTintMode();
        }
        return null;
    }

    public ColorStateList getSupportImageTintList() {
        if (imageHelper != null) {
            // Until a tint setter or the helper creates tintState, the getter returns null.
            TintState ts = (TintState) imageHelper.tintState;
            if (ts != null) {
                return (ColorStateList) ts.tintList;
            }
        }
        return null;
    }

    public PorterDuff.Mode getSupportImageTintMode() {
        if (imageHelper != null) {
            TintState ts = (TintState) imageHelper.tintState;
            if (ts != null) {
                return (PorterDuff.Mode) ts.tintMode;
            }
        }
        return null;
    }

    @Override
    public final boolean hasOverlappingRendering() {
        // Reports no overlapping rendering while the helper's view has a RippleDrawable
        // background; otherwise it defers to ImageView.
        return !(((ImageView) imageHelper.view).getBackground() instanceof RippleDrawable) &&
                super.hasOverlappingRendering();
    }

    @Override
    public void setBackgroundDrawable(Drawable backgroundDrawable) {
        super.setBackgroundDrawable(backgroundDrawable);
        if (backgroundHelper != null) {
            backgroundHelper.onSetBackgroundDrawable();
        }
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        if (backgroundHelper != null) {
            backgroundHelper.onSetBackgroundResource(resId);
        }
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        if (imageHelper != null) {
            imageHelper.applySupportImageTint();
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // ImageView applies its own stored level to a newly set drawable. So the incoming level is
        // saved first and written back after the tint is applied: a drawable at level 5000 keeps
        // 5000. A null drawable records nothing and gets nothing restored.
        if (imageHelper != null && drawable != null && !levelSet) {
            imageHelper.level = drawable.getLevel();
        }
        super.setImageDrawable(drawable);
        if (imageHelper != null) {
            imageHelper.applySupportImageTint();
            if (!levelSet) {
                ImageTintHelper helper = imageHelper;
                ImageView view = (ImageView) helper.view;
                if (view.getDrawable() != null) {
                    view.getDrawable().setLevel(helper.level);
                }
            }
        }
    }

    @Override
    public void setImageLevel(int level) {
        super.setImageLevel(level);
        // From here on the view's level is kept, and setImageDrawable stops restoring each new
        // drawable's own level.
        levelSet = true;
    }

    @Override
    public void setImageResource(int resId) {
        // super is not called; loading the resource is left entirely to the helper, so a call made
        // while imageHelper is still null does nothing.
        if (imageHelper != null) {
            imageHelper.setImageResourceFromId(resId);
        }
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        if (imageHelper != null) {
            imageHelper.applySupportImageTint();
        }
    }

    public void setSupportBackgroundTintList(ColorStateList tint) {
        if (backgroundHelper != null) {
            backgroundHelper.setSupportBackgroundTintList(tint);
        }
    }

    public void setSupportBackgroundTintMode(PorterDuff.Mode mode) {
        if (backgroundHelper != null) {
            backgroundHelper.setSupportBackgroundTintMode(mode);
        }
    }

    public void setSupportImageTintList(ColorStateList tint) {
        if (imageHelper != null) {
            TintState ts = (TintState) imageHelper.tintState;
            // The first tint setter call creates the TintState. hasTintList records that a list
            // was set, even a null one, before the tint is reapplied; the mode setter below does
            // the same with hasTintMode.
            if (ts == null) {
                ts = new TintState(0);
                imageHelper.tintState = ts;
            }
            ts.tintList = tint;
            ts.hasTintList = true;
            imageHelper.applySupportImageTint();
        }
    }

    public void setSupportImageTintMode(PorterDuff.Mode mode) {
        if (imageHelper != null) {
            TintState ts = (TintState) imageHelper.tintState;
            if (ts == null) {
                ts = new TintState(0);
                imageHelper.tintState = ts;
            }
            ts.tintMode = mode;
            ts.hasTintMode = true;
            imageHelper.applySupportImageTint();
        }
    }
}
