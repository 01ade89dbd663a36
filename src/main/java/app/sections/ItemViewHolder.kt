/*
 * Holder for content rows; onBindViewHolder fills section and offset for subclasses to read.
 */
package app.sections

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var position = 0
    /**
     * Index of the section this row belongs to, set on every bind.
     */
    var section = 0
    /**
     * Zero-based index of the row inside its section.
     */
    var offset = 0

    fun setPosition(newPosition: Int) {
        this.position = newPosition
    }
}
