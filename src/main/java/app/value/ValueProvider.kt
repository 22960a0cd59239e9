/*
 * Contract for reading a V from a receiver and property.
 */
package app.value

import reflect.Property

interface ValueProvider<T, V> {
    fun getValue(thisRef: T, property: Property<*>): V
}
