package Z5

typealias i = callbacks.ValueCallback
