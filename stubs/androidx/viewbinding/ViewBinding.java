// Stand-in for androidx.viewbinding:viewbinding (Google's Maven only, not served here): the
// interface that the generated bindings in com.eltato.feeder.databinding implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
