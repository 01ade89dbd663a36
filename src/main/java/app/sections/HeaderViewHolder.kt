/*
 * Holder for a section header row; onBindViewHolder records its position and section before
 * calling bindSectionHeader.
 */
package app.sections

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var position = 0
    private var section = 0

    fun setPosition(newPosition: Int) {
        this.position = newPosition
    }

    fun setSection(newSection: Int) {
        this.section = newSection
    }
}
