/*
 * Stand-in for Stream Chat's query filters (io.getstream.chat.android.models.Filters and
 * FilterObject, client 6.x), which no registry here serves. Only the operators the app builds; the
 * in-memory ChatClient stand-in evaluates them against channels and messages.
 */
package io.getstream.chat.android.models

/** A condition on the fields of a channel or message. */
sealed class FilterObject

data class AndFilterObject(val filterObjects: Set<FilterObject>) : FilterObject()
data class EqualsFilterObject(val fieldName: String, val value: Any) : FilterObject()
data class InFilterObject(val fieldName: String, val values: Set<Any>) : FilterObject()
data class AutocompleteFilterObject(val fieldName: String, val value: String) : FilterObject()

object Filters {
    @JvmStatic
    fun and(vararg filters: FilterObject): FilterObject = AndFilterObject(filters.toSet())

    @JvmStatic
    fun eq(fieldName: String, value: Any): FilterObject = EqualsFilterObject(fieldName, value)

    @JvmStatic
    fun `in`(fieldName: String, values: List<Any>): FilterObject = InFilterObject(fieldName, values.toSet())

    /** Matches when any word of the field's text starts with value, ignoring case. */
    @JvmStatic
    fun autocomplete(fieldName: String, value: String): FilterObject =
        AutocompleteFilterObject(fieldName, value)
}
