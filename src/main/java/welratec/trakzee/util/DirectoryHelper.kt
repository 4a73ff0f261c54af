/*
 * Declares a ContextWrapper subclass with a null base context, a protected constructor and an
 * empty companion.
 */
package welratec.trakzee.util

import android.content.ContextWrapper

class DirectoryHelper protected constructor() : ContextWrapper(null) {

    companion object
}
