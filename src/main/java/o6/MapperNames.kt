package o6

/**
 * Only MappingFunction kind 0 names it, by a cast, and nothing in the tree constructs that kind or
 * says more of the class: a plain type keeps the cast.
 */
@Suppress("ClassName")
class f_2
