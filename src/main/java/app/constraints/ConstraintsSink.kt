/*
 * Target that takes a replacement set of work specs and can be reset.
 */
package app.constraints

import androidx.work.impl.model.WorkSpec as WorkSpecRecord

interface ConstraintsSink {
    fun replaceItems(workSpecs: Iterable<WorkSpecRecord>)
    fun reset()
}
