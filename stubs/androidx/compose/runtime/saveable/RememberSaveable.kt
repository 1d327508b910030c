package androidx.compose.runtime.saveable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberKeyed

/** Compose stand-in: rememberSaveable keeps its value in the composition, restarting with its inputs. */
@Composable
fun <T> rememberSaveable(vararg inputs: Any?, init: () -> T): T = rememberKeyed(init, inputs.toList(), init)
