/*
 * Wraps three platform constructors as static overloads of m, each passing its arguments unchanged
 * and returning the new ShortcutInfo.Builder, CursorWindow or BlendModeColorFilter.
 */
package androidx.core.graphics

import android.content.Context
import android.content.pm.ShortcutInfo
import android.database.CursorWindow
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter

object `BitmapKt$$ExternalSyntheticApiModelOutline0` {
    @JvmStatic
    fun m(context: Context, id: String): ShortcutInfo.Builder {
        return ShortcutInfo.Builder(context, id)
    }

    @JvmStatic
    fun m(name: String, windowSizeBytes: Long): CursorWindow {
        return CursorWindow(name, windowSizeBytes)
    }

    @JvmStatic
    fun m(color: Int, blendMode: BlendMode): BlendModeColorFilter {
        return BlendModeColorFilter(color, blendMode)
    }

    @JvmStatic
    fun m() {
    }
}
