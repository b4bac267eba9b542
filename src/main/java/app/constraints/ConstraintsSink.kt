package app.constraints

import work.WorkSpecRecord

interface ConstraintsSink {
    /**
     * Takes any Iterable, so callers need not build a List first.
     */
    fun replaceItems(workSpecs: Iterable<WorkSpecRecord>)
    fun reset()
}
