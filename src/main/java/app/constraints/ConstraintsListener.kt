/*
 * Contract for receiving lists of work specs when their constraints change or are reset.
 */
package app.constraints

import androidx.work.impl.model.WorkSpec as WorkSpecRecord

interface ConstraintsListener {
    fun onConstraintsChanged(workSpecs: List<WorkSpecRecord>)
    fun onConstraintsReset(workSpecs: List<WorkSpecRecord>)
}
