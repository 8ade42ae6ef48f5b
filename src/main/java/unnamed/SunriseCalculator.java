/*
 * Computes civil-twilight sunrise and sunset times in epoch milliseconds for a position and
 * instant, storing them in mutable fields along with the polarDay flag. Each compute call
 * overwrites all three fields, which the caller reads afterwards.
 */
package unnamed;

public final class SunriseCalculator {
    public long sunrise;
    public long sunset;
    public boolean polarDay;

    public static SunriseCalculator instance;

    public final void compute(double latitude, double longitude, long timeMillis) {
        // calculate the days elapsed since 1.1.2000 12:00
        float dateVal = (timeMillis - 946728000000L) / 8.64E07F;
        // mean anomaly
        float radiansVal = 0.01720197F * dateVal + 6.24006F;
        double radians = radiansVal;
        // calculate the ecliptic longitude (sun's position in the sky from the perspective of the Earth)
        double center1 = Math.sin(radians) * 0.03341960161924362 + radians;
        double center2 = Math.sin(2.0F * radiansVal) * 0.00034906598739326 + center1;
        double eclipticLongitude = Math.sin(radiansVal * 3.0F) * 5.236000106378924e-06 + center2 + 1.796593063
                + 3.141592653589793;
        // solar transit in relation to the observer's longitude
        double longitudeVal = -longitude / 360.0;
        // Rounds to a whole day count near this longitude's transit. For example, dateVal 0 and
        // longitude 90 give longitudeVal -0.25 and round(0.2491) = 0, so julianDate = -0.2491, a
        // quarter day earlier.
        double julianDate = Math.round(dateVal - 0.0009F - longitudeVal) + 0.0009F + longitudeVal;
        double transit = Math.sin(radians) * 0.0053 + julianDate;
        double solarTransit = Math.sin(2.0 * eclipticLongitude) * -0.0069 + transit;
        // declination of the sun
        double sinLongitude = Math.sin(eclipticLongitude);
        double declination = Math.asin(Math.sin(0.4092797040939331) * sinLongitude);
        double degreesVal = 0.01745329238474369 * latitude;
        // altitude of -6 degrees (civil twilight)
        double sinTwilight = Math.sin(-0.10471975803375244);
        double sinLatitude = Math.sin(degreesVal);
        double numerator = sinTwilight - Math.sin(declination) * sinLatitude;
        double cosLatitude = Math.cos(degreesVal);
        double cosHourAngle = numerator / (Math.cos(declination) * cosLatitude);
        // A cosine outside (-1, 1) has no hour angle, so both times become -1, with polarDay true
        // at or above 1 and false at or below -1.
        if (cosHourAngle >= 1.0) {
            this.polarDay = true;
            this.sunrise = -1L;
            this.sunset = -1L;
            return;
        }
        if (cosHourAngle <= -1.0) {
            this.polarDay = false;
            this.sunrise = -1L;
            this.sunset = -1L;
            return;
        }
        // Dividing by 2π turns the hour angle into a fraction of a day, and sunrise and sunset sit
        // that far on either side of the transit.
        double hourAngle = (float) (Math.acos(cosHourAngle) / 6.283185307179586);
        this.sunset = Math.round((solarTransit + hourAngle) * 8.64E07) + 946728000000L;
        this.sunrise = Math.round((solarTransit - hourAngle) * 8.64E07) + 946728000000L;
        // polarDay ends up false only when timeMillis lies strictly between the computed sunrise
        // and sunset.
        if (this.sunrise < timeMillis && this.sunset > timeMillis) {
            this.polarDay = false;
        } else {
            this.polarDay = true;
        }
    }
}
