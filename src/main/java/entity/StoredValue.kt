package entity

/** A stored preference row of key_value. */
data class StoredValue(val key: String, val value: String)
