@file:JvmName("a_2")

package g.w

import g.w.d.d_2
import g.y.c_2

/** Returns the Java class behind this class reference, with primitive types replaced by their wrapper classes. */
@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
fun <T : Any> c_2<T>.a(): Class<T> {
    // Any c_2 that is not a d_2 fails this cast with ClassCastException.
    val c = (this as d_2).b()
    if (!c.isPrimitive) {
        return c as Class<T>
    }
    // Primitives are matched by name, e.g. int maps to Integer; an unlisted name returns the
    // primitive class unchanged.
    val boxed = when (c.name) {
        "double" -> java.lang.Double::class.java
        "int" -> java.lang.Integer::class.java
        "byte" -> java.lang.Byte::class.java
        "char" -> java.lang.Character::class.java
        "long" -> java.lang.Long::class.java
        "void" -> java.lang.Void::class.java
        "boolean" -> java.lang.Boolean::class.java
        "float" -> java.lang.Float::class.java
        "short" -> java.lang.Short::class.java
        else -> c
    }
    return boxed as Class<T>
}
