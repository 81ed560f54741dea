// Stand-in: the Kotlin stdlib's class reference under the scrambled name that g/w/a_2.kt imports.
package g.y

interface c_2<T : Any>
