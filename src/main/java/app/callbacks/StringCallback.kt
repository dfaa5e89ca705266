package app.callbacks

typealias StringCallback = (String) -> Unit
