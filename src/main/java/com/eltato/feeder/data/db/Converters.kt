package com.eltato.feeder.data.db

import com.google.gson.Gson
import java.net.MalformedURLException
import java.net.URL
import kotlin.time.Instant
import unnamed.StringListTypeToken

/**
 * The database's type converters: instants as epoch milliseconds, URLs as text and the
 * categories list as JSON.
 */
class Converters {

    companion object {

        @JvmStatic
        fun toLong(instant: Instant?): Long? {
            return instant?.toEpochMilliseconds()
        }

        @JvmStatic
        fun fromLong(epochMillis: Long?): Instant? {
            if (epochMillis != null) {
                // Any Throwable from fromEpochMilliseconds yields null, the same as a null input.
                try {
                    return Instant.fromEpochMilliseconds(epochMillis)
                } catch (e: Throwable) {
                    return null
                }
            }
            return null
        }

        @JvmStatic
        fun toUrl(s: String?): URL? {
            if (s != null) {
                return toUrlLenient(s)
            }
            return null
        }

        @JvmStatic
        fun fromUrl(url: URL?): String? {
            return url?.toString()
        }

        @JvmStatic
        fun toJson(list: ArrayList<String>): String {
            return Gson().toJson(list)
        }

        @JvmStatic
        fun fromJson(json: String): ArrayList<String> {
            return Gson().fromJson(json, StringListTypeToken().type)
        }

        // A text that is no URL is read as a host without its scheme.
        private fun toUrlLenient(s: String): URL {
            return try {
                URL(s)
            } catch (e: MalformedURLException) {
                URL("http://$s")
            }
        }
    }
}
