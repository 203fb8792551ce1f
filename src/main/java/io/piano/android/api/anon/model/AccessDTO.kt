/*
 * Describes an access grant as a data class of read-only properties. Each property is nullable and
 * defaults to null, and the Json annotations map it to a snake_case key, so a JSON object with any
 * subset of those keys still yields an instance.
 */
package io.piano.android.api.anon.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class AccessDTO(
    @Json(name = "access_id")
    val accessId: String? = null,

    @Json(name = "parent_access_id")
    val parentAccessId: String? = null,

    @Json(name = "granted")
    val granted: Boolean? = null,

    @Json(name = "user")
    val user: UserDto? = null,

    @Json(name = "resource")
    val resource: ResourceDto? = null,

    @Json(name = "expire_date")
    val expireDate: Date? = null,

    @Json(name = "start_date")
    val startDate: Date? = null,

    @Json(name = "can_revoke_access")
    val canRevokeAccess: Boolean? = null,

    @Json(name = "term")
    val term: Term? = null
)
