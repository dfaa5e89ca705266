package app.compose.lambdas

import kotlinx.coroutines.CoroutineScope
import valbenex.ru.MainActivity

// z6.v_2 is a class (a Java caller casts to it): a plain scope is wrapped for the collector.
fun PipModeCollector(scope: CoroutineScope, activity: MainActivity) = PipModeCollector(z6.v_2(scope), activity)
