package i5

typealias k_2 = ru.evtatia.sdk.march.MarchStore.() -> Any?
