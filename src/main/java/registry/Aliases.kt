package registry

typealias RegistryFactory = androidx.compose.runtime.saveable.SaveableStateRegistry
