package i5

typealias a_2 = () -> Any?
