package unnamed;

import java.util.ArrayList;
import java.util.List;

@SerialType
public final class WeatherData {
    public static final WeatherDataCompanion Companion = new WeatherDataCompanion();
    public static final LazyRef[] childSerializers = {null, null, null, null, null, null, null, null, null, null, null, Lazies.create(LazyMode.PUBLICATION, new SerializerSupplier((byte) 4)), null};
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

    public WeatherData(int seen, String cityName, double temperature, double apparentTemperature, int weatherCode, int humidity, double windSpeed, double precipitation, boolean isDay, double maxTemp, double minTemp, String unit, List list, long lastUpdatedMillis) {
        if (1023 != (seen & 1023)) {
            SerialErrors.missingFields(seen, 1023, WeatherDataSerializer.INSTANCE.descriptor());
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
        if ((seen & 1024) == 0) {
            this.unit = "";
        } else {
            this.unit = unit;
        }
        if ((seen & 2048) == 0) {
            this.hourly = EmptyListHolder.INSTANCE;
        } else {
            this.hourly = list;
        }
        if ((seen & 4096) == 0) {
            this.lastUpdatedMillis = System.currentTimeMillis();
        } else {
            this.lastUpdatedMillis = lastUpdatedMillis;
        }
    }

    public WeatherData(String cityName, double temperature, double apparentTemperature, int weatherCode, int humidity, double windSpeed, double precipitation, boolean isDay, double maxTemp, double minTemp, String unit, ArrayList hourly, long lastUpdatedMillis) {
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
        return Equality.areEqual(this.cityName, weatherData.cityName) && Double.compare(this.temperature, weatherData.temperature) == 0 && Double.compare(this.apparentTemperature, weatherData.apparentTemperature) == 0 && this.weatherCode == weatherData.weatherCode && this.humidity == weatherData.humidity && Double.compare(this.windSpeed, weatherData.windSpeed) == 0 && Double.compare(this.precipitation, weatherData.precipitation) == 0 && this.isDay == weatherData.isDay && Double.compare(this.maxTemp, weatherData.maxTemp) == 0 && Double.compare(this.minTemp, weatherData.minTemp) == 0 && Equality.areEqual(this.unit, weatherData.unit) && Equality.areEqual(this.hourly, weatherData.hourly) && this.lastUpdatedMillis == weatherData.lastUpdatedMillis;
    }

    @Override
    public final int hashCode() {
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
        return "WeatherData(cityName=" + this.cityName + ", temperature=" + this.temperature + ", apparentTemperature=" + this.apparentTemperature + ", weatherCode=" + this.weatherCode + ", humidity=" + this.humidity + ", windSpeed=" + this.windSpeed + ", precipitation=" + this.precipitation + ", isDay=" + this.isDay + ", maxTemp=" + this.maxTemp + ", minTemp=" + this.minTemp + ", unit=" + this.unit + ", hourly=" + this.hourly + ", lastUpdatedMillis=" + this.lastUpdatedMillis + ')';
    }
}
