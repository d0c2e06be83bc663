/*
 * A select clause that completes after timeMillis. selectClause wraps register in a
 * SelectClause0Impl; when a select registers the clause, register either selects at once or
 * schedules a timeout on the select context's Delay, which then tries to select this clause.
 */
package app.select

import kotlinx.coroutines.delay
import kotlinx.coroutines.selects.SelectClause0
import kotlinx.coroutines.selects.SelectClause0Impl
import kotlinx.coroutines.selects.SelectImplementation
import kotlinx.coroutines.selects.SelectInstance

class SelectTimeout(
    @JvmField
    val timeMillis: Long
) {
    /**
     * Each access builds a new clause object, and all of them use this instance as clauseObject.
     */
    val selectClause: SelectClause0
        get() = SelectClause0Impl(
            clauseObject = this,
            regFunc = SelectTimeout::register as (clauseObject: Any, select: SelectInstance<*>, param: Any?) -> Unit
        )

    // Selects at once when no time is left, otherwise after timeMillis.
    private fun register(select: SelectInstance<*>, ignoredParam: Any?) {
        // For example, timeMillis of 0 or -5 selects during registration and schedules nothing.
        if (timeMillis <= 0) {
            select.selectInRegistrationPhase(Unit)
            return
        }
        val action = Runnable { select.trySelect(this@SelectTimeout, Unit) }
        val context = (select as SelectImplementation<*>).context
        val disposableHandle = context.delay.invokeOnTimeout(timeMillis, action, context)
        // Disposes the scheduled timeout once the select completes, including when another clause
        // wins first.
        select.disposeOnCompletion(disposableHandle)
    }
}
