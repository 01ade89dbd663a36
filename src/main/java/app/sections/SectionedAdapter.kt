/*
 * Flattens sections into RecyclerView positions, each tagged with a section and an offset within
 * it. buildItemInfos fills the itemInfos cache lazily on the first lookup, while getItemCount
 * computes and caches the total by the same rules. getItemViewType, onBindViewHolder and
 * GridSpanLookup resolve positions through getItemInfo. Both caches persist until refresh clears
 * them, so refresh must run after any change to section counts, headers or footers.
 */
package app.sections

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.LinkedHashMap

/**
 * Tiny sectioned RecyclerView adapter that supports:
 * - optional global header and footer views
 * - section header/footer rows
 * - custom spanning logic when used with GridLayoutManager
 *
 * Implementation notes:
 * - The adapter precomputes a mapping from adapter position -> ItemInfo which
 *   encodes the logical section and offset within that section. Special
 *   offsets (e.g., -4 for section header, -5 for section footer) are used.
 */
abstract class SectionedAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Position tag: section -2 is the global header and -3 the global footer, each with offset 0.
     * Offset -4 is a section header, -5 a section footer, and 0 upward an item's index in its
     * section. Unmapped positions read as -1/-1.
     */
    inner class ItemInfo {
        var section: Int
        var offset: Int

        init {
            offset = 0
            section = 0
        }
    }

    companion object {
        /**
         * Reserved view types; values that getItemType returns for content rows must differ from
         * these four, or those rows would be created and bound as headers or footers.
         */
        private const val TYPE_GLOBAL_HEADER = 7771 + 0
        private const val TYPE_GLOBAL_FOOTER = 7771 + 1
        private const val TYPE_SECTION_HEADER = 7771 + 2
        private const val TYPE_SECTION_FOOTER = 7771 + 3
    }


    /**
     * A header shifts every position by one, so the setter rebuilds both caches and notifies the
     * list.
     */
    open var headerView: View? = null
        set(value) {
            field = value
            refresh()
        }
    /**
     * Read only when the caches are built; nothing here calls refresh, so a subclass that changes
     * its footer must call refresh itself.
     */
    open val footerView: View? = null

    /**
     * Cached total from getItemCount; 0 means not computed yet, so an empty adapter recounts on
     * every call.
     */
    private var itemCount = 0
    /**
     * Maps adapter position to ItemInfo; an empty map means not built, and refresh empties it to
     * force a rebuild.
     */
    private val itemInfos: MutableMap<Int, ItemInfo> = LinkedHashMap<Int, ItemInfo>()

    abstract fun getSectionItemCount(section: Int): Int

    protected abstract fun hasSectionHeader(section: Int): Boolean

    protected open fun hasSectionFooter(section: Int): Boolean {
        return false
    }

    protected open fun createHeaderLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
    }

    abstract fun createSectionHeaderViewHolder(parent: ViewGroup): HeaderViewHolder?

    abstract fun createSectionFooterViewHolder(parent: ViewGroup): FooterViewHolder?

    abstract fun createItemViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder

    /**
     * Global header and footer are checked before section rows. Any other position, including an
     * unmapped one read as -1/-1, gets its type from getItemType.
     */
    public final override fun getItemViewType(position: Int): Int {
        if (this.isHeaderPosition(position)) {
            return TYPE_GLOBAL_HEADER
        } else if (this.isFooterPosition(position)) {
            return TYPE_GLOBAL_FOOTER
        } else if (this.isSectionHeader(position)) {
            return TYPE_SECTION_HEADER
        } else if (this.isSectionFooter(position)) {
            return TYPE_SECTION_FOOTER
        } else {
            val info = this.getItemInfo(position)
            return this.getItemType(info.section, info.offset)
        }
    }

    protected open fun getItemType(section: Int, offset: Int): Int {
        return 0
    }

    protected open fun createFooterLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Columns a content row spans in a GridLayoutManager; header and footer rows ignore this and
     * take the full width.
     */
    protected open fun getSpanSize(section: Int, offset: Int): Int {
        return 1
    }

    abstract fun getSectionCount(): Int

    /**
     * Never returns null: a missing position yields a fresh -1/-1 info, so comparisons against the
     * -2 to -5 markers simply fail.
     */
    protected fun getItemInfo(position: Int): SectionedAdapter.ItemInfo {
        // Builds the map on first use, when no header was ever set to call refresh.
        buildItemInfos()
        val info = itemInfos[position]
        return info ?: createEmptyInfo()
    }

    private inner class GlobalHeaderViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        init {
            itemView.layoutParams = this@SectionedAdapter.createHeaderLayoutParams()
        }
    }

    private inner class GlobalFooterViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        init {
            itemView.layoutParams = this@SectionedAdapter.createFooterLayoutParams()
        }
    }

    fun isHeaderPosition(pos: Int): Boolean {
        return this.getItemInfo(pos).section == -2
    }

    fun isFooterPosition(pos: Int): Boolean {
        return this.getItemInfo(pos).section == -3
    }

    fun isSectionHeader(pos: Int): Boolean {
        return this.getItemInfo(pos).offset == -4
    }

    fun isSectionFooter(pos: Int): Boolean {
        return this.getItemInfo(pos).offset == -5
    }

    /**
     * Order matters: zeroing itemCount makes getItemCount recount, and clearing the map lets
     * buildItemInfos get past its early return before the list rebinds.
     */
    fun refresh() {
        this.itemCount = 0
        itemInfos.clear()
        this.buildItemInfos()
        this.notifyDataSetChanged()
    }

    private fun createEmptyInfo(): SectionedAdapter.ItemInfo {
        val info = ItemInfo()
        info.offset = -1
        info.section = -1
        return info
    }

    /**
     * Assigns positions in order: global header, then each section's header, items and footer,
     * then global footer. Example: with a header, section 0 holding a header and 2 items, section
     * 1 holding 1 item and a footer, and a footer, positions are 0 (-2,0), 1 (0,-4), 2 (0,0), 3
     * (0,1), 4 (1,0), 5 (1,-5), 6 (-3,0). That gives 7 rows, matching getItemCount.
     */
    private fun buildItemInfos() {
        // Cache guard; when nothing is mapped (no sections, header or footer), the build reruns on
        // every lookup.
        if (!itemInfos.isEmpty()) {
            return
        }

        var position: Int

        var hasHeader = headerView != null
        var hasFooter = footerView != null

        var itemAdded = 0

        // position 0 is reserved for header
        position = 0
        if (hasHeader) {
            val itemInfo = ItemInfo()
            itemInfo.section = -2
            itemInfo.offset = 0
            itemInfos[0] = itemInfo
            ++position
        }

        val sectionCount: Int = this.getSectionCount()

        for (section in 0..<sectionCount) {
            val hasSectionHeader = if (this.hasSectionHeader(section)) 1 else 0
            val hasSectionFooter = if (this.hasSectionFooter(section)) 1 else 0
            val count: Int = this.getSectionItemCount(section)

            if (hasSectionHeader > 0) {
                val itemInfo = ItemInfo()
                itemInfo.section = section
                itemInfo.offset = -4
                itemInfos[position] = itemInfo
                ++position
            }

            // Items fill position up to itemAdded - 1; a count of 0 adds none.
            itemAdded = position + count

            for (j in position..<itemAdded) {
                val itemInfo = ItemInfo()
                itemInfo.section = section
                itemInfo.offset = j - position
                itemInfos[j] = itemInfo
            }
            position = itemAdded

            if (hasSectionFooter > 0) {
                val itemInfo = ItemInfo()
                itemInfo.section = section
                itemInfo.offset = -5
                itemInfos[position] = itemInfo
            }
            // The footer flag is 0 or 1, so this moves past the footer row only when one was
            // added.
            position += hasSectionFooter
        }

        if (hasFooter) {
            val itemInfo = ItemInfo()
            itemInfo.section = -3
            itemInfo.offset = 0
            itemInfos[position] = itemInfo
        }
    }

    abstract fun bindSectionHeader(holder: HeaderViewHolder, section: Int)

    abstract fun bindSectionFooter(holder: FooterViewHolder, section: Int)

    abstract fun bindItemViewHolder(holder: ItemViewHolder, section: Int, offset: Int)

    /**
     * The span lookup is installed only if a GridLayoutManager is already set when the adapter is
     * attached; other layout managers get no span handling.
     */
    public override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is GridLayoutManager) {
            layoutManager.setSpanSizeLookup(
                GridSpanLookup(
                    this,
                    layoutManager
                )
            )
        }
    }

    inner class GridSpanLookup(
        val adapter: SectionedAdapter,
        val layoutManager: RecyclerView.LayoutManager?
    ) :
        GridLayoutManager.SpanSizeLookup() {
        /**
         * Header and footer rows return spanCount so they fill a whole grid row. The cast relies
         * on this lookup being created only for a GridLayoutManager.
         */
        override fun getSpanSize(position: Int): Int {
            if (this.adapter.isHeaderPosition(position) || this.adapter.isFooterPosition(position) || this.adapter.isSectionHeader(
                    position
                ) || this.adapter.isSectionFooter(position)
            ) {
                return (layoutManager as GridLayoutManager).spanCount
            } else {
                val info = this.adapter.getItemInfo(position)
                return this.adapter.getSpanSize(info.section, info.offset)
            }
        }
    }


    /**
     * The global header and footer reuse the single headerView or footerView instance. The !! on
     * the section factories throws if a subclass returns null for a row type it enabled.
     */
    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_GLOBAL_HEADER -> {
                GlobalHeaderViewHolder(headerView!!)
            }

            SectionedAdapter.TYPE_GLOBAL_FOOTER -> {
                GlobalFooterViewHolder(footerView!!)
            }

            SectionedAdapter.TYPE_SECTION_HEADER -> {
                this.createSectionHeaderViewHolder(parent)!!
            }

            SectionedAdapter.TYPE_SECTION_FOOTER -> {
                this.createSectionFooterViewHolder(parent)!!
            }

            else -> {
                this.createItemViewHolder(parent, viewType)
            }
        }
    }

    /**
     * Each branch binds only a holder of the matching class. Global header and footer holders
     * reach the last branch but are not ItemViewHolder, so they stay as created.
     */
    public final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val info = this.getItemInfo(position)
        if (holder.itemViewType == SectionedAdapter.TYPE_SECTION_HEADER) {
            if (holder is HeaderViewHolder) {
                holder.setPosition(position)
                holder.setSection(info.section)
                this.bindSectionHeader(holder, info.section)
            }
        } else if (holder.itemViewType == SectionedAdapter.TYPE_SECTION_FOOTER) {
            if (holder is FooterViewHolder) {
                holder.setPosition(position)
                holder.setSection(info.section)
                this.bindSectionFooter(holder, info.section)
            }
        } else {
            if (holder is ItemViewHolder) {
                holder.setPosition(position)
                holder.section = info.section
                holder.offset = info.offset
                this.bindItemViewHolder(holder, info.section, info.offset)
            }
        }
    }


    /**
     * Counts by the same rules as buildItemInfos but without the map. The two must change
     * together, or some positions go unmapped or the count runs short.
     */
    public final override fun getItemCount(): Int {

        if (itemCount > 0) {
            return itemCount
        }

        var position = 0

        var hasHeader = headerView != null

        var hasFooter = footerView != null

        // position 0 is reserved for header
        if (hasHeader) {
            position++
        }

        // reserved positions for each section
        val sectionCount: Int = this.getSectionCount()
        var section = 0
        while (section < sectionCount) {
            if (this.hasSectionHeader(section)) {
                ++position
            }
            position += this.getSectionItemCount(section)
            if (this.hasSectionFooter(section)) {
                ++position
            }
            ++section
        }

        itemCount = position
        // The global footer is counted after the sections, matching its last position in
        // buildItemInfos.
        if (hasFooter) {
            itemCount++
        }

        return itemCount
    }
}
