/*
 * Lists the recognition types as rows of one shared layout. Each row shows the type's text, a
 * placeholder image and a hidden hot badge. A tap opens CameraActivity with type 17, and the row's
 * typeId goes in the childType extra. The list is fixed at construction and never changes.
 */
package com.zaldaria.scanner.ocr.ui.activity

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaldaria.scanner.ocr.App
import com.zaldaria.scanner.ocr.R
import com.zaldaria.scanner.ocr.databinding.ActivityRecognizeTypeBinding
import com.zaldaria.scanner.ocr.databinding.ItemRecognizeTypeBinding
import com.common.base.MyBaseActivity

/**
 * "Recognise anything": the list of recognition types (17000001-17000008, named as in the
 * preview's type picker); a tap opens the camera in mode 17 with that type as child type.
 */
class RecognizeTypeActivity : MyBaseActivity() {
    private lateinit var binding: ActivityRecognizeTypeBinding

    /**
     * The order here is the order of the rows, and each row passes on its own typeId.
     */
    private val types = listOf(
        PreviewActivity.RecognizeItem("通用物体和场景识别", 17000001),
        PreviewActivity.RecognizeItem("", 17000002),
        PreviewActivity.RecognizeItem("", 17000003),
        PreviewActivity.RecognizeItem("", 17000004),
        PreviewActivity.RecognizeItem("", 17000005),
        PreviewActivity.RecognizeItem("", 17000006),
        PreviewActivity.RecognizeItem("", 17000007),
        PreviewActivity.RecognizeItem("", 17000008)
    )

    override fun getBindView(): View {
        binding = ActivityRecognizeTypeBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        super.initView()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = TypeAdapter()
    }

    override fun initListener() {
        super.initListener()
        binding.ivClose.setOnClickListener { finish() }
    }

    private fun clickType(typeId: Int) {
        startActivity(Intent(App.context, CameraActivity::class.java).apply {
            // The camera reads both extras: the fixed top-level type 17 and the chosen child type.
            putExtra("type", 17)
            putExtra("childType", typeId)
        })
    }

    private inner class TypeAdapter : RecyclerView.Adapter<TypeHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TypeHolder {
            return TypeHolder(ItemRecognizeTypeBinding.inflate(layoutInflater, parent, false))
        }

        override fun onBindViewHolder(holder: TypeHolder, position: Int) {
            val type = types[position]
            holder.item.tvTitle.text = type.text
            // Every row uses the same placeholder and the hot badge is always hidden, so only the
            // text tells rows apart.
            holder.item.ivImg.setImageResource(R.drawable.ic_placeholder)
            holder.item.ivHot.visibility = View.GONE
            holder.item.root.setOnClickListener { clickType(type.typeId) }
        }

        override fun getItemCount(): Int = types.size
    }

    private class TypeHolder(val item: ItemRecognizeTypeBinding) : RecyclerView.ViewHolder(item.root)
}
