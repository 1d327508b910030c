/*
 * Builds state, remember and effects on the composer's slots. A state write schedules one
 * whole-host pass on the main looper. Effects and scopes are cancelled or disposed when their
 * group is dropped and forgotten.
 */
@file:JvmName("RuntimeKt")

package androidx.compose.runtime

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlin.reflect.KProperty

// Compose stand-in: the runtime's Kotlin API over the stand-in Composer. A Kotlin @Composable is
// an ordinary function here; it finds the composer of the pass in progress through currentComposer.

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.TYPE, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.TYPE_PARAMETER)
annotation class Composable

@Retention(AnnotationRetention.BINARY)
annotation class Stable

@Retention(AnnotationRetention.BINARY)
annotation class Immutable

@Retention(AnnotationRetention.BINARY)
annotation class ReadOnlyComposable

val currentComposer: Composer
    get() = Composer.current ?: error("no composition in progress")

/** Schedules one recomposition of the host (the latest activity's) on the main looper after a state write. */
object Recomposer {
    var host: (() -> Unit)? = null
    private val pass = Runnable { host?.invoke() }

    /** Counts state writes, for snapshotFlow. */
    val writes = MutableStateFlow(0L)

    private var handler: Handler? = null

    fun schedule() {
        writes.value = writes.value + 1
        val main = handler?.takeIf { it.looper == Looper.getMainLooper() } ?: Handler(Looper.getMainLooper()).also { handler = it }
        if (!main.hasCallbacks(pass)) main.post(pass)
    }
}

interface State<out T> {
    val value: T
}

interface MutableState<T> : State<T> {
    override var value: T
    operator fun component1(): T = value
    operator fun component2(): (T) -> Unit = { value = it }
}

/**
 * Writes apply at once with no snapshot isolation, unlike Compose's snapshot state.
 */
private class SnapshotMutableState<T>(initial: T) : MutableState<T> {
    override var value: T = initial
        set(v) {
            if (field != v) {
                field = v
                Recomposer.schedule()
            }
        }

    override fun toString() = "MutableState($value)"
}

fun <T> mutableStateOf(value: T): MutableState<T> = SnapshotMutableState(value)

fun mutableIntStateOf(value: Int): MutableState<Int> = SnapshotMutableState(value)

operator fun <T> State<T>.getValue(thisObj: Any?, property: KProperty<*>): T = value

operator fun <T> MutableState<T>.setValue(thisObj: Any?, property: KProperty<*>, value: T) {
    this.value = value
}

/** Keys the slot by the calculation's class within the group, so conditional content keeps it. */
@Composable
fun <T> remember(calculation: () -> T): T = rememberKeyed(calculation, null, calculation)

@Composable
fun <T> remember(key1: Any?, calculation: () -> T): T = rememberKeyed(calculation, listOf(key1), calculation)

@Composable
fun <T> remember(key1: Any?, key2: Any?, calculation: () -> T): T = rememberKeyed(calculation, listOf(key1, key2), calculation)

private class Keyed(val keys: Any?, val value: Any?) : Composer.Forgettable {
    override fun forget() {
        (value as? Composer.Forgettable)?.forget()
    }
}

@Suppress("UNCHECKED_CAST")
internal fun <T> rememberKeyed(site: Any, keys: Any?, calculation: () -> T): T {
    val composer = currentComposer
    composer.startGroup(site.javaClass)
    try {
        val stored = composer.rememberedValue()
        if (stored is Keyed && stored.keys == keys) return stored.value as T
        val value = calculation()
        composer.updateRememberedValue(Keyed(keys, value))
        return value
    } finally {
        composer.endGroup()
    }
}


private class Effect(val job: Job) : Composer.Forgettable {
    override fun forget() = job.cancel()
}

/** Runs block on the main dispatcher while in the composition; restarts when a key changes. */
@Composable
fun LaunchedEffect(key1: Any?, block: suspend CoroutineScope.() -> Unit) = launchedEffect(block, listOf(key1))

@Composable
fun LaunchedEffect(key1: Any?, key2: Any?, block: suspend CoroutineScope.() -> Unit) = launchedEffect(block, listOf(key1, key2))

private fun launchedEffect(block: suspend CoroutineScope.() -> Unit, keys: List<Any?>) {
    rememberKeyed(block, keys) { Effect(CoroutineScope(Dispatchers.Main).launch(block = block)) }
}

private class ScopeHolder(val scope: CoroutineScope) : Composer.Forgettable {
    override fun forget() = scope.cancel()
}

@Composable
fun rememberCoroutineScope(): CoroutineScope {
    val site = currentComposer.compoundKeyHash
    return rememberKeyed(ScopeHolder::class.java, site) { ScopeHolder(MainScope()) }.scope
}

/** The block's value now and after every state write that changes it. */
fun <T> snapshotFlow(block: () -> T): Flow<T> = Recomposer.writes.map { block() }.distinctUntilChanged()

@Composable
fun DisposableEffect(key1: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) {
    rememberKeyed(effect, listOf(key1)) {
        val result = DisposableEffectScope().effect()
        object : Composer.Forgettable {
            override fun forget() = result.dispose()
        }
    }
}

class DisposableEffectScope {
    inline fun onDispose(crossinline onDisposeEffect: () -> Unit): DisposableEffectResult =
        object : DisposableEffectResult {
            override fun dispose() = onDisposeEffect()
        }
}

interface DisposableEffectResult {
    fun dispose()
}

/**
 * The provided value is one global field here, not scoped to a subtree as in Compose.
 */
open class CompositionLocal<T>(private val defaultValue: () -> T) {
    var provided: T? = null
    var isProvided = false

    val current: T
        @Composable get() = if (isProvided) provided as T else defaultValue()
}

open class ProvidableCompositionLocal<T>(defaultValue: () -> T) : CompositionLocal<T>(defaultValue)

/**
 * Same as compositionLocalOf here; in Compose a change to a static local recomposes the provider's
 * whole content.
 */
fun <T> staticCompositionLocalOf(defaultFactory: () -> T) = ProvidableCompositionLocal(defaultFactory)

fun <T> compositionLocalOf(defaultFactory: () -> T) = ProvidableCompositionLocal(defaultFactory)
