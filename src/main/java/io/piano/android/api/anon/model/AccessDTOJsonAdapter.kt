/*
 * Converts AccessDTO to and from JSON with Moshi, using one key order for both reading and
 * writing. fromJson walks the object and matches each key against options by index. It decodes the
 * value with a child adapter and clears that index's bit in an int mask. When all nine keys were
 * seen, it calls the primary constructor. Otherwise it calls the Kotlin defaults constructor,
 * found once by reflection and kept in constructorRef, and passes the mask so absent properties
 * take their declared defaults. toJson writes the nine keys in the same order.
 */
package io.piano.android.api.anon.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class AccessDTOJsonAdapter(moshi: Moshi) : JsonAdapter<AccessDTO>() {

    /**
     * selectName returns the position of a matched key, so position 5 is expire_date and its bit
     * is 1 shl 5, which inverts to 0xffffffdf. Reordering this list without renumbering the when
     * branches would put values into the wrong properties.
     */
    private val options = JsonReader.Options.of("access_id", "parent_access_id",
            "granted", "user", "resource", "expire_date", "start_date",
            "can_revoke_access", "term")

    @Volatile
    private var constructorRef: Constructor<AccessDTO>? = null

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "accessId")

    /**
     * javaObjectType requests the boxed java.lang.Boolean adapter, so a JSON null decodes to null.
     * The same adapter serves both granted and can_revoke_access, just as the string and date
     * adapters each serve two keys.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "granted")

    private val nullableUserDtoAdapter: JsonAdapter<UserDto?> =
            moshi.adapter(UserDto::class.java, emptySet(), "user")

    private val nullableResourceDtoAdapter: JsonAdapter<ResourceDto?> =
            moshi.adapter(ResourceDto::class.java, emptySet(), "resource")

    private val nullableDateAdapter: JsonAdapter<Date?> =
            moshi.adapter(Date::class.java, emptySet(), "expireDate")
    private val nullableTermAdapter: JsonAdapter<Term?> =
        moshi.adapter(Term::class.java, emptySet(), "term")

    override fun toString(): String {
        // Capacity 31 is the exact length of the result: 21 characters of "GeneratedJsonAdapter(",
        // 9 of "AccessDTO" and 1 closing parenthesis.
        return StringBuilder(31)
                .append("GeneratedJsonAdapter(")
                .append("AccessDTO").append(')')
                .toString()
    }

    override fun fromJson(reader: JsonReader): AccessDTO {
        var accessId: String? = null
        var parentAccessId: String? = null
        var granted: Boolean? = null
        var user: UserDto? = null
        var resource: ResourceDto? = null
        var expireDate: Date? = null
        var startDate: Date? = null
        var canRevokeAccess: Boolean? = null
        var	term: Term? = null
        // All 32 bits start set. Bits 0 to 8 stand for the nine constructor parameters and stay
        // set while their key is missing.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A key present with a JSON null still counts as read, since its bit is
                    // cleared whatever value the adapter returns.
                    accessId = nullableStringAdapter.fromJson(reader)
                            // $mask = $mask and (1 shl <paramIndex>).inv()
                            mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    parentAccessId = nullableStringAdapter.fromJson(reader)
                            // $mask = $mask and (1 shl <paramIndex>).inv()
                            mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    granted = nullableBooleanAdapter.fromJson(reader)
                            // $mask = $mask and (1 shl <paramIndex>).inv()
                            mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    user = nullableUserDtoAdapter.fromJson(reader)
                            // $mask = $mask and (1 shl <paramIndex>).inv()
                            mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    resource = nullableResourceDtoAdapter.fromJson(reader)
                            // $mask = $mask and (1 shl <paramIndex>).inv()
                            mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    expireDate = nullableDateAdapter.fromJson(reader)
                            // $mask = $mask and (1 shl <paramIndex>).inv()
                            mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    startDate = nullableDateAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    canRevokeAccess = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8-> {
                    term = nullableTermAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xfffffe00 is -512, the mask with exactly bits 0 to 8 cleared, meaning every key
        // arrived. If only access_id and granted arrived, mask would be 0xfffffffa and the else
        // branch would run.
        if (mask == 0xfffffe00.toInt()) {
            // All parameters were read, invoke the constructor directly.

            return AccessDTO(
                    accessId = accessId,
                    parentAccessId = parentAccessId,
                    granted = granted,
                    user = user,
                    resource = resource,
                    expireDate = expireDate,
                    startDate = startDate,
                    canRevokeAccess = canRevokeAccess,
                    term = term
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            var localConstructor: Constructor<AccessDTO>? = this.constructorRef
            if (localConstructor == null) {
                // The parameter list matches the synthetic constructor Kotlin emits for default
                // arguments: the nine property types in declaration order, an int mask, then the
                // marker type. Boxed java.lang.Boolean is used because those properties are
                // Boolean?.
                localConstructor = AccessDTO::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                        java.lang.Boolean::class.java,
                        UserDto::class.java, ResourceDto::class.java, Date::class.java, Date::class.java,
                        java.lang.Boolean::class.java, Term::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).apply { this@AccessDTOJsonAdapter.constructorRef = this }
            }
            // Each bit still set in mask makes the constructor use that parameter's declared
            // default in place of the null passed here; the trailing null fills the marker slot.
            val `instance` = localConstructor!!.newInstance(accessId,
                    parentAccessId, granted, user, resource, expireDate,startDate,
                    canRevokeAccess,term, mask, null)
            return `instance`
        }
    }

    /**
     * Writes all nine keys even when a property is null, in the options order, and leaves null
     * values to the child adapters and the writer.
     */
    override fun toJson(writer: JsonWriter, value_: AccessDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("access_id")
        nullableStringAdapter.toJson(writer, value_.accessId)
        writer.name("parent_access_id")
        nullableStringAdapter.toJson(writer, value_.parentAccessId)
        writer.name("granted")
        nullableBooleanAdapter.toJson(writer, value_.granted)
        writer.name("user")
        nullableUserDtoAdapter.toJson(writer, value_.user)
        writer.name("resource")
        nullableResourceDtoAdapter.toJson(writer, value_.resource)
        writer.name("expire_date")
        nullableDateAdapter.toJson(writer, value_.expireDate)
        writer.name("start_date")
        nullableDateAdapter.toJson(writer, value_.startDate)
        writer.name("can_revoke_access")
        nullableBooleanAdapter.toJson(writer, value_.canRevokeAccess)
        writer.name("term")
        nullableTermAdapter.toJson(writer, value_.term)
        writer.endObject()
    }
}
