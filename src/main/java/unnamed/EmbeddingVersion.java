/*
 * Reads the vendor API level of the window extensions. It returns 0 when the extensions class is
 * absent, when the extension is a stub, or when the call fails with a NullPointerException. Each
 * failure writes a debug line, but only when ColorUtils.logLevel equals LogLevel.LOG.
 */
package unnamed;

import android.util.Log;

import androidx.window.extensions.WindowExtensions;
import androidx.window.extensions.WindowExtensionsProvider;

public abstract class EmbeddingVersion {
    public static final String logTag;

    public static int getEmbeddingVersion() {
        LogLevel expectedLevel = LogLevel.LOG;
        LogLevel currentLevel = ColorUtils.logLevel;

        // 0 stays the result for every caught failure.
        int versionCode = 0;
        try {
            WindowExtensions extensions = WindowExtensionsProvider.getWindowExtensions();
            versionCode = extensions.getVendorApiLevel();
        } catch (NoClassDefFoundError exception) {
            if (currentLevel == expectedLevel) {
                Log.d(logTag, "Embedding extension version not found");
            }
        } catch (UnsupportedOperationException exception) {
            if (currentLevel == expectedLevel) {
                Log.d(logTag, "Stub Extension");
            }
        } catch (NullPointerException exception) {
            if (currentLevel == expectedLevel) {
                Log.d(logTag, "Error with Extension implementation");
            }
        }

        return versionCode;
    }

    static {
        // The tag is the simple name of this class as obtained through TagFormatter.factory.
        logTag = TagFormatter.factory.classOf(EmbeddingVersion.class).getSimpleName();
    }
}
