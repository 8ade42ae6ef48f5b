/*
 * Turns a WeatherData into a structure of 13 named elements and back, for the weather file that
 * WeatherRepository.saveWeather writes. The descriptor fixes each element's index by its position,
 * and serialize and deserialize both use those same indices 0 to 12. Decoding accepts elements in
 * any order and any subset. It fills absent ones with zero, false or null and passes the
 * constructor a bit mask of the ones it saw.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.json.JsonElement

/** The serializer of [WeatherData] (a Java class, so the plugin does not write it): its 13 fields in order. */
object WeatherDataSerializer : KSerializer<WeatherData> {
    /**
     * The JsonElement serializer works only with a Json encoder or decoder, so the hourly element,
     * and with it this serializer, is tied to the Json format.
     */
    @Suppress("UNCHECKED_CAST")
    private val hourlySerializer = ListSerializer(JsonElement.serializer()) as KSerializer<List<*>>

    /**
     * Order here is the index contract: reordering or inserting an element means changing the
     * hard-coded indices in serialize and deserialize too.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("unnamed.WeatherData") {
        element<String>("cityName")
        element<Double>("temperature")
        element<Double>("apparentTemperature")
        element<Int>("weatherCode")
        element<Int>("humidity")
        element<Double>("windSpeed")
        element<Double>("precipitation")
        element<Boolean>("isDay")
        element<Double>("maxTemp")
        element<Double>("minTemp")
        // The last three are optional, so input that lacks them still decodes.
        element<String>("unit", isOptional = true)
        element("hourly", hourlySerializer.descriptor, isOptional = true)
        element<Long>("lastUpdatedMillis", isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: WeatherData) = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.cityName)
        encodeDoubleElement(descriptor, 1, value.temperature)
        encodeDoubleElement(descriptor, 2, value.apparentTemperature)
        encodeIntElement(descriptor, 3, value.weatherCode)
        encodeIntElement(descriptor, 4, value.humidity)
        encodeDoubleElement(descriptor, 5, value.windSpeed)
        encodeDoubleElement(descriptor, 6, value.precipitation)
        encodeBooleanElement(descriptor, 7, value.isDay)
        encodeDoubleElement(descriptor, 8, value.maxTemp)
        encodeDoubleElement(descriptor, 9, value.minTemp)
        encodeStringElement(descriptor, 10, value.unit)
        encodeSerializableElement(descriptor, 11, hourlySerializer, value.hourly)
        encodeLongElement(descriptor, 12, value.lastUpdatedMillis)
    }

    override fun deserialize(decoder: Decoder): WeatherData = decoder.decodeStructure(descriptor) {
        // Bit i is set when element i was read: for input holding only cityName, temperature and
        // lastUpdatedMillis, the mask is 1 + 2 + 4096 = 4099.
        var seen = 0
        val values = arrayOfNulls<Any>(13)
        while (true) {
            val index = decodeElementIndex(descriptor)
            if (index == CompositeDecoder.DECODE_DONE) break
            // Strings sit at 0 and 10, ints at 3 and 4, the boolean at 7, the list at 11 and the
            // long at 12; every other index (1, 2, 5, 6, 8, 9) is read as a double.
            values[index] = when (index) {
                0, 10 -> decodeStringElement(descriptor, index)
                3, 4 -> decodeIntElement(descriptor, index)
                7 -> decodeBooleanElement(descriptor, index)
                11 -> decodeSerializableElement(descriptor, index, hourlySerializer)
                12 -> decodeLongElement(descriptor, index)
                else -> decodeDoubleElement(descriptor, index)
            }
            seen = seen or (1 shl index)
        }
        // Absent numbers become 0 and an absent isDay becomes false, while absent strings and
        // hourly stay null.
        WeatherData(
            seen, values[0] as String?, values[1] as Double? ?: 0.0, values[2] as Double? ?: 0.0, values[3] as Int? ?: 0,
            values[4] as Int? ?: 0, values[5] as Double? ?: 0.0, values[6] as Double? ?: 0.0, values[7] as Boolean? ?: false,
            values[8] as Double? ?: 0.0, values[9] as Double? ?: 0.0, values[10] as String?, values[11] as List<*>?,
            values[12] as Long? ?: 0L,
        )
    }
}
