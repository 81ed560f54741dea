/*
 * Copies a collection into an array by iterating it, not by trusting its reported size. The
 * function a returns an exact-length Object array. The function b follows the toArray(T[]) rule:
 * it fills the caller's array when it is big enough, or else creates a new one of the same
 * component type. Both grow by about half when the iterator yields more than size, and both trim
 * when it yields fewer.
 */
@file:JvmName("f_2")

package g.w.d

import java.util.Arrays

/**
 * Shared zero-length result that a returns for every empty collection, so callers get the same
 * instance each time.
 */
private val a = arrayOfNulls<Any>(0)

/** Copies the elements of [collection] into a new array, growing it if the collection yields more than its size. */
fun a(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    if (size != 0) {
        val iterator = collection.iterator()
        if (iterator.hasNext()) {
            var result = arrayOfNulls<Any>(size)
            var i = 0
            while (true) {
                val next = i + 1
                result[i] = iterator.next()
                if (next >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }
                    // Grows by about half: next = 4 gives 13 ushr 1 = 6. Because ushr treats the
                    // value as unsigned, the result stays right until next*3+1 passes 32 bits, and
                    // a wrapped value that does not grow falls to the cap below.
                    var newSize = (next * 3 + 1) ushr 1
                    if (newSize <= next) {
                        // Once the array is at the cap, no larger one can be made, so copying
                        // stops with OutOfMemoryError.
                        if (next >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                        newSize = 2147483645
                    }
                    result = Arrays.copyOf(result, newSize)
                } else if (!iterator.hasNext()) {
                    // The iterator gave fewer elements than size reported, so the array is trimmed
                    // to the count actually read.
                    return Arrays.copyOf(result, next)
                }
                i = next
            }
        }
    }
    return a
}

/** Copies the elements of [collection] into [array] if it is large enough, else into a new array of the same component type. */
@Suppress("UNCHECKED_CAST")
fun b(collection: Collection<*>, array: Array<Any?>?): Array<Any?> {
    // A null array fails here before the collection is touched.
    if (array == null) {
        throw NullPointerException()
    }
    val size = collection.size
    var i = 0
    if (size == 0) {
        if (array.size > 0) {
            // For an empty collection, index 0 is the slot after the last element and is set to
            // null.
            array[0] = null
        }
    } else {
        val iterator = collection.iterator()
        if (iterator.hasNext()) {
            var result: Array<Any?> = if (size <= array.size) {
                array
            } else {
                // When the given array is too small, a new array of its runtime component type is
                // sized to the collection.
                java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
            }
            while (true) {
                val next = i + 1
                result[i] = iterator.next()
                if (next >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }
                    var newSize = (next * 3 + 1) ushr 1
                    if (newSize <= next) {
                        if (next >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                        newSize = 2147483645
                    }
                    result = Arrays.copyOf(result, newSize)
                } else if (!iterator.hasNext()) {
                    if (result === array) {
                        // When the caller's array is longer than the elements read, the null after
                        // the last one marks the end, and later slots stay as they were.
                        array[next] = null
                        return array
                    }
                    return Arrays.copyOf(result, next)
                }
                i = next
            }
        }
        if (array.size > 0) {
            array[0] = null
        }
    }
    return array
}
