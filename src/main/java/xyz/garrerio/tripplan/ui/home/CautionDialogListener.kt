/*
 * Receives the answer of a message dialog and ignores every action.
 */
package xyz.garrerio.tripplan.ui.home

internal class CautionDialogListener(

):MessageDialog.DialogListenner {
    /**
     * No value of strAction triggers any action here.
     */
    override fun onDialogReceive(
        strAction: String
    ) {

    }
}
