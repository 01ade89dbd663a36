/*
 * Feeds a sectioned RecyclerView with store apps grouped by AppGroup: each group becomes one
 * section with a header, its apps as items, and a footer that binds nothing. setAppGroups copies
 * the given groups into appGroups and calls refresh. The SectionedAdapter base then reads section
 * and item counts and hands view holder creation and binding to the overrides here. Item binding
 * picks the text, ranking badge and button style from the group type and the app's enabled flag,
 * then loads the icon with Glide. Taps on a row or its action button look up the app from the
 * holder's section and offset and pass it to appClickListener.
 */
package app.store.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.model.AppGroup
import app.model.AppItem
import app.res2.AppColors
import app.res2.AppStoreDrawable
import app.res2.AppStoreLayout
import app.res2.StringIds
import app.res2.ViewIds
import app.store.StoreHelper
import app.sections.FooterViewHolder
import app.sections.HeaderViewHolder
import app.sections.ItemViewHolder
import app.sections.SectionedAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class AppStoreAdapter: SectionedAdapter() {
    /**
     * All counts and bindings read this list directly; setAppGroups replaces its contents and then
     * calls refresh.
     */
    val appGroups = ArrayList<AppGroup>()

    /**
     * Receives the AppItem of the tapped row or action button; while null, taps have no effect.
     */
    var appClickListener: ((AppItem)-> Unit)? = null

    /**
     * Copies the element references into appGroups instead of keeping the caller's list, so later
     * changes to value do not reach the adapter.
     */
    fun setAppGroups(value: ArrayList<AppGroup>) {
        appGroups.clear()
        appGroups.addAll(value)
        refresh()
    }

    override fun createSectionHeaderViewHolder(parent: ViewGroup): HeaderViewHolder {
        // Inflates with attachToRoot false because the RecyclerView attaches the view itself.
        return AppHeaderViewHolder(LayoutInflater.from(parent.context).inflate(AppStoreLayout.view_app_store_header, parent, false))
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // viewType is ignored, so every app row uses the same cell layout.
        return AppViewHolder(LayoutInflater.from(parent.context).inflate(AppStoreLayout.view_app_store_cell, parent, false))
    }

    override fun getSectionCount(): Int {
        // One section per group; an empty list gives zero sections.
        return appGroups.size
    }

    override fun createSectionFooterViewHolder(parent: ViewGroup): FooterViewHolder {
        return AppFooterViewHolder(LayoutInflater.from(parent.context).inflate(AppStoreLayout.view_app_store_footer, parent, false))
    }

    override fun getSectionItemCount(section: Int): Int {
        return appGroups[section].apps.size
    }

    override fun bindSectionHeader(holder: HeaderViewHolder, section: Int) {
        // Holders of any other class are left unbound.
        if (holder !is AppHeaderViewHolder) return
        val appGroup = appGroups[section]
        holder.titleView.text = appGroup.name
        // Type 1 gets the game icon; any other type value falls back to the app icon.
        if (appGroup.type == 1) {
            holder.iconView.setImageResource(AppStoreDrawable.icon_store_game)
        } else {
            holder.iconView.setImageResource(AppStoreDrawable.icon_store_app)
        }
    }

    override fun bindItemViewHolder(holder: ItemViewHolder, section: Int, position: Int) {
        if (holder !is AppViewHolder) return
        val context = holder.itemView.context
        val appGroup = appGroups[section]
        val app = appGroup.apps[position]
        holder.nameView.text = app.name

        // Only an isNew of 0 hides the badge; any other value shows it.
        holder.newView.visibility = if (app.isNew == 0) View.GONE else View.VISIBLE
        holder.rateView.text = app.rate
        holder.downloadsView.text = app.downloads

        // position is the index inside the section, so each group ranks separately: positions 0, 1
        // and 2 get the top1, top2 and top3 flags, and position 3 hides the flag. The else branch
        // is needed because recycled holders may still show an earlier flag.
        if (position == 0) {
            holder.topFlagView.visibility = View.VISIBLE
            holder.topFlagView.setImageResource(AppStoreDrawable.icon_store_top1)
        } else if (position == 1) {
            holder.topFlagView.visibility = View.VISIBLE
            holder.topFlagView.setImageResource(AppStoreDrawable.icon_store_top2)
        } else if (position == 2) {
            holder.topFlagView.visibility = View.VISIBLE
            holder.topFlagView.setImageResource(AppStoreDrawable.icon_store_top3)
        } else {
            holder.topFlagView.visibility = View.GONE
        }

        // Type 1 uses the purple styles and any other type uses green. Enabled apps show the open
        // label with a stroked background and coloured text. Otherwise the row shows the price, or
        // the free label when the price is empty, on a filled background with white text. Every
        // branch sets all three properties, so a recycled holder keeps no earlier style.
        if (appGroup.type == 1) {
            if (app.enabled) {
                holder.actionButton.setText(StringIds.open)
                holder.actionButton.setBackgroundResource(AppStoreDrawable.btn_store_purple_stroke_selector)
                holder.actionButton.setTextColor(ContextCompat.getColor(context, AppColors.text_store_purple))
            } else {
                if (app.price.isEmpty()) {
                    holder.actionButton.setText(StringIds.free)
                } else {
                    holder.actionButton.setText(app.price)
                }
                holder.actionButton.setBackgroundResource(AppStoreDrawable.btn_store_purple_selector)
                holder.actionButton.setTextColor(Color.WHITE)
            }
        } else {
            if (app.enabled) {
                holder.actionButton.setText(StringIds.open)
                holder.actionButton.setBackgroundResource(AppStoreDrawable.btn_store_green_stroke_selector)
                holder.actionButton.setTextColor(ContextCompat.getColor(context, AppColors.text_store_green))
            } else {
                if (app.price.isEmpty()) {
                    holder.actionButton.setText(StringIds.free)
                } else {
                    holder.actionButton.setText(app.price)
                }
                holder.actionButton.setBackgroundResource(AppStoreDrawable.btn_store_green_selector)
                holder.actionButton.setTextColor(Color.WHITE)
            }
        }

        // Skips the icon load for a destroyed Activity, since Glide rejects such a context.
        if (context is Activity && StoreHelper.isActivityDestroyed(context)) return
        // The default icon stays visible until the image arrives.
        val options = RequestOptions().placeholder(AppStoreDrawable.bg_loading_default_icon)
        Glide.with(context).load(app.icon).apply(options).into(holder.iconView)
    }

    /**
     * The footer only takes up its inflated layout; there is no data to bind.
     */
    override fun bindSectionFooter(holder: FooterViewHolder, section: Int) {

    }

    override fun hasSectionHeader(section: Int): Boolean {
        // Every section gets a header, even a group with no apps.
        return true
    }

    private inner class AppHeaderViewHolder(itemView: View) : HeaderViewHolder(itemView) {
        val iconView = itemView.findViewById<ImageView>(ViewIds.imvIcon)
        val titleView = itemView.findViewById<TextView>(ViewIds.txvTitle)
        init {
            // Sets the params explicitly so the header fills the list width and wraps its content
            // height.
            itemView.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        }
    }

    private inner class AppFooterViewHolder(itemView: View) : FooterViewHolder(itemView) {
        init {
            itemView.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        }
    }

    private inner class AppViewHolder(itemView: View) : ItemViewHolder(itemView), View.OnClickListener {
        val iconView = itemView.findViewById<ImageView>(ViewIds.imvIcon)
        val nameView = itemView.findViewById<TextView>(ViewIds.txvName)
        val newView = itemView.findViewById<TextView>(ViewIds.txvNew)
        val rateView = itemView.findViewById<TextView>(ViewIds.txvRate)
        val downloadsView = itemView.findViewById<TextView>(ViewIds.txvDownloads)
        val actionButton = itemView.findViewById<TextView>(ViewIds.btnAction)
        val topFlagView = itemView.findViewById<ImageView>(ViewIds.imvTopFlag)
        init {
            itemView.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
            // Both the row and its button share the same onClick, so either one reports the same
            // app.
            itemView.setOnClickListener(this)
            actionButton.setOnClickListener(this)
            // The name width cap is applied only when the root is a ConstraintLayout. For example,
            // a 1080 px wide screen gives 453.6, which toInt truncates to 453 px.
            if (itemView is ConstraintLayout) {
                val set = ConstraintSet()
                set.clone(itemView)
                // Size the name column from 42% of the screen width
                val maxWidth = StoreHelper.getScreenWidth(itemView.context) * 0.42f
                set.constrainMaxWidth(ViewIds.txvName, maxWidth.toInt())
                set.applyTo(itemView)
            }
        }

        override fun onClick(v: View) {
            try {
                // Any exception from the lookup or the listener is caught and ignored, so a tap
                // whose section or offset no longer matches appGroups does nothing.
                val app = appGroups[section].apps[offset]
                appClickListener?.invoke(app)
            } catch (e: Exception) {

            }
        }
    }
}
