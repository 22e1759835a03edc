/*
 * Bottom sheet for choosing a PDF quality level from 1 to 4, with 3 as the default. Tapping a row
 * stores that level and highlights only that row's icon and label. Confirm sends the level,
 * together with the optional document argument, to the listener and closes the sheet. The listener
 * is found in onAttach, so confirm does nothing unless the parent fragment or context implements
 * QualityListener.
 */
package app.scan.dialog

import android.content.Context
import android.os.Bundle
import androidx.core.content.ContextCompat
import app.binding2.QualityBottomPdfBinding
import app.ui2.BaseBindingBottomSheet
import com.bumptech.glide.AppHelpers
import com.torvozo.R

class QualityBottomPdfDialog : BaseBindingBottomSheet<QualityBottomPdfBinding>() {
    var listener: QualityListener? = null

    /**
     * The row handlers only set 1 to 4. restoreState paints whatever value this holds, so
     * assigning it before the sheet is shown preselects that row.
     */
    var quality = 3


    override fun inflateBinding(): Any {
        return QualityBottomPdfBinding.inflate(layoutInflater)
    }

    override fun setupViews() {
        binding.layoutQuality1.setOnClickListener {
            selectQuality(1)
        }
        binding.layoutQuality2.setOnClickListener {
            selectQuality(2)
        }
        binding.layoutQuality3.setOnClickListener {
            selectQuality(3)
        }
        binding.layoutQuality4.setOnClickListener {
            selectQuality(4)
        }

        AppHelpers.onClick(binding.btnConfirm) {
            // The document is read from the arguments at confirm time and is null when
            // FILE_DOC_BUNDLE was never set.
            quality.let { it1 ->
                listener?.onConfirmClickQuality(
                    arguments?.getParcelable(FILE_DOC_BUNDLE),
                    it1
                )
            }
            dismiss()
        }

    }

    /**
     * The parent fragment is tried before the context. requireParentFragment throws when there is
     * no parent fragment, which falls through to the context.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            listener = requireParentFragment() as QualityListener
        } catch (e: Exception) {
            try {
                listener = context as QualityListener
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
    }

    override fun restoreState(savedInstanceState: Bundle?) {
        selectQuality(quality)
    }

    /**
     * All four rows are reset to unselected with the option color, then only the chosen row gets
     * the selected state and the theme text color.
     */
    private fun selectQuality(level: Int) {
        quality = level
        binding.ivQuality1.isSelected = false
        binding.ivQuality2.isSelected = false
        binding.ivQuality3.isSelected = false
        binding.ivQuality4.isSelected = false
        binding.tvQuality1.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_option))
        binding.tvQuality2.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_option))
        binding.tvQuality3.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_option))
        binding.tvQuality4.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_option))
        if (level == 1) {
            binding.ivQuality1.isSelected = true
            binding.tvQuality1.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.text_shader_color_theme
                )
            )
            return
        }
        if (level == 2) {
            binding.tvQuality2.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.text_shader_color_theme
                )
            )
            binding.ivQuality2.isSelected = true
            return
        }
        // A level outside 1 to 4 leaves every row unselected, though quality still keeps that
        // value.
        if (level != 3) {
            if (level == 4) {
                binding.tvQuality4.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.text_shader_color_theme
                    )
                )
                binding.ivQuality4.isSelected = true
                return
            }
            return
        }
        // Reached only for level 3.
        binding.tvQuality3.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_shader_color_theme))
        binding.ivQuality3.isSelected = true
    }

    override fun observeData() {}

    companion object {
        /** Argument key of the document the chosen quality applies to (optional). */
        const val FILE_DOC_BUNDLE = "file_doc_bundle"
    }
}
