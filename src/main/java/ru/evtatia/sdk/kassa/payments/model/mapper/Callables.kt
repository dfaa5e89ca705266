package ru.evtatia.sdk.kassa.payments.model.mapper

/** How many arguments a reflection caller takes. */
object Callables {
    fun arity(caller: t5.e_2): Int = caller.parameterTypes.size
}
