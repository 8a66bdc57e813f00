/*
 * Maps the build's BuildConfig.IN string to a database version number, recomputed on every read of
 * dataBaseVersion, since the getter holds no cached value.
 */
package com.dalnobex.event.application

import com.dalnobex.event.BuildConfig

object DataBaseVersions {
    val dataBaseVersion: Int
        get() {
            // Stays 0 for any IN value not named below, so an unlisted build name yields version
            // 0.
            var version = 0
            if (BuildConfig.IN.contentEquals("hfs"))
                version = 1
            // Each name appears in only one list, and contentEquals matches exactly, case
            // included, so at most one branch fires and their order does not matter; for example
            // "eioc" yields 10, "duphat" yields 11 and "hfs" yields 1.
            if (BuildConfig.IN.contentEquals("derma") ||
                BuildConfig.IN.contentEquals("arm") ||
                BuildConfig.IN.contentEquals("asiaderma") ||
                BuildConfig.IN.contentEquals("epsc") ||
                BuildConfig.IN.contentEquals("duphat") ||
                BuildConfig.IN.contentEquals("aeedc")
            ) {
                version = 11
            }
            if (BuildConfig.IN.contentEquals("dihad") ||
                BuildConfig.IN.contentEquals("eioc") ||
                BuildConfig.IN.contentEquals("apbcs") ||
                BuildConfig.IN.contentEquals("apgcs") ||
                BuildConfig.IN.contentEquals("dubaiotology")
            ) {
                version = 10
            }
            if (BuildConfig.IN.contentEquals("focp") ||
                BuildConfig.IN.contentEquals("hemaya")
            )
                version = 10
            if (BuildConfig.IN.contentEquals("makkah"))
                version = 10
            if (BuildConfig.IN.contentEquals("ifm") ||
                BuildConfig.IN.contentEquals("ifed") ||
                BuildConfig.IN.contentEquals("iucc") ||
                BuildConfig.IN.contentEquals("sidc") ||
                BuildConfig.IN.contentEquals("indexit") ||
                BuildConfig.IN.contentEquals("innovationarabia")
            )
                version = 10
            return version
        }
}
