/*
 * Shows a list of trait strings in a RecyclerView, one row per string, inflating
 * item_capricorn_traits for each holder and writing the string into its description view on bind.
 */
package com.zalrobex.capricornsecret.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalrobex.capricornsecret.R
import com.zalrobex.capricornsecret.ViewIds

/**
 * The list is held by reference, so the row count and texts follow its contents whenever the view
 * rebinds.
 */
class CapricornTraitAdapter(private val traits: ArrayList<String>) : RecyclerView.Adapter<CapricornTraitAdapter.TraitViewHolder>() {

    override fun getItemCount(): Int = traits.size

    override fun onBindViewHolder(holder: TraitViewHolder, position: Int) {
        holder.bindDescription(traits[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TraitViewHolder {
        return TraitViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.item_capricorn_traits, parent, false))
    }

    inner class TraitViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindDescription(des: String) {
            // The view is looked up again on every bind instead of being cached in the holder.
            val tvDes = itemView.findViewById<TextView>(ViewIds.tv_des)
            tvDes.text = des
        }
    }
}
