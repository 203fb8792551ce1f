/*
 * Reads and writes Access objects as JSON through Moshi, using the same snake_case keys as the DTO
 * adapter but decoding user and resource as User and Resource. fromJson fills nine locals and
 * records which keys appeared as cleared bits in mask. It then chooses between the primary
 * constructor and the reflected Kotlin defaults constructor, which is cached in constructorRef
 * across calls. toJson emits the nine keys in the order listed in options.
 */
package io.piano.android.api.anon.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class AccessJsonAdapter(moshi: Moshi) : JsonAdapter<Access>() {
    /**
     * A key's position here is both the number selectName returns and the bit cleared in mask, so
     * term at position 8 clears 1 shl 8, giving 0xfffffeff.
     */
    private val options = JsonReader.Options.of(
        "access_id", "parent_access_id",
        "granted", "user", "resource", "expire_date", "start_date",
        "can_revoke_access", "term"
    )

    /**
     * Starts null and is filled on the first fromJson call that lacks a key; later calls reuse it
     * rather than repeating the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Access>? = null
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "accessId")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "granted")
    /**
     * Nested user and resource objects are decoded by the adapters Moshi supplies for User and
     * Resource.
     */
    private val nullableUserAdapter: JsonAdapter<User?> =
        moshi.adapter(User::class.java, emptySet(), "user")
    private val nullableResourceAdapter: JsonAdapter<Resource?> =
        moshi.adapter(Resource::class.java, emptySet(), "resource")
    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "expireDate")
    private val nullableTermAdapter: JsonAdapter<Term?> =
        moshi.adapter(Term::class.java, emptySet(), "term")

    override fun toString(): String {
        // 28 is the exact final length: 21 for "GeneratedJsonAdapter(", 6 for "Access" and 1 for
        // ")".
        return StringBuilder(28)
            .append("GeneratedJsonAdapter(")
            .append("Access").append(')')
            .toString()
    }

    override fun fromJson(reader: JsonReader): Access {
        var accessId: String? = null
        var parentAccessId: String? = null
        var granted: Boolean? = null
        var user: User? = null
        var resource: Resource? = null
        var expireDate: Date? = null
        var startDate: Date? = null
        var canRevokeAccess: Boolean? = null
        var term: Term? = null
        // -0x1 has every bit set, and each handled key below clears one of the low nine bits; -0x2
        // and -0x3 equal 0xfffffffe and 0xfffffffd.
        var mask = -0x1
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, the later value replaces the earlier one, and clearing its bit
            // again changes nothing.
            when (reader.selectName(options)) {
                0 -> {
                    accessId = nullableStringAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl <paramIndex>).inv()
                    mask = mask and -0x2
                }
                1 -> {
                    parentAccessId = nullableStringAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl <paramIndex>).inv()
                    mask = mask and -0x3
                }
                2 -> {
                    granted = nullableBooleanAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl <paramIndex>).inv()
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    user = nullableUserAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl <paramIndex>).inv()
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    resource = nullableResourceAdapter.fromJson(reader)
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
                8 -> {
                    term = nullableTermAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName does not consume a name it cannot match, so skipName removes it
                    // first and skipValue then discards the value with any nested content.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -512 equals 0xfffffe00, with bits 0 to 8 clear: every key was present, even if some
        // values were JSON null.
        return if (mask == -512) {
            // All parameters were read, invoke the constructor directly.
            Access(
                accessId = accessId,
                parentAccessId = parentAccessId,
                granted = granted,
                user = user,
                resource = resource,
                expireDate = expireDate,
                startDate = startDate,
                canRevokeAccess = canRevokeAccess,
                term = term,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            var localConstructor: Constructor<Access>? = constructorRef
            if (localConstructor == null) {
                // Looked up with the nine property types, an int for the mask and the marker
                // class, the shape of the synthetic defaults constructor. Any change to Access's
                // parameters must be mirrored here.
                localConstructor = Access::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    java.lang.Boolean::class.java,
                    User::class.java,
                    Resource::class.java,
                    Date::class.java,
                    Date::class.java,
                    java.lang.Boolean::class.java,
                    Term::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).apply { constructorRef = this }
            }
            // For example, a body holding only access_id and term leaves mask at 0xfffffefe, so
            // parameters 1 to 7 take their declared defaults; the final null fills the marker
            // argument.
            val `instance` = localConstructor!!.newInstance(
                accessId,
                parentAccessId,
                granted,
                user,
                resource,
                expireDate,
                startDate,
                canRevokeAccess,
                term,
                mask,
                null
            )
            `instance`
        }
    }

    /**
     * Throws for a null value instead of writing JSON null; otherwise every property is written
     * under its key, null ones included, through the same child adapters fromJson uses.
     */
    override fun toJson(writer: JsonWriter, value_: Access?) {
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
        nullableUserAdapter.toJson(writer, value_.user)
        writer.name("resource")
        nullableResourceAdapter.toJson(writer, value_.resource)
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
