/*
 * Receives Geocoder results and resumes a waiting coroutine with a place name from the first
 * address. It prefers the locality, then the sub-admin area, then the admin area, and resumes with
 * null when none is present.
 */
package unnamed;

import android.location.Address;
import android.location.Geocoder;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CancellableContinuation;

public final class GeocodeResultListener implements Geocoder.GeocodeListener {
    public final CancellableContinuation locationTarget;

    public GeocodeResultListener(CancellableContinuation locationTarget) {
        this.locationTarget = locationTarget;
    }

    @Override
    public final void onGeocode(List addressList) {
        // Skips resuming once the continuation is no longer active, such as after cancellation, so
        // a late callback does nothing.
        if (locationTarget.isActive()) {
            String areaName = null;
            // firstOrNull gives null for an empty list; every lookup below then yields null and
            // the coroutine resumes with null.
            Address addresses = (Address) CollectionsKt.firstOrNull(addressList);
            final String locality = addresses != null ? addresses.getLocality() : null;
            if (locality != null) {
                areaName = locality;
            } else {
                String adminArea = addresses != null ? addresses.getSubAdminArea() : null;
                if (adminArea != null) {
                    areaName = adminArea;
                } else {
                    if (addresses != null) {
                        adminArea = addresses.getAdminArea();
                    } else {
                        adminArea = null;
                    }
                    if (adminArea != null) {
                        areaName = adminArea;
                    }
                }
            }
            locationTarget.resumeWith(areaName);
        }
    }
}
