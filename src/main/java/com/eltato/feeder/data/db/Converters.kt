package com.eltato.feeder.data.db

import com.google.gson.Gson
import java.net.URL
import kotlin.time.Instant
import unnamed.ImageUrls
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
                return ImageUrls.toUrl(s)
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
    }
}
