/*
 * Static pass-throughs to framework calls on Typeface, Handler, DisplayCutout, TextView,
 * LocationManager and others, each returning the platform result unchanged. Only
 * createTextClassifier adds logic: it maps a TextClassifierType to a widget-type string and opens
 * a classification session for the calling package.
 */
package unnamed;

import android.app.Application;
import android.app.job.JobParameters;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Icon;
import android.icu.text.DecimalFormatSymbols;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.text.PrecomputedText;
import android.view.DisplayCutout;
import android.view.ViewConfiguration;
import android.view.textclassifier.TextClassificationContext;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.widget.TextView;

import java.util.List;
import java.util.concurrent.Executor;

public abstract class ApiCompat {
    public static Typeface createTypeface(Typeface base, int weight, boolean italic) {
        return Typeface.create(base, weight, italic);
    }

    /**
     * Messages posted through handlers from createAsync are asynchronous, so synchronization
     * barriers do not hold them back.
     */
    public static Handler createAsyncHandler(Looper looper) {
        return Handler.createAsync(looper);
    }

    public static Handler createAsyncLooperHandler(Looper looper) {
        return Handler.createAsync(looper);
    }

    public static TextClassifier createTextClassifier(Context context, TextClassifierType classifierType) {
        TextClassificationManager classificationManager = context.getSystemService(TextClassificationManager.class);
        String hint;
        // The enum ordinal picks the widget type: 0 gives edittext and 1 gives textview. Any other
        // ordinal reports an unmatched branch and returns null.
        switch (classifierType.ordinal()) {
            case 0:
                hint = "edittext";
                break;
            case 1:
                hint = "textview";
                break;
            default:
                FontLog.noWhenBranchMatched();
                return null;
        }

        String packageName = context.getPackageName();
        // The session is scoped to this app's package name and that widget type.
        return classificationManager.createTextClassificationSession(
                new TextClassificationContext.Builder(packageName, hint).build()
        );
    }

    public static List getCutoutBoundingRects(DisplayCutout cutout) {
        return cutout.getBoundingRects();
    }

    public static String[] getDigitStrings(DecimalFormatSymbols symbols) {
        // Returns the locale's ten digit strings, from zero through nine.
        return symbols.getDigitStrings();
    }

    public static Executor getMainExecutor(Context context) {
        // Tasks given to this executor run on the app's main thread.
        return context.getMainExecutor();
    }

    public static void touchNetwork(JobParameters parameters) {
        parameters.getNetwork();
    }

    public static String getProcessName() {
        String name = Application.getProcessName();
        // getClass() throws NullPointerException when the platform returns a null name, so callers
        // never receive null.
        name.getClass();
        return name;
    }

    public static int getIconResId(Object icon) {
        // The argument must be an android.graphics.drawable.Icon; anything else throws
        // ClassCastException.
        return ((Icon) icon).getResId();
    }

    public static int getCutoutBottomInset(DisplayCutout cutout) {
        return cutout.getSafeInsetBottom();
    }

    public static int getCutoutLeftInset(DisplayCutout cutout) {
        return cutout.getSafeInsetLeft();
    }

    public static int getCutoutRightInset(DisplayCutout cutout) {
        return cutout.getSafeInsetRight();
    }

    public static int getCutoutTopInset(DisplayCutout cutout) {
        return cutout.getSafeInsetTop();
    }

    public static PrecomputedText.Params getTextMetricsParams(TextViewState state) {
        return state.getTextMetricsParams();
    }

    public static boolean isLocationEnabled(LocationManager locationManager) {
        return locationManager.isLocationEnabled();
    }

    public static void setFirstBaselineToTop(TextView textView, int baselineOffset) {
        // The offset is in pixels and sets the distance from the view's top to the first line's
        // baseline.
        textView.setFirstBaselineToTopHeight(baselineOffset);
    }

    public static boolean shouldShowMenuShortcuts(ViewConfiguration config) {
        return config.shouldShowMenuShortcutsWhenKeyboardPresent();
    }
}
