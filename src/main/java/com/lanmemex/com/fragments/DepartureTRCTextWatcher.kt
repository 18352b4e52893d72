/*
 * Keeps running totals of passenger counts on a departure form: a watcher on one numeric field
 * recomputes a total field each time that field's text changes. The constructor's classId picks
 * which sibling fields are summed and which total is written. Cases 0 and 3 to 6 fill etPaxTotal,
 * cases 1, 2 and the default fill etBoardedTotal, and cases 7 to 9 fill etCheckedInTotal. The
 * edited field's new text arrives as s, while the other fields are read through fragment.binding
 * at that moment, so the fragment's binding must be set whenever the watcher fires. Only
 * onTextChanged does any work.
 */
package com.lanmemex.com.fragments

import android.text.Editable
import android.text.TextWatcher

/**
 * Each instance reads and writes the views of the given fragment. classId is fixed at
 * construction, so a field needing a different sum needs its own instance.
 */
class DepartureTRCTextWatcher(
        private val fragment: DepartureTRCFragment,
        private val classId: Int
) : TextWatcher {
    /**
     * Adds the parsed new text s to the parsed text of the fields named in the chosen branch, then
     * writes the sum as a decimal string into that branch's total field. An empty string, in s or
     * in any sibling, counts as 0, so clearing a field lowers the total rather than failing.
     * Example for classId 0: s is "3", etPaxJClass "2", etPaxYClass empty, etJump "1" and
     * etinfants "0". That gives 3 + 2 + 0 + 1 + 0 = 6, and etPaxTotal is set to "6".
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Parse failures from s or from any sibling, such as a lone "-" or a value beyond Int
        // range, are caught together, so one bad field stops the whole recomputation.
        try {
        // The branches differ only in which sibling fields they add and which total receives the
        // result. In each branch, s supplies the one term that the branch does not read from
        // binding.
        when (classId) {
            0 -> {
                // On a null s, toString() yields "null", which is not empty, so parseInt throws
                // and the catch below leaves the total unchanged.
                var jPax =
                        Integer.parseInt(if (s.toString().isEmpty()) "0" else s.toString())
                // Adds the pax J, pax Y, jump and infant counts. etPaxFClass is not read here, so
                // any F value enters only through s.
                jPax = jPax + (if (fragment.binding!!.etPaxJClass.getText()
                                .toString().isEmpty()
                ) 0
                else Integer.parseInt(fragment.binding!!.etPaxJClass.getText().toString())) +
                        (if (fragment.binding!!.etPaxYClass.getText().toString()
                                        .isEmpty()
                        ) 0
                        else Integer.parseInt(fragment.binding!!.etPaxYClass.getText()
                                .toString())) +
                        (if (fragment.binding!!.etJump.getText().toString().isEmpty()
                        ) 0
                        else Integer.parseInt(fragment.binding!!.etJump.getText().toString())) +
                        (if (fragment.binding!!.etinfants.getText().toString()
                                        .isEmpty()
                        ) 0
                        else Integer.parseInt(
                                fragment.binding!!.etinfants.getText().toString()
                        ))
                // setText replaces the whole total, so the display shows the latest full sum
                // rather than an increment.
                fragment.binding!!.etPaxTotal.setText(jPax.toString())
            }
            1 -> {
                // Sums s with etBoardedF and etBoardedY. etBoardedJ is not read in this branch.
                var BoardedF =
                        Integer.parseInt(if (s.toString().isEmpty()) "0" else s.toString())
                BoardedF = BoardedF + (if (fragment.binding!!.etBoardedF.getText()
                                .toString()
                                .isEmpty()
                ) 0
                else fragment.binding!!.etBoardedF.getText()
                        .toString()
                        .toInt()) + (if (fragment.binding!!.etBoardedY.getText()
                                .toString()
                                .isEmpty()
                ) 0
                else fragment.binding!!.etBoardedY.getText()
                        .toString()
                        .toInt())
                fragment.binding!!.etBoardedTotal.setText(BoardedF.toString())
            }
            2 -> {
                // Sums s with etBoardedF and etBoardedJ. etBoardedY is not read, so its term comes
                // only through s.
                var BoardedF =
                        Integer.parseInt(if (s.toString().isEmpty()) "0" else s.toString())
                BoardedF = BoardedF + (if (fragment.binding!!.etBoardedF.getText()
                                .toString()
                                .isEmpty()
                ) 0
                else fragment.binding!!.etBoardedF.getText()
                        .toString()
                        .toInt()) + (if (fragment.binding!!.etBoardedJ.getText()
                                .toString()
                                .isEmpty()
                ) 0
                else fragment.binding!!.etBoardedJ.getText()
                        .toString()
                        .toInt())
                fragment.binding!!.etBoardedTotal.setText(BoardedF.toString())
            }
            // Cases 3 to 6 each leave out one pax field: case 3 skips etPaxJClass, 4 skips
            // etPaxYClass, 5 skips etJump and 6 skips etinfants. In each case the omitted field's
            // term is supplied by s.
            3 -> {
                var JClass =
                        Integer.parseInt(if (s.toString().isEmpty()) "0" else s.toString())
                JClass = JClass + (if (fragment.binding!!.etPaxFClass.getText()
                                .toString()
                                .isEmpty()
                ) 0
                else fragment.binding!!.etPaxFClass.getText()
                        .toString()
                        .toInt()) + (if (fragment.binding!!.etPaxYClass.getText()
                                .toString()
                                .isEmpty()
                ) 0
                else fragment.binding!!.etPaxYClass.getText()
                        .toString()
                        .toInt()) + (if (fragment.binding!!.etJump.getText().toString()
                                .isEmpty()
                ) 0
                else fragment.binding!!.etJump.getText().toString().toInt()) +
                        (if (fragment.binding!!.etinfants.getText().toString()
                                        .isEmpty()
                        ) 0
                        else fragment.binding!!.etinfants.getText()
                                .toString()
                                .toInt())
                fragment.binding!!.etPaxTotal.setText(JClass.toString())
            }
            4 -> {
                var JClass =
                        Integer.parseInt(if (s.toString().isEmpty()) "0" else s.toString())
                JClass = JClass + (if (fragment.binding!!.etPaxFClass.getText()
                                .toString()
                                .isEmpty()
                ) 0
                else fragment.binding!!.etPaxFClass.getText()
                        .toString()
                        .toInt()) + (if (fragment.binding!!.etPaxJClass.getText()
                                .toString()
                                .isEmpty()
                ) 0
                else fragment.binding!!.etPaxJClass.getText()
                        .toString()
                        .toInt()) + (if (fragment.binding!!.etJump.getText().toString()
                                .isEmpty()
                ) 0
                else fragment.binding!!.etJump.getText().toString().toInt()) +
                        (if (fragment.binding!!.etinfants.getText().toString()
                                        .isEmpty()
                        ) 0
                        else fragment.binding!!.etinfants.getText()
                                .toString()
                                .toInt())
                fragment.binding!!.etPaxTotal.setText(JClass.toString())
            }
            5 -> {
                var JClass =
                        Integer.parseInt(if (s.toString().isEmpty()) "0" else s.toString())
                JClass = JClass + (if (fragment.binding!!.etPaxFClass.getText()
                                .toString()
                                .isEmpty()
                ) 0
                else fragment.binding!!.etPaxFClass.getText()
                        .toString()
                        .toInt()) + (if (fragment.binding!!.etPaxJClass.getText()
                                .toString()
                                .isEmpty()
                ) 0
                else fragment.binding!!.etPaxJClass.getText()
                        .toString()
                        .toInt()) + (if (fragment.binding!!.etPaxYClass.getText()
                                .toString()
                                .isEmpty()
                ) 0
                else fragment.binding!!.etPaxYClass.getText()
                        .toString()
                        .toInt()) + (if (fragment.binding!!.etinfants.getText().toString()
                                        .isEmpty()
                        ) 0
                        else fragment.binding!!.etinfants.getText()
                                .toString()
                                .toInt())
                fragment.binding!!.etPaxTotal.setText(JClass.toString())
            }
            // Example: s "4", F "1", J "0", Y "10" and jump empty give 4 + 1 + 0 + 10 + 0 = 15.
            6 -> {
                var JClass =
                        Integer.parseInt(if (s.toString().isEmpty()) "0" else s.toString())
                JClass = JClass + (if (fragment.binding!!.etPaxFClass.getText()
                                .toString()
                                .isEmpty()
                ) 0
                else fragment.binding!!.etPaxFClass.getText()
                        .toString()
                        .toInt()) + (if (fragment.binding!!.etPaxJClass.getText()
                                .toString()
                                .isEmpty()
                ) 0
                else fragment.binding!!.etPaxJClass.getText()
                        .toString()
                        .toInt()) + (if (fragment.binding!!.etPaxYClass.getText()
                                .toString()
                                .isEmpty()
                ) 0
                else fragment.binding!!.etPaxYClass.getText()
                        .toString()
                        .toInt()) + (if (fragment.binding!!.etJump.getText()
                                .toString()
                                .isEmpty()
                ) 0
                else fragment.binding!!.etJump.getText().toString().toInt())
                fragment.binding!!.etPaxTotal.setText(JClass.toString())
            }
            // Cases 7 to 9 total the checked-in fields, each plus s. Case 7 adds etCheckedInJ and
            // etCheckedInY, case 8 adds etCheckedInF and etCheckedInY, and case 9 adds
            // etCheckedInF and etCheckedInJ.
            7 -> {
                var checkedIn =
                        Integer.parseInt(if (s.toString().isEmpty()) "0" else s.toString())
                checkedIn = checkedIn + (if (fragment.binding!!.etCheckedInJ.text.toString().isEmpty()) 0 else fragment.binding!!.etCheckedInJ.text.toString().toInt()) + (if (fragment.binding!!.etCheckedInY.getText()
                                .toString()
                                .isEmpty()
                ) 0
                else fragment.binding!!.etCheckedInY.text.toString().toInt())
                fragment.binding!!.etCheckedInTotal.setText(checkedIn.toString())
            }
            8 -> {
                var checkedIn =
                        Integer.parseInt(if (s.toString().isEmpty()) "0" else s.toString())
                checkedIn = checkedIn + (if (fragment.binding!!.etCheckedInF.getText().toString().isEmpty()) 0 else fragment.binding!!.etCheckedInF.text.toString().toInt()) + (if (fragment.binding!!.etCheckedInY.getText()
                                .toString()
                                .isEmpty()
                ) 0
                else fragment.binding!!.etCheckedInY.text.toString().toInt())
                fragment.binding!!.etCheckedInTotal.setText(checkedIn.toString())
            }
            9 -> {
                var checkedIn =
                        Integer.parseInt(if (s.toString().isEmpty()) "0" else s.toString())
                checkedIn = checkedIn + (if (fragment.binding!!.etCheckedInF.getText().toString().isEmpty()) 0 else fragment.binding!!.etCheckedInF.text.toString().toInt()) + (if (fragment.binding!!.etCheckedInJ.text.toString().isEmpty()) 0 else fragment.binding!!.etCheckedInJ.text.toString().toInt())
                fragment.binding!!.etCheckedInTotal.setText(checkedIn.toString())
            }
            else -> {
                // Every classId outside 0 to 9, negative ones included, lands here and sums s with
                // etBoardedJ and etBoardedY into etBoardedTotal.
                var BoardedY =
                        Integer.parseInt(if (s.toString().isEmpty()) "0" else s.toString())
                BoardedY = BoardedY + (if (fragment.binding!!.etBoardedJ.text.toString().isEmpty()) 0 else fragment.binding!!.etBoardedJ.text.toString().toInt()) + (if (fragment.binding!!.etBoardedY.getText()
                                .toString()
                                .isEmpty()
                ) 0
                else fragment.binding!!.etBoardedY.text.toString().toInt())
                fragment.binding!!.etBoardedTotal.setText(BoardedY.toString())
            }
        }
        } catch (e: NumberFormatException) {
            // The total keeps its last value until every field holds a whole number in Int range.
        }
    }

    /**
     * All branches are empty, so nothing happens after an edit. The total has already been updated
     * in onTextChanged.
     */
    override fun afterTextChanged(s: Editable?) {
        when (classId) {
            0 -> {}
            1 -> {}
            2 -> {}
            3 -> {}
            4 -> {}
            5 -> {}
            6 -> {}
            7 -> {}
            8 -> {}
            9 -> {}
            else -> {}
        }
    }

    /**
     * All branches are empty, so nothing happens before an edit. TextWatcher requires this method
     * even when it does no work.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (classId) {
            0 -> {}
            1 -> {}
            2 -> {}
            3 -> {}
            4 -> {}
            5 -> {}
            6 -> {}
            7 -> {}
            8 -> {}
            9 -> {}
            else -> {}
        }
    }
}
