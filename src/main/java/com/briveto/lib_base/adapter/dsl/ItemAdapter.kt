package com.briveto.lib_base.adapter.dsl

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

/** The holder of one row; the bind block runs with it as receiver. */
class ItemHolder(view: View) : RecyclerView.ViewHolder(view)

/** One item layout: the rows its filter accepts are inflated from it and bound by its bind block. */
class ItemType<T>(val layoutId: Int) {
    internal var accepts: (T?, Int) -> Boolean = { _, _ -> true }
    internal var binder: ItemHolder.(T?, Int, ItemHolder) -> Unit = { _, _, _ -> }

    fun filter(accepts: (data: T?, position: Int) -> Boolean) {
        this.accepts = accepts
    }

    fun onBind(binder: ItemHolder.(data: T?, position: Int, holder: ItemHolder) -> Unit) {
        this.binder = binder
    }
}

/** A list adapter built from item layouts; a row takes the first layout whose filter accepts it, rows no filter accepts are left out. */
class ItemAdapter<T> : RecyclerView.Adapter<ItemHolder>() {
    internal val types = mutableListOf<ItemType<T>>()
    private var rows = listOf<Pair<Int, T?>>()

    fun attachTo(recyclerView: RecyclerView) {
        recyclerView.adapter = this
    }

    fun setData(data: List<T?>) {
        rows = data.mapIndexedNotNull { i, d -> types.indexOfFirst { it.accepts(d, i) }.takeIf { it >= 0 }?.let { it to d } }
        notifyDataSetChanged()
    }

    override fun getItemCount() = rows.size

    override fun getItemViewType(position: Int) = rows[position].first

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ItemHolder(LayoutInflater.from(parent.context).inflate(types[viewType].layoutId, parent, false))

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        types[holder.itemViewType].binder(holder, rows[position].second, position, holder)
    }
}

fun <T> itemAdapter(block: ItemAdapter<T>.() -> Unit) = ItemAdapter<T>().apply(block)

fun <T> ItemAdapter<T>.addItem(layoutId: Int, block: ItemType<T>.() -> Unit) {
    types += ItemType<T>(layoutId).apply(block)
}

fun ItemHolder.text(id: Int, text: CharSequence?) {
    itemView.findViewById<TextView>(id)!!.text = text
}

fun ItemHolder.image(id: Int, resId: Int) = itemView.findViewById<ImageView>(id)!!.setImageResource(resId)

/** Loads the image at url into the view. */
fun ItemHolder.image(id: Int, url: String) {
    Glide.with(itemView).load(url).into(itemView.findViewById<ImageView>(id)!!)
}

fun ItemHolder.clicked(listener: View.OnClickListener) = itemView.setOnClickListener(listener)
