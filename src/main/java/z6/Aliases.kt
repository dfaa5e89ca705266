package z6

typealias v_2 = kotlinx.coroutines.CoroutineScope
