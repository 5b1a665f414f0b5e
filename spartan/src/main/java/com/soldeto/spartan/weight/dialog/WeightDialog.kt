/*
 * Builds the weight dialog from WeightDialogBinding, with itself as its listener and a
 * WeightDialogViewModel that stores the value.
 */
package com.soldeto.spartan.weight.dialog

import android.app.Activity
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.soldeto.spartan.Injection
import com.soldeto.spartan.R
import com.soldeto.spartan.databinding.WeightDialogBinding

/**
 * Asks for today's weight in kg: whole kilograms on np1, tenths on np2. Done reads what the
 * pickers' fields show, so a number typed in counts; an empty or non-number entry is refused and
 * the dialog stays open.
 */
class WeightDialog(private val activity: Activity) : WeightDialogListener {

    private val binding = WeightDialogBinding.inflate(activity.layoutInflater)
    /**
     * Set by show(); onDoneClick and onDismissClick throw if called before it.
     */
    private lateinit var dialog: AlertDialog

    fun show() {
        // np1 spans 20 to 300 and starts at 70; np2 spans 0 to 9, its min left at the default 0.
        binding.np1.minValue = 20
        binding.np1.maxValue = 300
        binding.np1.value = 70
        binding.np2.maxValue = 9
        binding.viewModel = WeightDialogViewModel(Injection.provideDatabase(activity).weightDao(), Injection.provideAppExecutors())
        binding.listener = this
        dialog = AlertDialog.Builder(activity).setView(binding.root).show()
    }

    override fun onDoneClick() {
        val whole = binding.np1.entry()
        val tenths = binding.np2.entry()
        if (whole == null || tenths == null) {
            Toast.makeText(activity, R.string.weightDialog_error, Toast.LENGTH_SHORT).show()
            return
        }
        // For example, 72 and 5 give 72 + 5 / 10.0 = 72.5. The dialog closes after the add is
        // queued.
        binding.viewModel!!.add(whole + tenths / 10.0)
        dialog.dismiss()
    }

    /**
     * Reads the picker's first EditText child. With none, the null text becomes the string "null",
     * so the entry is refused.
     */
    private fun NumberPicker.entry() = (0 until childCount).map(::getChildAt).filterIsInstance<EditText>()
        .firstOrNull()?.text.toString().toIntOrNull()

    override fun onDismissClick() = dialog.dismiss()
}
