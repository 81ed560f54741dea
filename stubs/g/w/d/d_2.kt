// Stand-in: the Kotlin stdlib's class-backed declaration container under the scrambled name that g/w/a_2.kt
// imports; b() gives the Java class behind it.
package g.w.d

interface d_2 {
    fun b(): Class<*>
}
