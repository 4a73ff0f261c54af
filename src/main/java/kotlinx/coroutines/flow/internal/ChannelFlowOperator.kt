/*
 * Base for flow operators that run over an upstream flow and either collect it directly or fall
 * back to ChannelFlow's channel-based collection. collect chooses the path. When c is -3 and the
 * merged context equals the collector's, o runs inline. When only the ContinuationInterceptor
 * matches, it goes through collectWithContextUndispatched. Otherwise super.collect takes over, and
 * f drives o into the producer scope. Subclasses supply o.
 */
package kotlinx.coroutines.flow.internal

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.d
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

abstract class ChannelFlowOperator<S, T>(
    @JvmField protected val flow: Flow<S>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow,
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    override suspend fun collect(collector: FlowCollector<T>) {
        // Fast path that collects directly when the capacity is -3
        if (c == -3) {
            val collectContext = coroutineContext
            val newContext = collectContext.d(a)
            // An unchanged context needs no switch, so emissions go straight to the caller's
            // collector.
            if (newContext == collectContext) o(collector)
            else if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor]) {
                collectWithContextUndispatched(collector, newContext)
            } else super<ChannelFlow>.collect(collector)
        } else super<ChannelFlow>.collect(collector)
    }

    /**
     * Channel path: whatever o emits is handed to a SendingCollector built over the producer
     * scope.
     */
    override suspend fun f(scope: ProducerScope<T>) = o(SendingCollector(scope))

    protected abstract suspend fun o(collector: FlowCollector<T>)

    private suspend fun collectWithContextUndispatched(
        collector: FlowCollector<T>,
        newContext: CoroutineContext,
    ) = d(newContext, a(collector, coroutineContext)) { o(it) }

    override fun toString(): String = "$flow -> ${super.toString()}"
}
