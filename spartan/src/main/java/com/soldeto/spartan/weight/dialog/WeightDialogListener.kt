/*
 * Button callbacks of the weight dialog's layout, implemented by WeightDialog.
 */
package com.soldeto.spartan.weight.dialog

/** The weight dialog's two buttons. */
interface WeightDialogListener {
    fun onDoneClick()
    fun onDismissClick()
}
