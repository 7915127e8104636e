/*
 * String constants used as map keys, URL query names and header text. The tests expect ParamKeys
 * as the top-level keys of toParams, and Keys and CountKeys inside its nested maps. They expect
 * QueryKeys, ClientKeys and ParamQueryKeys as URL query names, and HeaderKeys with HeaderValues as
 * the only header.
 */
package app.collect

internal object ParamKeys {
    const val CLIENT_ID = "cid"
    const val APP_VERSION = "av"
    const val API_KEY = "key"
    const val USER_ID = "uid"
    const val CLIENT_INFO = "ci"
    const val REFERRER = "ref"
    const val MEDIUM = "med"
    const val CAMPAIGN = "cmp"
    const val NON_INTERACTION = "ni"
    const val CATEGORY = "cat"
    const val CUSTOM_DIMENSIONS = "cd"
}

internal object AppVersions {
    const val value = "1.0"
}

internal object Keys {
    const val value = "v"
}

internal object CountKeys {
    const val value = "c"
}

internal object QueryKeys {
    const val value = "vs"
}

internal object ClientKeys {
    const val value = "k"
}

internal object ParamQueryKeys {
    const val value = "p"
}

internal object HeaderKeys {
    const val value = "Content-Type"
}

internal object HeaderValues {
    const val value = "application/json"
}
