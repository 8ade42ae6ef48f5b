package unnamed;

import com.eltato.feeder.data.content.FeedPreferences;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

/** The app's settings: the running application's Koin single, looked up on each use. */
public final class PrefsHolder {
    private PrefsHolder() {}

    public static final Lazy<FeedPreferences> prefs = new Lazy<FeedPreferences>() {
        @Override
        public FeedPreferences getValue() {
            return KoinJavaComponent.get(FeedPreferences.class);
        }

        @Override
        public boolean isInitialized() {
            return true;
        }
    };
}
