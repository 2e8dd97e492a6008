/*
 * Level n reads index n-1 of the list: level 1 gives the first title, 7 gives the last, and 8
 * falls outside the list and gives an empty string.
 */
package lib.user.level.noble

/** The noble levels 1..7 and their titles. */
object NobleLevelUtils {
    private val names = listOf("骑士", "男爵", "子爵", "伯爵", "侯爵", "公爵", "国王")

    /** The title of a noble level; empty for 0 (no noble) or an unknown level. */
    @JvmStatic
    fun getNobleName(level: Int): String = names.getOrNull(level - 1) ?: ""
}
