/*
 * Collects a length per piece and a company name for a fixed count of pieces, then turns them into
 * text for the callback. The count comes from the constructor and is shown once in initView. While
 * the user types, the length watcher shows count times length as a running total. The confirm
 * button parses the length again and builds the text itself.
 */
package com.zaldaria.scanner.ocr.ui.dialog

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.zaldaria.scanner.ocr.databinding.DialogRemarkBinding
import com.common.base.BaseDialog

class RemarkDialog(val count: Int = 0, val callback: Callback? = null) : BaseDialog() {
    /**
     * info1 holds the length summary and info2 the company after a " | " separator; each is empty
     * when its input is empty or not a number.
     */
    interface Callback {
        fun call(info1: String, info2: String, info3: String)
    }

    private lateinit var binding: DialogRemarkBinding

    override fun getBindView(): View {
        binding = DialogRemarkBinding.inflate(layoutInflater)
        return binding.root
    }


    override fun initView() {
        super.initView()
        binding.run {
            tvCount.setText(count.toString())
        }
    }

    override fun initListener() {
        super.initListener()
        binding.run {
            // Setting the length field to empty also fires its watcher, which clears the total a
            // second time.
            tvClear.setOnClickListener {
                tvTotalLength.setText("")
                etLength.setText("")
                etCompany.setText("")
                etRemark.setText("")
            }
            etLength.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                // Text that is not a number, such as a lone "." or "-", clears the total.
                override fun afterTextChanged(p0: Editable?) {
                    val str = p0.toString()
                    val length = str.toFloatOrNull()
                    if (length == null) {
                        tvTotalLength.setText("")
                    } else {
                        // With count 4 and input "1.5" this shows "6.0", since the Float product
                        // keeps its decimal point.
                        tvTotalLength.setText((count * length).toString())
                    }
                }

            })
            tvConfirm.setOnClickListener {
                val lengthPerRoot = etLength.text.toString().trim()
                val company = etCompany.text.toString().trim()
                // Builds text like "5根/2.5米 | 总长12.5米" for count 5 and length "2.5"; a length that
                // is empty or not a number gives an empty string.
                val length = lengthPerRoot.toFloatOrNull()
                val info1 = if (length == null) "" else "${count}根/$lengthPerRoot" +
                        "米 | 总长" + (count * length) + "米"
                // With company "X", info2 becomes " | X".
                val info2 = if (company.isEmpty()) "" else " | " + company
                val info3 = ""
                dismiss()
                callback?.call(info1, info2, info3)
            }
        }
    }

}
