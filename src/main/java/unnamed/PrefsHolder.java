package unnamed;

import com.eltato.feeder.data.content.FeedPreferences;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

/** The app's settings, from Koin on first use. */
public final class PrefsHolder {
    private PrefsHolder() {}

    public static final Lazy<FeedPreferences> prefs = KoinJavaComponent.inject(FeedPreferences.class);
}
