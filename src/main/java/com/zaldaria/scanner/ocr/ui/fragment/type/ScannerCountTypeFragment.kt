/*
 * Builds a three-column grid for one category of a ScanCountTypeResponse, filters it by a title
 * query, and opens CameraActivity for the tapped scene. resumeData refills the shared items list
 * and notifies the adapter that getBindView created. TypeAdapter binds straight from items, so
 * items and the adapter must change together.
 */
package com.zaldaria.scanner.ocr.ui.fragment.type

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zaldaria.scanner.ocr.App
import com.zaldaria.scanner.ocr.databinding.ItemScannerCountTypeBinding
import com.zaldaria.scanner.ocr.ui.activity.CameraActivity
import com.common.base.BaseFragment
import com.common.bean.Bean
import com.common.bean.ScanCountTypeResponse

/**
 * One tab of the scanner-count types: the scenes of category [index] as a grid; a tap opens the
 * camera for that scene's api.
 */
class ScannerCountTypeFragment() : BaseFragment() {

    private var index = 0
    private var response: ScanCountTypeResponse? = null

    private val items = arrayListOf<Bean>()
    private var query = ""
    private var adapter: TypeAdapter? = null

    /**
     * The no-arg constructor is what the framework uses to rebuild a fragment; one built that way
     * keeps index 0 and a null response, so its grid stays empty.
     */
    constructor(index: Int, response: ScanCountTypeResponse) : this() {
        this.index = index
        this.response = response
    }

    override fun getBindView(): View {
        val recyclerView = RecyclerView(requireContext())
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        adapter = TypeAdapter()
        recyclerView.adapter = adapter
        return recyclerView
    }

    override fun initView() {
        super.initView()
        // Re-applies the last query, so a rebuilt view keeps the filter that was set.
        resumeData(query)
    }

    /** Shows the scenes whose title contains [query]; an empty query shows them all. */
    fun resumeData(query: String) {
        this.query = query
        items.clear()
        // An index beyond the categories, or a null response, leaves the list empty; contains is
        // case-sensitive.
        response?.scences?.getOrNull(index)?.values?.forEach {
            if (query.isEmpty() || it.title.contains(query)) {
                items.add(it)
            }
        }
        adapter?.notifyDataSetChanged()
    }

    private fun clickItem(bean: Bean) {
        startActivity(Intent(App.context, CameraActivity::class.java).apply {
            // Type 5 is the same value clickMainFunc routes to ScannerCountTypeActivity.
            putExtra("type", 5)
            putExtra("api", bean.api)
        })
    }

    private inner class TypeAdapter : RecyclerView.Adapter<TypeHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TypeHolder {
            return TypeHolder(ItemScannerCountTypeBinding.inflate(layoutInflater, parent, false))
        }

        override fun onBindViewHolder(holder: TypeHolder, position: Int) {
            val bean = items[position]
            holder.item.tvName.text = bean.title
            Glide.with(this@ScannerCountTypeFragment).load(bean.img_url).into(holder.item.ivImg)
            // Set on every bind because holders are reused for other beans.
            holder.item.root.setOnClickListener { clickItem(bean) }
        }

        override fun getItemCount(): Int = items.size
    }

    private class TypeHolder(val item: ItemScannerCountTypeBinding) : RecyclerView.ViewHolder(item.root)
}
