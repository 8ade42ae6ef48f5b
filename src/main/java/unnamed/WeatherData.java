/*
 * Holds an immutable weather snapshot that WeatherDataSerializer decodes and encodes with
 * kotlinx.serialization. The first constructor serves decoding: a bitmask reports which properties
 * were present, the ten from cityName to minTemp are required, and unit, hourly and
 * lastUpdatedMillis fall back to defaults. The second constructor takes every value directly.
 * equals, hashCode and toString cover all thirteen properties.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.json.JsonElement;

@Serializable(with = WeatherDataSerializer.class)
public final class WeatherData {
    /**
     * Points at the serializer singleton, the entry point for encoding and decoding.
     */
    public static final WeatherDataSerializer Companion = WeatherDataSerializer.INSTANCE;
    /**
     * One slot per property in declaration order; only slot 11, hourly, needs its own serializer,
     * a list of JsonElement built lazily on first use.
     */
    public static final Lazy[] childSerializers = {null, null, null, null, null, null, null, null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, (Function0) () -> BuiltinSerializersKt.ListSerializer(JsonElement.Companion.serializer())), null};
    public final String cityName;
    public final double temperature;
    public final double apparentTemperature;
    public final int weatherCode;
    public final int humidity;
    public final double windSpeed;
    public final double precipitation;
    public final boolean isDay;
    public final double maxTemp;
    public final double minTemp;
    public final String unit;
    public final List hourly;
    public final long lastUpdatedMillis;

    public WeatherData(int seen, String cityName, double temperature, double apparentTemperature, int weatherCode, int humidity, double windSpeed, double precipitation, boolean isDay, double maxTemp, double minTemp, String unit, List hourly, long lastUpdatedMillis) {
        // Bits 0 to 9 (mask 1023) must all be set; for example, seen 1022 lacks bit 0, cityName,
        // and fails with a missing-field exception.
        if (1023 != (seen & 1023)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1023, WeatherDataSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.cityName = cityName;
        this.temperature = temperature;
        this.apparentTemperature = apparentTemperature;
        this.weatherCode = weatherCode;
        this.humidity = humidity;
        this.windSpeed = windSpeed;
        this.precipitation = precipitation;
        this.isDay = isDay;
        this.maxTemp = maxTemp;
        this.minTemp = minTemp;
        // Bits 10, 11 and 12 (1024, 2048, 4096) mark the optional unit, hourly and
        // lastUpdatedMillis; for example, seen 1023 keeps the ten required values and gets an
        // empty unit, an empty hourly list and the current time.
        if ((seen & 1024) == 0) {
            this.unit = "";
        } else {
            this.unit = unit;
        }
        if ((seen & 2048) == 0) {
            this.hourly = CollectionsKt.emptyList();
        } else {
            this.hourly = hourly;
        }
        if ((seen & 4096) == 0) {
            // The time is read at decode time, so two decodes of the same input that lacks this
            // field can differ and compare unequal.
            this.lastUpdatedMillis = System.currentTimeMillis();
        } else {
            this.lastUpdatedMillis = lastUpdatedMillis;
        }
    }

    public WeatherData(String cityName, double temperature, double apparentTemperature, int weatherCode, int humidity, double windSpeed, double precipitation, boolean isDay, double maxTemp, double minTemp, String unit, ArrayList hourly, long lastUpdatedMillis) {
        // Only cityName is null-checked; the other references are stored as given.
        cityName.getClass();
        this.cityName = cityName;
        this.temperature = temperature;
        this.apparentTemperature = apparentTemperature;
        this.weatherCode = weatherCode;
        this.humidity = humidity;
        this.windSpeed = windSpeed;
        this.precipitation = precipitation;
        this.isDay = isDay;
        this.maxTemp = maxTemp;
        this.minTemp = minTemp;
        this.unit = unit;
        this.hourly = hourly;
        this.lastUpdatedMillis = lastUpdatedMillis;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WeatherData)) {
            return false;
        }
        WeatherData weatherData = (WeatherData) other;
        // Double.compare treats NaN as equal to NaN and tells 0.0 apart from -0.0, which matches
        // Double.hashCode below.
        return Intrinsics.areEqual(this.cityName, weatherData.cityName) && Double.compare(this.temperature, weatherData.temperature) == 0 && Double.compare(this.apparentTemperature, weatherData.apparentTemperature) == 0 && this.weatherCode == weatherData.weatherCode && this.humidity == weatherData.humidity && Double.compare(this.windSpeed, weatherData.windSpeed) == 0 && Double.compare(this.precipitation, weatherData.precipitation) == 0 && this.isDay == weatherData.isDay && Double.compare(this.maxTemp, weatherData.maxTemp) == 0 && Double.compare(this.minTemp, weatherData.minTemp) == 0 && Intrinsics.areEqual(this.unit, weatherData.unit) && Intrinsics.areEqual(this.hourly, weatherData.hourly) && this.lastUpdatedMillis == weatherData.lastUpdatedMillis;
    }

    @Override
    public final int hashCode() {
        // Folds the thirteen properties in declaration order into a running value with multiplier
        // 31, covering the same fields that equals compares; lastUpdatedMillis is added last
        // without a further multiply.
        int result = this.cityName.hashCode() * 31;
        result = (Double.hashCode(this.temperature) + result) * 31;
        result = (Double.hashCode(this.apparentTemperature) + result) * 31;
        result = HashSteps.mixInt(this.weatherCode, result, 31);
        result = HashSteps.mixInt(this.humidity, result, 31);
        result = (Double.hashCode(this.windSpeed) + result) * 31;
        result = HashSteps.mixFlag((Double.hashCode(this.precipitation) + result) * 31, 31, this.isDay);
        result = (Double.hashCode(this.maxTemp) + result) * 31;
        result = HashParts.mixObject(HashParts.mixText((Double.hashCode(this.minTemp) + result) * 31, 31, this.unit), 31, this.hourly);
        return Long.hashCode(this.lastUpdatedMillis) + result;
    }

    @Override
    public final String toString() {
        // Lists every property in declaration order, with hourly rendered through its own
        // toString.
        return "WeatherData(cityName=" + this.cityName + ", temperature=" + this.temperature + ", apparentTemperature=" + this.apparentTemperature + ", weatherCode=" + this.weatherCode + ", humidity=" + this.humidity + ", windSpeed=" + this.windSpeed + ", precipitation=" + this.precipitation + ", isDay=" + this.isDay + ", maxTemp=" + this.maxTemp + ", minTemp=" + this.minTemp + ", unit=" + this.unit + ", hourly=" + this.hourly + ", lastUpdatedMillis=" + this.lastUpdatedMillis + ')';
    }
}
